package com.lanletix.android.inboxdollars.networking.events;

import android.app.Activity;

/**
 * Posted when the Learn and Earn screen closes.
 */
public class LearnAndEarnClosedEvent {
    private final Activity activity;

    public LearnAndEarnClosedEvent(Activity activity) {
        this.activity = activity;
    }
}
