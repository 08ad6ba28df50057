// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the native core behind core.internal.Sdk. There is no native core here, so it has no tokens
// (the defaults throw) and only holds the logger it was built with.
package com.microblink.core.internal;

import com.microblink.core.Timberland;

public class CoreSdk extends Sdk {
    private final Timberland.Logger logger;

    public CoreSdk(Timberland.Logger logger) {
        this.logger = logger;
    }

    public Timberland.Logger logger() {
        return logger;
    }
}
