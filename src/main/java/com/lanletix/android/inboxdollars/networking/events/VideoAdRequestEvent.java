package com.lanletix.android.inboxdollars.networking.events;

/**
 * Event requesting a video ad.
 *
 */

public class VideoAdRequestEvent {
}
