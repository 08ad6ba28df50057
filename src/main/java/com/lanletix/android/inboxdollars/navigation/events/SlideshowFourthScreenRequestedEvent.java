package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Asks the slideshow to go to its fourth screen.
 */
public class SlideshowFourthScreenRequestedEvent {
}
