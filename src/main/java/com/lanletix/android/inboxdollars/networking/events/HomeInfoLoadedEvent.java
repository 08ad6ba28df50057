package com.lanletix.android.inboxdollars.networking.events;

import android.content.Context;

import com.lanletix.android.inboxdollars.models.HomeInfo;

/**
 * The member's home information (balance, counts, flags), with the context that asked for it.
 */
public class HomeInfoLoadedEvent {
    private final HomeInfo homeInfo;
    private final Context source;

    public HomeInfoLoadedEvent(HomeInfo homeInfo, Context source) {
        this.homeInfo = homeInfo;
        this.source = source;
    }

    public HomeInfo getHomeInfo() {
        return homeInfo;
    }

    /** The context that requested the home information. */
    public Context getSourceId() {
        return source;
    }
}
