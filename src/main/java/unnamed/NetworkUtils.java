package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Network helpers shared by the screens that load offers.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The user agent a WebView on this device sends, so offer requests look like the page that
     * will open them. Falls back to the JVM's http.agent when no context or WebView is available.
     */
    public static String getWebViewUserAgent(Context context) {
        if (context != null) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                // no WebView provider on this device
            }
        }
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
