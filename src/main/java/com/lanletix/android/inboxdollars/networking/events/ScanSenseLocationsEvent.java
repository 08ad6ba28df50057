package com.lanletix.android.inboxdollars.networking.events;

/**
 * Event that triggers a scan for Sense locations.
 */

public class ScanSenseLocationsEvent {
}
