/*
 * Carries one WinItResponse from its constructor to getResponse; the field has no setter, and a
 * null response is stored as given.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.networking.teltelin.models.WinItResponse;

/**
 * Event for after Win It completion.
 */

public class WinItResponseEvent {

    private WinItResponse response;

    public WinItResponseEvent(WinItResponse response) {
        this.response = response;
    }

    public WinItResponse getResponse() {
        return response;
    }

}
