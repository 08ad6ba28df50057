// Stand-in for Google Analytics' Tracker (play-services-analytics is not served here): the app only holds one.
package com.google.android.gms.analytics;

public class Tracker {
}
