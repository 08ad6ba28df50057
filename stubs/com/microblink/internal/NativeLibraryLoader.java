// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): loads the recogniser's native library. There is no native recogniser here, so nothing is loaded.
package com.microblink.internal;

public final class NativeLibraryLoader {
    private static volatile boolean loaded;

    private NativeLibraryLoader() {
    }

    public static void loadNativeLibrary() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
