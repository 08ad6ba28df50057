package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the web URLs the app opens from relative paths (remote-config keys) on the member
 * site's current host (BaseUrls, which apm-124 can change). A URL built for a signed-in page holds
 * the "_{{session}}_" marker; resolveUrl puts the member's session in its place.
 */
public class RemoteConfig {

    public static final String SESSION_MARKER = "_{{session}}_";

    public static RemoteConfig instance = new RemoteConfig();

    public static void init() {
        AppConfig.refreshUrls();
    }

    public static RemoteConfig getInstance() {
        return instance;
    }

    /** A path gets the site host (and the session marker when withSession); a full URL stays. */
    public String buildUrl(String path, boolean withSession) {
        // A full URL behind a slash (what a cashsite://link/<url> route hands on) stays as it is.
        if (path != null && path.matches("/https?://.*")) {
            path = path.substring(1);
        }
        if (TextUtils.isEmpty(path) || path.startsWith("http") || path.startsWith("//")) {
            return path;
        }
        String base = BaseUrls.wwwBaseUrl;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String rest = path.startsWith("/") ? path : "/" + path;
        return withSession ? base + "/" + SESSION_MARKER + rest : base + rest;
    }

    public String getUrl(String path, boolean withSession) {
        return buildUrl(path, withSession);
    }

    public String getValue(String key, boolean withSession) {
        return buildUrl(key, withSession);
    }

    public String getString(String key, boolean withSession) {
        return buildUrl(key, withSession);
    }

    public String formatUrl(String url, boolean withSession) {
        return resolveUrl(url, withSession);
    }

    public String createAuthUrl(String path, boolean withSession) {
        return resolveUrl(path, withSession);
    }

    public String resolveUrl(String url) {
        return resolveUrl(url, true);
    }

    /** Builds the URL, then replaces the session marker with the current session, if any. */
    public String resolveUrl(String url, boolean withSession) {
        String built = buildUrl(url, withSession);
        if (built == null || !built.contains(SESSION_MARKER) || !isMemberHost(built)) {
            return built;
        }
        AccountStore account = ViewModelRegistry.get(AccountStore.class);
        String session = account != null ? account.getSession() : null;
        return TextUtils.isEmpty(session) ? built : built.replace(SESSION_MARKER, session);
    }

    private static boolean isMemberHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String base : new String[] {BaseUrls.wwwBaseUrl, BaseUrls.appviewBaseUrl, BaseUrls.goBaseUrl}) {
            if (base != null && host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }

    /** Pages on the member site need the session. */
    public boolean requiresSessionFor(String url) {
        if (url == null) {
            return false;
        }
        return url.contains(SESSION_MARKER)
                || url.startsWith(BaseUrls.wwwBaseUrl)
                || url.startsWith(BaseUrls.appviewBaseUrl);
    }

    /** Marks a link that opens inside the app with the session marker, so it is resolved later. */
    public String appendParameters(String url, boolean inApp) {
        if (!inApp || url == null || url.contains(SESSION_MARKER) || !url.startsWith(BaseUrls.goBaseUrl)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "s=" + SESSION_MARKER;
    }

    public String build(String url) {
        return resolveUrl(url, false);
    }
}
