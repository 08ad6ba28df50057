package com.lanletix.android.inboxdollars.networking.events;

/**
 * Asks for the home information to be loaded again.
 */
public class HomeRequiredEvent {
}
