package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when a profile survey was completed in the web view.
 */
public class ProfileSurveyCompletedEvent {
}
