// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): what the scanning view tells its host.
package com.microblink;

import com.microblink.core.ScanResults;

import java.io.File;

public interface CameraRecognizerCallback {
    void onPreviewStarted();

    void onPreviewStopped();

    /** The host's camera permission was refused. */
    void onPermissionDenied();

    void onException(Throwable throwable);

    void onRecognizerException(Throwable throwable);

    void onConfirmPicture(File result);

    void onRecognizerDone(ScanResults results, Media media);

    void onRecognizerResultsChanged(RecognizerResult result);
}
