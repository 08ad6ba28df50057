// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): camera orientations, in degrees.
package com.microblink;

public final class CameraOrientation {
    public static final int ORIENTATION_PORTRAIT = 90;
    public static final int ORIENTATION_LANDSCAPE = 0;

    private CameraOrientation() {
    }
}
