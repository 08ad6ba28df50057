package com.lanletix.android.inboxdollars.networking.events;

/**
 * Posted by the web page bridge when the first-time bonus was received.
 */
public class FirsttimeBonusReceivedEvent {
}
