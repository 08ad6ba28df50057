package com.lanletix.android.inboxdollars.networking.events;

/**
 * Posted when the install tracking call has finished.
 */
public class InstallTrackerEvent {
}
