/*
 * Sends user and event properties to Heap analytics in response to events posted on the bus from
 * BusProvider. getInstance creates the single instance on first use and registers it with the bus,
 * so the Subscribe handlers run only after some call to getInstance. Home info sets user
 * properties, a member id sets the identity and the logged-in flag, sign-up sets the referral
 * flag, and logout clears the identity and that flag.
 */
package unnamed;

import android.text.TextUtils;

import com.heapanalytics.android.Heap;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.SignUpEvent;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class HeapTracker {

    public static final String AFFILIATE_ID_KEY = "affiliateID";
    public static final String SUB_AFFILIATE_KEY = "subAffiliate";

    public static final String SIGNUP_DATE_KEY = "signupDate";

    public static final String MOD20_KEY = "mod20";

    public static final String HAS_ACTIVATED_KEY = "hasActivated";

    public static final String PROFILE_SURVEY_COMPLETE_KEY = "isProfileSurveyComplete";

    public static final String IS_APP_KEY = "Is App";

    public static final String IS_MOBILE_KEY = "Is Mobile";

    public static final String IS_REFERRAL_SIGNUP_KEY = "Is Referral Signup";

    public static final String LOGGED_IN_KEY = "Logged in";

    public static HeapTracker instance;

    /**
     * Not synchronized; every call, not only the first, adds the app and mobile event properties
     * again.
     */
    public static HeapTracker getInstance() {
        if (instance == null) {
            instance = new HeapTracker();
            BusProvider.getBus().register(instance);
        }

        Map<String, String> properties = new HashMap<>();
        properties.put(IS_APP_KEY, Boolean.toString(true));
        properties.put(IS_MOBILE_KEY, Boolean.toString(true));

        Heap.addEventProperties(properties);

        return instance;
    }

    @Subscribe
    public void onHomeInfoLoaded(final HomeInfoLoadedEvent event) {

        HomeInfo homeInfo = event.getHomeInfo();
        if (homeInfo == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        // Values are stored as strings, such as "true" or "false" from Boolean.toString.
        properties.put(HAS_ACTIVATED_KEY, Boolean.toString(homeInfo.isActive()));
        properties.put(PROFILE_SURVEY_COMPLETE_KEY, Boolean.toString(homeInfo.isActive()));
        properties.put(MOD20_KEY, homeInfo.getMod20());

        // Example: a day number of "30" gives a signup date 30 days before now, printed with
        // compactDateFormatter; a null or non-numeric value throws NumberFormatException, so the
        // signup date is left out while the other properties are still sent.
        String daysAgoStr = homeInfo.getMembershipDayNumber();
        try {
            // Get signup date from n of days ago
            int daysAgo = Integer.parseInt(daysAgoStr);
            DateTime signUpDate = DateTime.now().minusDays(daysAgo);
            String signupDateStr = DateFormatUtils.compactDateFormatter.print(signUpDate);
            properties.put(SIGNUP_DATE_KEY, signupDateStr);
        } catch (NumberFormatException ignored) {
        }

        Heap.addUserProperties(properties);
    }

    @Subscribe
    public void onMemberIdReceived(final MemberIdEvent event) {
        Map<String, String> properties = new HashMap<>();
        properties.put(LOGGED_IN_KEY, Boolean.toString(true));

        Heap.addEventProperties(properties);

        String memberId = event.getMemberId();
        if (!TextUtils.isEmpty(memberId)) {
            // Every occurrence of "IBD" is removed before identifying, so "IBD123" becomes "123";
            // a null or empty id sets the logged-in flag but no identity.
            Heap.identify(memberId.replace("IBD", ""));
        }
    }

    @Subscribe
    public void onSignUpCompleted(final SignUpEvent event) {
        String authToken = ViewModelRegistry.get(AppPreferences.class).getReferrerId();
        // The flag is true when the stored referrer id is null or empty.
        boolean isReferralSignup = TextUtils.isEmpty(authToken);

        Map<String, String> properties = new HashMap<>();
        properties.put(IS_REFERRAL_SIGNUP_KEY, Boolean.toString(isReferralSignup));

        Heap.addEventProperties(properties);
    }

    @Subscribe
    public void onUserLoggedOut(final ActivityHolder event) {
        Map<String, String> properties = new HashMap<>();
        properties.put(LOGGED_IN_KEY, Boolean.toString(false));

        Heap.addEventProperties(properties);

        Heap.resetIdentity();
        Heap.removeEventProperty(IS_REFERRAL_SIGNUP_KEY);
    }
}
