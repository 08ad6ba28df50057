package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted on each screen view; queued screens (prompts) react to it.
 */
public class ScreenHitEvent {
}
