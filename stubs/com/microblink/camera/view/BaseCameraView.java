// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a camera preview view.
// This machine has no camera: the preview shows the frame a host hands it through setCameraFrame (a blank
// white frame until then), and the torch is reported as unsupported.
package com.microblink.camera.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseCameraView extends FrameLayout {
    public enum CameraViewState {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    /** Told whether the torch is on after a request to set it. */
    public interface TorchStateCallback {
        void onTorchStateSet(boolean torchOn);
    }

    private static volatile Bitmap sCameraFrame;

    private CameraViewState cameraViewState;

    public BaseCameraView(Context context) {
        this(context, null);
    }

    public BaseCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** What the camera sees: the frame every later preview and capture shows (null for a blank frame). */
    public static void setCameraFrame(Bitmap frame) {
        sCameraFrame = frame;
    }

    /** A copy of the frame the camera sees now, at the view's size when it has no frame. */
    protected Bitmap currentFrame() {
        Bitmap frame = sCameraFrame;
        if (frame != null) {
            return frame.copy(Bitmap.Config.ARGB_8888, false);
        }
        int width = getWidth() > 0 ? getWidth() : 1080;
        int height = getHeight() > 0 ? getHeight() : 1920;
        Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        return blank;
    }

    public CameraViewState getCameraViewState() {
        return cameraViewState;
    }

    protected void setCameraViewState(CameraViewState state) {
        cameraViewState = state;
        invalidate();
    }

    public void create() {
        setCameraViewState(CameraViewState.CREATED);
    }

    public void start() {
        setCameraViewState(CameraViewState.STARTED);
    }

    public void resume() {
        setCameraViewState(CameraViewState.RESUMED);
    }

    public void pause() {
        setCameraViewState(CameraViewState.PAUSED);
    }

    public void stop() {
        setCameraViewState(CameraViewState.STOPPED);
    }

    public void destroy() {
        setCameraViewState(CameraViewState.DESTROYED);
    }

    public void changeConfiguration(Configuration configuration) {
        requestLayout();
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    /** There is no torch here: the callback always hears that it is off. */
    public void setTorchState(boolean on, TorchStateCallback callback) {
        if (callback != null) {
            post(() -> callback.onTorchStateSet(false));
        }
    }

    /** There is no metering here; the areas are accepted and not used. */
    public void setMeteringAreas(RectF[] areas, boolean normalized) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame = sCameraFrame;
        if (frame != null && cameraViewState == CameraViewState.RESUMED) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
