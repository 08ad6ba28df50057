// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): its log.
package com.microblink.core;

import android.util.Log;

public final class Timberland {
    private static final String TAG = "BlinkReceipt";

    private static final Logger LOGGER = new Logger();

    private Timberland() {
    }

    /** The logger handed to the SDK's native parts; it writes to the same log. */
    public static Logger logger() {
        return LOGGER;
    }

    public static final class Logger {
        public void d(String message) {
            Timberland.d(message);
        }

        public void e(String message) {
            Timberland.e(message);
        }
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
