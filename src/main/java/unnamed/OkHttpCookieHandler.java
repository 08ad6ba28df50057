/*
 * Wraps another CookieHandler. get asks that handler for cookie headers, joins each header's
 * values into one string through an OkHttp Headers.Builder and returns the entries that pass. put
 * forwards response headers unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

// Cookie handler that delegates to the default handler
public class OkHttpCookieHandler extends CookieHandler {

    public CookieHandler defaultHandler; // the system default handler, or a new java.net.CookieManager

    /**
     * Falls back lazily from the stored handler to the system default, then to a new
     * CookieManager, so it never returns null.
     */
    public CookieHandler getCookieHandler() {
        if (defaultHandler == null) {
            defaultHandler = CookieHandler.getDefault();
        }
        if (defaultHandler == null) {
            defaultHandler = new CookieManager();
        }
        return defaultHandler;
    }

    public OkHttpCookieHandler() {
        super();
        // May store null when no system default is set; getCookieHandler fills it in on first use.
        defaultHandler = CookieHandler.getDefault();
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        CookieHandler handler = getCookieHandler();

        Map<String, List<String>> heads = handler.get(uri, requestHeaders);
        Map<String, List<String>> newHeaders = new HashMap<>();
        Headers.Builder builder = new Headers.Builder();
        String key;
        List<String> values;

        for (Map.Entry<String, List<String>> entry : heads.entrySet()) {
            key = entry.getKey();
            values = entry.getValue();
            try {
                // Values are joined with "; ", so ["a=1", "b=2"] becomes "a=1; b=2". add throws
                // IllegalArgumentException on a name or value that OkHttp rejects.
                if (values != null && values.size() > 0) {
                    builder.add(key, TextUtils.join("; ", values.toArray(new String[values.size()])));
                }
                // Skipped when add throws, so rejected entries are left out of the result; entries
                // with null or empty values are still copied.
                newHeaders.put(key, values);
            } catch (IllegalArgumentException e) {
            }
        }
        return newHeaders;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        CookieHandler cookieHandler = getCookieHandler();
        cookieHandler.put(uri, responseHeaders);
    }
}
