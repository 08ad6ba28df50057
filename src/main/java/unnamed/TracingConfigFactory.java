/*
 * Static shortcut that returns a new WebView TracingConfig.Builder.
 */
package unnamed;

import android.webkit.TracingConfig;

public final class TracingConfigFactory {

    public static TracingConfig.Builder newBuilder(){
        return new TracingConfig.Builder();
    }
}
