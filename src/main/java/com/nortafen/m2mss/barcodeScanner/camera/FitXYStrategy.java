package com.nortafen.m2mss.barcodeScanner.camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/**
 * Scales the camera preview to fill the viewfinder exactly, as a result stretching the image.
 */
public class FitXYStrategy extends PreviewScalingStrategy {

    private static final String TAG = "FitXYStrategy";

    /**
     * Folds a ratio to at least 1, so twice and half the size score alike. For example, 0.5
     * becomes 2. The ratio must be positive.
     */
    private static float absRatio(float ratio) {
        return ratio < 1.0f ? 1.0f / ratio : ratio;
    }

    @Override
    public float getScore(Size size, Size desired) {
        // A non-positive preview size scores 0, so it ranks below any valid size.
        if (size.width <= 0 || size.height <= 0) {
            return 0f;
        }
        float widthRatio = 1.0f * size.width / desired.width;
        float heightRatio = 1.0f * size.height / desired.height;
        // For example, with size 1280x720 and desired 1920x1080, both ratios fold to 1.5. The
        // score is then 1/2.25 ≈ 0.444.
        float scaleScore = 1.0f / absRatio(widthRatio) / absRatio(heightRatio);

        float aspectRatio = size.width * 1.0f / size.height;
        float desiredRatio = desired.width * 1.0f / desired.height;

        // Cubing this factor makes 4:3 against 16:9 (diff ≈ 1.333) multiply the score by about
        // 0.42.
        float aspectDiff = absRatio(aspectRatio / desiredRatio);

        // Penalize aspect ratio differences more strongly than scale differences.
        return scaleScore * (1.0f / aspectDiff / aspectDiff / aspectDiff);
    }

    @Override
    public Rect scalePreview(Size previewSize, Size viewfinderSize) {
        // Always fill the viewfinder, changing aspect ratio.
        return new Rect(0, 0, viewfinderSize.width, viewfinderSize.height);
    }
}
