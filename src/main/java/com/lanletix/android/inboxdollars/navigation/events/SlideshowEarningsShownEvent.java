package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the slideshow's earnings screen is shown.
 */
public class SlideshowEarningsShownEvent {
}
