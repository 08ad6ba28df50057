package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the user declines the location permission prompt.
 */
public class LocationPermissionDiscardedEvent {
}
