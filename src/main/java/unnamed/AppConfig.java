package unnamed;

import android.text.TextUtils;

/**
 * App-wide configuration: the API host, the web pages the app opens, and a few run-time flags.
 * The API host is the one setting that points the app at a backend: the Java system property
 * {@code inboxdollars.api.url} when set, else the API host BaseUrls names. The web hosts follow
 * BaseUrls, which DynamicBaseURLs (apm-124) overwrites at run time.
 */
public class AppConfig {

    public static final String API_URL_PROPERTY = "inboxdollars.api.url";

    /** Placeholder: the request-digest key material is not part of this source. */
    public static final String dataKeyBlob = "YOUR_DATA_KEY_BLOB";
    /** Placeholder: the poll-answer hash key is not part of this source. */
    public static final String POLL_ANSWER_HASH_KEY = "YOUR_POLL_ANSWER_HASH_KEY";

    public static final boolean isDebugEnabled = false;
    public static boolean featureFlagD = false;
    public static boolean homeRefreshPending = false;
    public static boolean signupFlowPending = false;
    public static boolean exitedFromBackStack = false;

    /** Remote-config keys: relative paths that RemoteConfig turns into web URLs. */
    public static final String storePromotionsFieldPath = "/shop/in-store/";
    public static final String shopFeaturedFieldPath = "/shopping";
    public static final String shopByStoreFieldPath = "/shopping/stores";
    public static final String rewardsCenterFieldPath = "/rewards";
    public static final String sweepsFaqFieldPath = "/sweeps/faq";
    public static final String surveyTmBankedFieldPath = "/surveys/banked";
    public static final String winItFieldPath = "/winIt";
    public static final String WIN_IT_FIELD_PATH = winItFieldPath;
    public static final String PAYMENT_REQUEST_PATH = "/members/myAccount/payment-request";
    public static final String SURVEY_2_SESSION_TOKEN = "survey2_session";
    public static final String SURVEY_3_SESSION_TOKEN = "survey3_session";
    public static final String playStoreFieldUrl = "https://play.google.com/store/apps/details?id=";

    /** Web URLs built from the current hosts; refreshUrls() rebuilds them when the hosts change. */
    public static String cookieNoticeUrl;
    public static String scratchOffFieldUrl;
    public static String COUPONS_FIELD_URL;

    public static AppConfig instance = new AppConfig();

    private static String campaign;

    static {
        refreshUrls();
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /** Called once the main screen starts; the hosts may have changed since the class loaded. */
    public static void init() {
        refreshUrls();
    }

    /** Rebuilds the URL fields from BaseUrls; BaseUrls calls it after apm-124 changed the hosts. */
    public static void refreshUrls() {
        cookieNoticeUrl = BaseUrls.wwwBaseUrl + "/cookie-notice";
        scratchOffFieldUrl = BaseUrls.wwwBaseUrl + "/_{{session}}_/scratch-off";
        COUPONS_FIELD_URL = BaseUrls.wwwBaseUrl + "/coupons";
        ApiConfig.refresh();
        URLS.refresh();
    }

    /** The API base URL: the system property when set, else BaseUrls' API host. */
    public String getApiEndpointValue() {
        String url = System.getProperty(API_URL_PROPERTY);
        return TextUtils.isEmpty(url) ? BaseUrls.apiBaseUrl : url;
    }

    public String requireApiEndpointValue() {
        String url = getApiEndpointValue();
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException("API endpoint is not set");
        }
        return url;
    }

    /** The campaign digits from attribution, sent as the sign-up source. */
    public static void setCampaign(String value) {
        campaign = value;
    }

    public static String signUpSource() {
        return campaign;
    }

    public static String getGoEndpoint() {
        return BaseUrls.goBaseUrl;
    }

    public static String getBaseEndpoint() {
        return BaseUrls.wwwBaseUrl;
    }

    public static String getBaseEndpointNullable() {
        return BaseUrls.wwwBaseUrl;
    }

    public static String getDomainNullable() {
        return BaseUrls.wwwBaseUrl;
    }

    public static String getUrlHost() {
        return BaseUrls.getHost(BaseUrls.wwwBaseUrl, BaseUrls.wwwHost);
    }

    /** The site's host without its first label, e.g. "sample-rewards.example". */
    public static String getUrlHostShort() {
        return BaseUrls.getParentDomain(BaseUrls.wwwBaseUrl, BaseUrls.wwwHost);
    }

    /** The first label of the site's host with its dot, e.g. "www.". */
    public static String getSubdomain2() {
        return BaseUrls.getDomainPrefix(BaseUrls.wwwBaseUrl, BaseUrls.wwwHost);
    }

    public static String getGoSubdomain() {
        return BaseUrls.getDomainPrefix(BaseUrls.goBaseUrl, BaseUrls.wwwHost);
    }

    public static String termsOfUseUrl() {
        return BaseUrls.wwwBaseUrl + "/terms";
    }

    public static String privacyPolicyUrl() {
        return BaseUrls.wwwBaseUrl + "/privacy";
    }

    public static String financialIncentivesNoticeUrl() {
        return BaseUrls.wwwBaseUrl + "/privacy/financial-incentives";
    }

    public static String getAccessibilityStatement() {
        return BaseUrls.wwwBaseUrl + "/accessibility";
    }

    public static String surveyClickEvent() {
        return "/surveys/click";
    }

    public static String winItPageSubmitEvent() {
        return "winItSubmit";
    }

    public static String accountSettingsPath() {
        return "/members/myAccount/settings";
    }

    public static String accountLedgerPath() {
        return "/members/myAccount/ledger";
    }

    public static String preProfilerSurveysPath() {
        return "/surveys/profiler";
    }

    public static String recentActivityUrl() {
        return "/members/myAccount/activity";
    }
}
