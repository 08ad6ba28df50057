package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the rating dialog is shown.
 */
public class RatingsDialogShown {
}
