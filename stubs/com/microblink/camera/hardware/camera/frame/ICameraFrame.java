// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): a frame from the camera.
package com.microblink.camera.hardware.camera.frame;

import android.graphics.RectF;

public interface ICameraFrame {
    int getWidth();

    int getHeight();

    /** The visible part of the frame, as fractions of its width and height. */
    RectF getVisiblePart();

    long getNativeCameraFrame();

    int getOrientation();

    long getFrameID();
}
