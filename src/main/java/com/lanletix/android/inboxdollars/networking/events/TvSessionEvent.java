/*
 * Wraps one TvSession for posting as an event; it is set once in the constructor and read through
 * the getter.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.tv.models.TvSession;

/**
 * Event carrying a TV session.
 */

public class TvSessionEvent {

    private TvSession tvSession;

    public TvSessionEvent(TvSession tvSession) {
        this.tvSession = tvSession;
    }

    public TvSession getTvSession() {
        return tvSession;
    }
}
