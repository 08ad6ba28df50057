package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when an activity of the app is opened.
 */
public class AppOpenedEvent {
}
