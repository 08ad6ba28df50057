// Stand-in for the AerServ ad SDK (not served here): a placement's request settings and its listener.
package com.aerserv.sdk;

import android.content.Context;

public class AerServConfig {
    final Context context;
    final String placement;
    AerServEventListener eventListener;

    public AerServConfig(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public AerServConfig setUserId(String userId) {
        return this;
    }

    public AerServConfig setRefreshInterval(int seconds) {
        return this;
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.eventListener = listener;
        return this;
    }

    /** With no ad server here, every request ends unfilled: the listener hears AD_FAILED. */
    void failRequest() {
        if (eventListener != null) {
            eventListener.onAerServEvent(AerServEvent.AD_FAILED, java.util.Collections.<Object>singletonList(
                    "No ad server for placement " + placement));
        }
    }
}
