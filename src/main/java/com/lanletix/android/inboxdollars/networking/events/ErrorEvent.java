package com.lanletix.android.inboxdollars.networking.events;

/**
 * Posted when a request failed (network error, bad response); screens stop their progress indicators.
 */
public class ErrorEvent {
}
