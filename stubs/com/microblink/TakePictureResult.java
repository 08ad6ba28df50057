// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a picture the user took, and whether it was
// taken of a screen.
package com.microblink;

import android.graphics.Bitmap;

public class TakePictureResult extends BitmapResult {
    private final boolean screen;

    public TakePictureResult(Bitmap bitmap, boolean screen) {
        super(bitmap);
        this.screen = screen;
    }

    public boolean screen() {
        return screen;
    }
}
