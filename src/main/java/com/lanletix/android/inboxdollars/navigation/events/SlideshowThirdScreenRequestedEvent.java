package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Asks the slideshow to go to its third screen.
 */
public class SlideshowThirdScreenRequestedEvent {
}
