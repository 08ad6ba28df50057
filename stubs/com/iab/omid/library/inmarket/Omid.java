// Stand-in for the IAB Open Measurement SDK (OMID, not served here): activation only flips a flag; nothing is measured.
package com.iab.omid.library.inmarket;

import android.content.Context;

public final class Omid {
    private static volatile boolean sActive;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        sActive = true;
    }

    public static boolean isActive() {
        return sActive;
    }
}
