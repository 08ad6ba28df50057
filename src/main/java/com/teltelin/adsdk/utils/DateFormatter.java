package com.teltelin.adsdk.utils;

import java.util.Locale;

/**
 * Formats the seconds left on an ad as m:ss.
 */
public class DateFormatter {

    public static String format(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
