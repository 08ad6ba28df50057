package unnamed;

/**
 * Web URLs of the member site's search, coupon printing and learn-more pages (see ApiConfig).
 */
public class URLS {

    public static String SEARCH_URL;
    public static String PRINT_URL;
    /** A remote-config key: RemoteConfig.getValue turns it into a URL. */
    public static final String LEARN_MORE_URL = "/search-and-earn/learn-more";

    static {
        refresh();
    }

    static void refresh() {
        SEARCH_URL = BaseUrls.wwwBaseUrl + "/search";
        PRINT_URL = BaseUrls.wwwBaseUrl + "/coupons/print?token=";
    }
}
