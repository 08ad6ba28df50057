/*
 * Carries one TvTakeSession to subscribers; the reference is stored at construction and only
 * exposed through the getter.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.tv.models.TvTakeSession;

/**
 * Event carrying a TV take session.
 */
public class TvTakeSessionEvent {

    private TvTakeSession mTvTakeSession;

    public TvTakeSessionEvent(TvTakeSession tvTakeSession) {
        this.mTvTakeSession = tvTakeSession;
    }

    public TvTakeSession getTvTakeSession() {
        return mTvTakeSession;
    }
}
