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
}
