// Stand-in for the Open Measurement SDK as the beacon SDK relocates it (com.iab.omid.library.inmarket;
// not served here): sessions keep their state and measure nothing, with no network.
package com.iab.omid.library.inmarket;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
