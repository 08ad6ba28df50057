package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the Playtime offer wall is closed.
 */
public class PlaytimeClosedEvent {
}
