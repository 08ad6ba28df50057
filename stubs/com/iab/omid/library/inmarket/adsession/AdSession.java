// Stand-in for the Open Measurement SDK as the beacon SDK relocates it (com.iab.omid.library.inmarket;
// not served here): sessions keep their state and measure nothing, with no network.
package com.iab.omid.library.inmarket.adsession;

import android.view.View;

public final class AdSession {
    private View adView;
    private boolean started;
    private boolean finished;

    private AdSession() {
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null || context == null) throw new IllegalArgumentException("Configuration and context are required");
        return new AdSession();
    }

    public void registerAdView(View adView) {
        if (finished) throw new IllegalStateException("AdSession is finished");
        this.adView = adView;
    }

    public void start() {
        if (finished) throw new IllegalStateException("AdSession is finished");
        started = true;
    }

    public void finish() {
        finished = true;
        adView = null;
    }

    boolean isStarted() {
        return started && !finished;
    }
}
