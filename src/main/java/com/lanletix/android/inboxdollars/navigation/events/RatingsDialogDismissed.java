package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when the rating dialog is dismissed.
 */
public class RatingsDialogDismissed {
}
