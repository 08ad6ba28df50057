package com.lanletix.android.inboxdollars.models;

/**
 * One landing page of the install tracker's reply (InstallTrackerData.landing_pages). Nothing
 * reads its contents.
 */
public class Tutorial {
}
