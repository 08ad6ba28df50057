// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the native recogniser behind the SDK. There is no native recogniser here, so it keeps the
// default behaviour of Sdk (no OCR, no frames) and only holds the logger it was built with.
package com.microblink.internal;

import com.microblink.core.Timberland;

public class RecognizerSdk extends Sdk {
    private final Timberland.Logger logger;

    public RecognizerSdk(Timberland.Logger logger) {
        this.logger = logger;
    }

    public Timberland.Logger logger() {
        return logger;
    }
}
