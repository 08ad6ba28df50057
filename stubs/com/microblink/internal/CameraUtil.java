// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): frame geometry helpers.
package com.microblink.internal;

import com.microblink.camera.hardware.camera.frame.ICameraFrame;

public final class CameraUtil {
    private CameraUtil() {
    }

    public static SizeCompat calculateSizeOfFrame(ICameraFrame frame) {
        return new SizeCompat(frame.getWidth(), frame.getHeight());
    }

    /** Turns a region given in fractions of the frame into pixels; YUV frames need even bounds. */
    public static Rectangle calculateAbsoluteRegionOfInterest(SizeCompat size, Rectangle relative, boolean yuv) {
        float x = relative.getX() * size.getWidth();
        float y = relative.getY() * size.getHeight();
        float width = relative.getWidth() * size.getWidth();
        float height = relative.getHeight() * size.getHeight();
        if (yuv) {
            x = ((int) x) & ~1;
            y = ((int) y) & ~1;
            width = ((int) width) & ~1;
            height = ((int) height) & ~1;
        }
        return new Rectangle(x, y, Math.max(1f, width), Math.max(1f, height));
    }

    /** Frames that carry a native camera buffer are YUV frames. */
    public static boolean isYuvFrame(ICameraFrame frame) {
        return frame.getNativeCameraFrame() != 0L;
    }

    /** Normalises a rotation in degrees to 0, 90, 180 or 270. */
    public static int orientation(int degrees) {
        int normalised = ((degrees % 360) + 360) % 360;
        return (normalised / 90) * 90;
    }
}
