package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.Login;

/**
 * Result of the login request.
 */
public class LoginEvent {
    private final Login login;

    public LoginEvent(Login login) {
        this.login = login;
    }

    public Login getLogin() {
        return login;
    }
}
