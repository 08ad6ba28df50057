// Stand-in for the AerServ ad SDK (not served here): no ad can be fetched, so showing reports AD_FAILED.
package com.aerserv.sdk;

public class AerServInterstitial {
    private final AerServConfig config;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
    }

    public void show() {
        config.failRequest();
    }
}
