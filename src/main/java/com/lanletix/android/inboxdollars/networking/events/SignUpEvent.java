/*
 * Holds the Login given at construction and returns it from getData; no setter can replace it.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.Login;

/**
 * Event for after sign-up.
 */

public class SignUpEvent {

    private Login data;

    public SignUpEvent(Login data) {
        this.data = data;
    }

    public Login getData() {
        return data;
    }
}
