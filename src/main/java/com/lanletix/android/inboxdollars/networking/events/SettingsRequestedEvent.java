package com.lanletix.android.inboxdollars.networking.events;

/**
 * Event that indicates if the settings have been requested.
 */

public class SettingsRequestedEvent {
}
