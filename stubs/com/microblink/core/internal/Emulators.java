// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): names the emulator the app runs on, from the build fingerprint.
package com.microblink.core.internal;

import android.os.Build;

public final class Emulators {
    private Emulators() {
    }

    public static String emulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")) {
            return "generic";
        }
        if (fingerprint.contains("robolectric")) {
            return "robolectric";
        }
        return "none";
    }
}
