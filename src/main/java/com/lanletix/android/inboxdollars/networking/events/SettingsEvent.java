/*
 * Carries one SettingsResponse from the constructor to callers of getResponse; with no setter,
 * each event keeps the response it was built with.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.networking.teltelin.models.SettingsResponse;

/**
 * Event, representing a result from Settings request
 */

public class SettingsEvent {

    private SettingsResponse response;

    public SettingsEvent(SettingsResponse response) {
        this.response = response;
    }

    public SettingsResponse getResponse() {
        return response;
    }
}
