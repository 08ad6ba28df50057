// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a captured frame.
package com.microblink;

import android.graphics.Bitmap;

public class BitmapResult {
    private final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap bitmap() {
        return bitmap;
    }

    /**
     * How sharp the frame is, 0..100. There is no blur detector here, so a frame the host hands
     * over counts as sharp; processed frames report their own score.
     */
    public int blurScore() {
        return 100;
    }
}
