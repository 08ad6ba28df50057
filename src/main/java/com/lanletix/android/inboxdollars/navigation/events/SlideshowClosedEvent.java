package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the slideshow is closed.
 */
public class SlideshowClosedEvent {
}
