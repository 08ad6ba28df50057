/*
 * Immutable wrapper that hands an AutoLoginData instance to event subscribers through a single
 * getter.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.AutoLoginData;

/**
 * Event carrying the autologin data.
 */

public class AutologinEvent {
    AutoLoginData mData;

    public AutologinEvent(AutoLoginData data) {
        this.mData = data;
    }

    public AutoLoginData getData() {
        return mData;
    }
}
