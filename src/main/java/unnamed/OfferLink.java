package unnamed;

import android.text.TextUtils;

/**
 * An offer link on the "go" host. Such links carry the member's session, so they are rewritten to
 * hold the "_{{session}}_" placeholder the caller fills in.
 */
public class OfferLink {

    private static final String SESSION_PLACEHOLDER = "_{{session}}_";

    private final String url;

    public OfferLink(String url) {
        this.url = url;
    }

    public boolean matches(String url) {
        return url != null && url.startsWith(BaseUrls.goBaseUrl);
    }

    /** The link with the session placeholder as its first path segment. */
    public String getUrl() {
        if (!matches(url) || url.contains(SESSION_PLACEHOLDER)) {
            return url;
        }
        String path = url.substring(BaseUrls.goBaseUrl.length());
        return BaseUrls.goBaseUrl + "/" + SESSION_PLACEHOLDER + (path.startsWith("/") ? path : "/" + path);
    }

    /** Whether the member has a session to put in the link. */
    public static boolean isTokenValid() {
        return !TextUtils.isEmpty(ViewModelRegistry.get(AccountStore.class).getSession());
    }
}
