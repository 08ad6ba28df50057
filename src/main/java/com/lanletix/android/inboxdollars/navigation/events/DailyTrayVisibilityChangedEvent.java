package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the daily goals tray is shown or hidden.
 */
public class DailyTrayVisibilityChangedEvent {
}
