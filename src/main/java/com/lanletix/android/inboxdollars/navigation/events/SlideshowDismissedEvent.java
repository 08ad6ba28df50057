package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when user dismisses the slideshow screens
 */
@SuppressWarnings("EmptyMethod")
public class SlideshowDismissedEvent
{

}
