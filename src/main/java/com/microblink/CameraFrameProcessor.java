/*
 * Turns one camera frame into a result bitmap plus a blur score. It works out the frame's absolute
 * region of interest, has the Sdk render the native frame into an ARGB_8888 bitmap and reads a
 * blur score. It then rotates the bitmap to the camera orientation and, for high-resolution
 * frames, shrinks a copy. The bitmap field is scratch state shared between calls, so two calls
 * running at once on one instance would use the same bitmap.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.core.Timberland;
import com.microblink.internal.BitmapUtils;
import com.microblink.internal.CameraUtil;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Rectangle;
import com.microblink.internal.Sdk;
import com.microblink.internal.SizeCompat;

final class CameraFrameProcessor {

    @NonNull
    private final Sdk sdk;

    @Nullable
    private Bitmap bitmap;

    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // instance exists.
        NativeLibraryLoader.loadNativeLibrary();
    }

    public CameraFrameProcessor(@NonNull final Sdk sdk) {
        this.sdk = sdk;
    }

    public CameraFrameResult processCameraFrame(@NonNull final ICameraFrame frame, final int cameraOrientation) {
        final StatsResults statsResults = StatsResults.create();
        statsResults.start();

        final SizeCompat frameSize = CameraUtil.calculateSizeOfFrame(frame);
        final RectF visiblePart = frame.getVisiblePart();
        final Rectangle roi = CameraUtil.calculateAbsoluteRegionOfInterest(
                frameSize,
                new Rectangle(
                        visiblePart.left,
                        visiblePart.top,
                        visiblePart.width(),
                        visiblePart.height()
                ),
                CameraUtil.isYuvFrame(frame)
        );

        // The bitmap field is cleared once its image is handed out in a result; a new one is made
        // when the stored one is absent or its size check fails.
        if (bitmap == null
                || bitmap.getWidth() != frame.getWidth()
                || bitmap.getHeight() != frame.getHeight()) {
            // Sized from the region of interest rather than from the full frame.
            bitmap = Bitmap.createBitmap(
                    (int) roi.getWidth(),
                    (int) roi.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
        }

        final long nativeCameraFrame = frame.getNativeCameraFrame();
        boolean success = false;
        try {
            success = sdk.cameraFrame(nativeCameraFrame, bitmap);
        } catch (Exception e) {
            Timberland.e(e);
        }
        if (!success) {
            Timberland.e("failed to processFrame camera frame");
            // A failed or throwing render gives null instead of a result, and the bitmap stays
            // stored for the next call.
            return null;
        }

        int blurScore = 0;
        try {
            // A failure here is not fatal: the score stays 0 and the frame is still returned.
            blurScore = sdk.blurScore(nativeCameraFrame);
        } catch (Exception e) {
            Timberland.e(e);
        }

        // The timing covers only the render and the blur scoring.
        statsResults.end();

        bitmap = BitmapUtils.orientate(bitmap, CameraOrientation.ORIENTATION_PORTRAIT, cameraOrientation);

        Bitmap highRes = null;
        if (BitmapUtils.isHighResFrame(frame.getHeight())) {
            highRes = bitmap;
            // Scales to a 720-wide basis: a frame 1440 wide gives scale 2.0, so a 1080x1440 bitmap
            // becomes 540x720, and highRes keeps the unscaled one.
            final double scale = frame.getWidth() / 720.0;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
                    (int) (bitmap.getHeight() / scale), true);
        }

        final Bitmap resultBitmap = bitmap;
        // The result gets sole use of this bitmap, and the next call allocates a fresh one rather
        // than drawing over it.
        bitmap = null;

        return new CameraFrameResult(blurScore, resultBitmap, CameraUtil.orientation(frame.getOrientation()), statsResults, frame.getFrameID(), null, highRes);
    }
}
