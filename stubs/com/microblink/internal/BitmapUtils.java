// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): bitmap rotation and size checks.
package com.microblink.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapUtils {
    private static final int HIGH_RES_HEIGHT = 1080;

    private BitmapUtils() {
    }

    /** Rotates the bitmap by the difference between the wanted and the camera orientation. */
    public static Bitmap orientate(Bitmap bitmap, int wanted, int cameraOrientation) {
        int degrees = ((cameraOrientation - wanted) % 360 + 360) % 360;
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean isHighResFrame(int height) {
        return height >= HIGH_RES_HEIGHT;
    }
}
