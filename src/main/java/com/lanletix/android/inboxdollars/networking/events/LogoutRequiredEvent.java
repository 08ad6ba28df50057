package com.lanletix.android.inboxdollars.networking.events;

/**
 * Posted when the server says the member is not logged in; the session is cleared.
 */
public class LogoutRequiredEvent {
}
