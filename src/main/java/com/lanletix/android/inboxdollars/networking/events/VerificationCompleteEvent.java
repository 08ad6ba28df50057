package com.lanletix.android.inboxdollars.networking.events;

/**
 * Event for after verification has been completed.
 */

public class VerificationCompleteEvent {
}
