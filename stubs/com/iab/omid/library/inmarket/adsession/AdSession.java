// Stand-in for the IAB Open Measurement SDK (OMID, not served here): a session that can be started and finished; it measures
// nothing. Creating one needs Omid to be active.
package com.iab.omid.library.inmarket.adsession;

import android.view.View;

import com.iab.omid.library.inmarket.Omid;

public final class AdSession {
    boolean started;
    boolean finished;

    private AdSession() {
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("Configuration and context are required");
        }
        return new AdSession();
    }

    public void registerAdView(View adView) {
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }
}
