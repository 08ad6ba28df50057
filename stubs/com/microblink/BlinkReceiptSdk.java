// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): initialising needs no licence server here.
package com.microblink;

import android.content.Context;

public final class BlinkReceiptSdk {
    private BlinkReceiptSdk() {
    }

    public static void initialize(Context context) {
    }
}
