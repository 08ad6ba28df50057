/*
 * Wraps one TvProgress value so it can be posted as an event; the value is fixed at construction.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.tv.models.TvProgress;

/**
 * Event carrying the TV tracking progress.
 */

public class TVTrackingEvent {

    private TvProgress tvProgress;

    public TVTrackingEvent(TvProgress tvProgress) {
        this.tvProgress = tvProgress;
    }

    public TvProgress getTvProgress() {
        return tvProgress;
    }
}
