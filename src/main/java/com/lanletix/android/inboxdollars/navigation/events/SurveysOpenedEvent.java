package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the surveys screen is opened.
 */
public class SurveysOpenedEvent {
}
