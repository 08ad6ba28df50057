/*
 * Holds the app's base URLs in static fields that start with built-in defaults and can be replaced
 * at runtime. getInstance creates the single subscriber, registers it on the event bus and asks
 * the primary service to fetch base URLs. The resulting event overwrites each URL the server
 * supplies, then tells AppConfig to refresh. Static helpers build the image URL and split a URL's
 * host into its first label and its parent domain.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.lanletix.android.inboxdollars.networking.events.DynamicBaseURLsEvent;
import com.lanletix.android.inboxdollars.networking.teltelin.models.DynamicBaseURLs;
import com.squareup.otto.Subscribe;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Maintains the base urls to be used in the application.
 */
public class BaseUrls {

    public static final String httpsScheme = "https:";
    public static final String wwwHost = "www.sample-rewards.example";
    public static final String appviewHost = "appview.sample-rewards.example";
    /**
     * Starts scheme-relative, without https:, which getImageBaseUrl adds back.
     */
    public static String ucontentBaseUrl = "//ucontent.sample-content.example/";
    public static final String imagesPath = "pimages/";
    public static final String logTag = "d00";

    public static String wwwBaseUrl = "https://www.sample-rewards.example";
    public static String apiBaseUrl = "https://api.sample-rewards.example";
    public static String goBaseUrl = "https://go.sample-rewards.example";
    public static String appviewBaseUrl = "https://appview.sample-rewards.example";
    public static String cdnBaseUrl = "https://app15-cdn2.sample-cdn.example";

    /**
     * Set by getInstance; the null check there limits registration and the fetch to the first call
     * that finds it unset.
     */
    public static BaseUrls instance;

    public static BaseUrls getInstance() {
        if (instance == null) {
            instance = new BaseUrls();
            BusProvider.getInstance().register(instance);
            // Registration comes before the fetch, so the instance is already subscribed when the
            // result event is posted.
            ProviderModule.providePrimaryService().fetchBaseUrls(-1);
        }
        return instance;
    }

    /**
     * Gives back the base url for images, prefixed with https: when the content url has no scheme.
     */
    public static String getImageBaseUrl() {
        String url = ucontentBaseUrl + imagesPath;
        if (!ucontentBaseUrl.contains("http")) {
            url = httpsScheme + url;
        }
        return url;
    }

    @Subscribe
    public void onDynamicUrlsEvent(DynamicBaseURLsEvent urlsEvent) {
        // update dynamic url data from base url response
        if (urlsEvent.getDynamicBaseURLlist() != null && urlsEvent.getDynamicBaseURLlist().getBaseURLs() != null) {
            DynamicBaseURLs baseURL = urlsEvent.getDynamicBaseURLlist().getBaseURLs();
            // Each field keeps its current value when the server sends null or an empty string, so
            // a partial response updates only the URLs it names.
            wwwBaseUrl = TextUtils.isEmpty(baseURL.getSiteOrigin()) ? wwwBaseUrl : baseURL.getSiteOrigin();
            apiBaseUrl = TextUtils.isEmpty(baseURL.getApiOrigin()) ? apiBaseUrl : baseURL.getApiOrigin();
            goBaseUrl = TextUtils.isEmpty(baseURL.getRouterOrigin()) ? goBaseUrl : baseURL.getRouterOrigin();
            appviewBaseUrl = TextUtils.isEmpty(baseURL.getAppmOrigin()) ? appviewBaseUrl : baseURL.getAppmOrigin();
            ucontentBaseUrl = TextUtils.isEmpty(baseURL.getCdnRoot()) ? ucontentBaseUrl : baseURL.getCdnRoot();
            cdnBaseUrl = TextUtils.isEmpty(baseURL.getLocalAppContent()) ? cdnBaseUrl : baseURL.getLocalAppContent();
            // Refresh runs only when the event carried a base-URL block; otherwise nothing
            // changes.
            AppConfig.refreshUrls();
        }
    }

    public static String getDomainPrefix(String url, String appDefaultHost) {
        String host = getHost(url, appDefaultHost);
        return host.substring(0, host.indexOf(".") + 1);
    }

    public static String getParentDomain(String url, String appDefaultHost) {
        String host = getHost(url, appDefaultHost);
        return host.substring(host.indexOf(".") + 1);
    }

    public static String getHost(String url, String appDefaultHost) {
        URL o = null;
        try {
            // java.net.URL needs a known protocol, so a scheme-relative value such as //host/ is
            // malformed and falls back to appDefaultHost.
            o = new URL(url);
        } catch (MalformedURLException e) {
            Log.e(logTag, e.getStackTrace().toString());
        }
        return (o != null) ? o.getHost() : appDefaultHost;
    }
}
