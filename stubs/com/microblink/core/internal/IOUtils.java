// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): file helpers.
package com.microblink.core.internal;

import java.io.File;

public final class IOUtils {
    private IOUtils() {
    }

    /** True when the file's name contains the pattern. */
    public static boolean contains(File file, String pattern) {
        return file != null && pattern != null && file.getName().contains(pattern);
    }
}
