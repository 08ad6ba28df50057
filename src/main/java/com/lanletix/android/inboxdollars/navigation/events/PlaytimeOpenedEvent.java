package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the Playtime offer wall is opened.
 */
public class PlaytimeOpenedEvent {
}
