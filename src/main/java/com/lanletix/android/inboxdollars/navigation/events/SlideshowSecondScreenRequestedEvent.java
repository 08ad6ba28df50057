package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Asks the slideshow to go to its second screen.
 */
public class SlideshowSecondScreenRequestedEvent {
}
