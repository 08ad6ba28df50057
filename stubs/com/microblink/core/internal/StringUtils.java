// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): string helpers.
package com.microblink.core.internal;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
