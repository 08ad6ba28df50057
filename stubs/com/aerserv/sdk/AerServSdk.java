// Stand-in for the AerServ ad SDK (not served here): initialising reaches no ad server.
package com.aerserv.sdk;

import android.content.Context;

public final class AerServSdk {
    private AerServSdk() {
    }

    public static void init(Context context, String appId) {
    }

    public static void setGdprConsentFlag(Context context, boolean consent) {
    }
}
