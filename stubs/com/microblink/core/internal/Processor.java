// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the device's processor, read from the ABIs the system reports.
package com.microblink.core.internal;

import android.os.Build;

public final class Processor {
    private final String[] abis;

    public Processor() {
        this(Build.SUPPORTED_ABIS);
    }

    public Processor(String[] abis) {
        this.abis = abis == null ? new String[0] : abis;
    }

    public boolean x86() {
        return abis.length > 0 && abis[0] != null && abis[0].startsWith("x86");
    }
}
