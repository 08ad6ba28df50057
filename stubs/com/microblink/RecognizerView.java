// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): the scanning view. A picture is
// the camera's current frame (see BaseCameraView); a confirmed picture is stored as a JPEG as the scan
// options say; when scanning is finished the host gets ScanResults (nothing recognised, id made from the
// frames) and the Media of the stored frames.
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.microblink.camera.view.BaseCameraView;
import com.microblink.core.ScanResults;
import com.microblink.core.Timberland;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecognizerView extends BaseCameraView {
    private CameraRecognizerCallback callback;
    private ScanOptions options = ScanOptions.newBuilder().build();
    private final List<File> frameFiles = new ArrayList<>();
    private final ByteArrayOutputStream frameBytes = new ByteArrayOutputStream();
    private int confirmedFrames;

    public RecognizerView(Context context) {
        super(context);
    }

    public RecognizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void recognizerCallback(CameraRecognizerCallback callback) {
        this.callback = callback;
    }

    public void initialize(ScanOptions options) {
        this.options = options;
    }

    @Override
    public void resume() {
        super.resume();
        if (callback != null) {
            callback.onPreviewStarted();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onPreviewStopped();
        }
    }

    public void takePicture(CameraCaptureListener listener) {
        if (getCameraViewState() != CameraViewState.RESUMED) {
            listener.onException(new IllegalStateException("The camera preview is not running"));
            return;
        }
        Bitmap frame = currentFrame();
        post(() -> listener.onCaptured(new TakePictureResult(frame, false)));
    }

    /** Adds the picture to the current scan, storing it as a JPEG when the options ask for it. */
    public void confirmPicture(TakePictureResult picture) {
        FrameCharacteristics characteristics = options.frameCharacteristics;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.bitmap().compress(Bitmap.CompressFormat.JPEG, characteristics.compressionQuality, jpeg);
        frameBytes.write(jpeg.toByteArray(), 0, jpeg.size());
        confirmedFrames++;
        if (characteristics.storeFrames) {
            Context context = getContext();
            File base = characteristics.externalStorage ? context.getExternalFilesDir(null) : context.getFilesDir();
            File dir = new File(base != null ? base : context.getFilesDir(), "blinkreceipt");
            File file = new File(dir, "frame_" + UUID.randomUUID() + ".jpg");
            try {
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot make " + dir);
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    jpeg.writeTo(out);
                }
                frameFiles.add(file);
                if (callback != null) {
                    callback.onConfirmPicture(file);
                }
            } catch (IOException e) {
                Timberland.e(e);
                if (callback != null) {
                    callback.onRecognizerException(e);
                }
            }
        }
        if (callback != null) {
            callback.onRecognizerResultsChanged(new RecognizerResult(confirmedFrames));
        }
    }

    /** Ends the current scan: a scan with confirmed pictures is handed to the callback, then a new scan starts. */
    public void finishedScanning() {
        if (confirmedFrames == 0) {
            return;
        }
        ScanResults results = new ScanResults(UUID.nameUUIDFromBytes(frameBytes.toByteArray()).toString());
        Media media = new Media(frameFiles);
        frameFiles.clear();
        frameBytes.reset();
        confirmedFrames = 0;
        CameraRecognizerCallback target = callback;
        if (target != null) {
            post(() -> target.onRecognizerDone(results, media));
        }
    }
}
