// Stand-in for the AerServ ad SDK (not served here): an empty banner container; no ad can be fetched, so
// showing reports AD_FAILED and the banner stays empty.
package com.aerserv.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AerServBanner extends FrameLayout {
    private AerServConfig config;

    public AerServBanner(Context context) {
        super(context);
    }

    public AerServBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AerServBanner configure(AerServConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config != null) {
            config.failRequest();
        }
    }

    public void pause() {
    }

    public void play() {
    }

    public void kill() {
        removeAllViews();
    }
}
