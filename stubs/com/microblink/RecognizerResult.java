// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): the recogniser's progress on the current scan.
package com.microblink;

public final class RecognizerResult {
    private final int frames;

    public RecognizerResult(int frames) {
        this.frames = frames;
    }

    @Override
    public String toString() {
        return "RecognizerResult{frames=" + frames + "}";
    }
}
