/*
 * Wraps an optional Login for a failed sign-up; the no-argument constructor leaves it null, so
 * callers of getData must handle null.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.Login;

/**
 * Event for sign-up error.
 */

public class SignUpErrorEvent {

    private Login data;

    public SignUpErrorEvent(Login data) {
        this.data = data;
    }

    public Login getData() {
        return data;
    }

    public SignUpErrorEvent() {
    }
}
