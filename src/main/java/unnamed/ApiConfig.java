package unnamed;

/**
 * Web URLs and paths of the member site, built on the site host that BaseUrls holds.
 * AppConfig.refreshUrls() rebuilds the host fields when apm-124 changes the hosts.
 */
public class ApiConfig {

    public static String BASE_URL;
    public static String baseUrl;
    public static String webBaseUrl;
    public static String SUPPORT_CENTER_URL;
    public static String supportCenterUrl;

    public static final String PAYMENT_PATH = "/members/myAccount/payments";
    public static final String REQUEST_PAYMENT_PATH = AppConfig.PAYMENT_REQUEST_PATH;
    public static final String SURVEY_SUFFIX = "/surveys";
    public static final String appSuffix = "/apps";
    public static final String sweepsQuestPath = "/sweeps/quest";
    public static final String rewardsCenterPath = "/rewards";

    static {
        refresh();
    }

    static void refresh() {
        BASE_URL = BaseUrls.wwwBaseUrl;
        baseUrl = BASE_URL;
        webBaseUrl = BASE_URL;
        SUPPORT_CENTER_URL = BASE_URL + "/members/support/knowledgebase";
        supportCenterUrl = SUPPORT_CENTER_URL;
    }
}
