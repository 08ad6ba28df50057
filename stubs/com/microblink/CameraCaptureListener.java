// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here).
package com.microblink;

public interface CameraCaptureListener {
    void onCaptured(BitmapResult result);

    void onException(Throwable e);
}
