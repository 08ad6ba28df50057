/*
 * Keeps three user traits in step with SharedPreferences: the joined names of split tests in
 * variation 1, whether the user is activated, and whether GPS is completed. It stamps them onto
 * the next Google Analytics hit as a new session. startListening registers for changes and seeds
 * the two booleans. onSharedPreferenceChanged updates a trait and raises newSessionPending only
 * when its value really changes. Whichever apply method runs first afterwards consumes that shared
 * flag, so one hit carries the new session and dimensions 2 to 4. setUserProperties copies the
 * same values to Firebase Analytics.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.SplitTestData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalyticsSessionTracker implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Starts true, so the first hit of any type opens a session and carries the dimensions.
     */
    public boolean newSessionPending = true;
    public boolean gpsCompleted = false;
    public boolean userActivated = false;
    /**
     * Comma-joined, sorted "[name]" entries; null until a split_test_data change arrives, since
     * startListening reads only the booleans.
     */
    public String splitTests = null;

    /**
     * Adds the new-session marker and dimensions 2 (split tests), 3 (activated) and 4 (GPS
     * completed) only while a session is pending, then clears the flag; otherwise the builder
     * comes back untouched. The three methods below do the same for their builder types and share
     * this flag.
     */
    public HitBuilders.EventBuilder applyEventDimensions(HitBuilders.EventBuilder builder) {
        if (newSessionPending) {
            builder
                    .setNewSession()
                    .setCustomDimension(2, splitTests)
                    .setCustomDimension(3, Boolean.toString(userActivated))
                    .setCustomDimension(4, Boolean.toString(gpsCompleted));
            newSessionPending = false;
        }
        return builder;
    }

    public HitBuilders.ExceptionBuilder applyExceptionDimensions(HitBuilders.ExceptionBuilder builder) {
        if (newSessionPending) {
            builder
                    .setNewSession()
                    .setCustomDimension(2, splitTests)
                    .setCustomDimension(3, Boolean.toString(userActivated))
                    .setCustomDimension(4, Boolean.toString(gpsCompleted));
            newSessionPending = false;
        }
        return builder;
    }

    public HitBuilders.ScreenViewBuilder applyScreenViewDimensions(HitBuilders.ScreenViewBuilder builder) {
        if (newSessionPending) {
            builder
                    .setNewSession()
                    .setCustomDimension(2, splitTests)
                    .setCustomDimension(3, Boolean.toString(userActivated))
                    .setCustomDimension(4, Boolean.toString(gpsCompleted));
            newSessionPending = false;
        }
        return builder;
    }

    public HitBuilders.TimingBuilder applyTimingDimensions(HitBuilders.TimingBuilder builder) {
        if (newSessionPending) {
            builder
                    .setNewSession()
                    .setCustomDimension(2, splitTests)
                    .setCustomDimension(3, Boolean.toString(userActivated))
                    .setCustomDimension(4, Boolean.toString(gpsCompleted));
            newSessionPending = false;
        }
        return builder;
    }

    /**
     * Leaves newSessionPending alone, so calling it does not change which analytics hit starts a
     * session.
     */
    public void setUserProperties(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.setUserProperty("split_tests", splitTests);
        firebaseAnalytics.setUserProperty("is_active", Boolean.toString(userActivated));
        firebaseAnalytics.setUserProperty("is_gps_complete", Boolean.toString(gpsCompleted));
    }

    public void stopListening() {
        InboxDollarsApplication.instance.getPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    public void startListening() {
        SharedPreferences pref = InboxDollarsApplication.instance.getPreferences();
        pref.registerOnSharedPreferenceChangeListener(this);

        gpsCompleted = pref.getBoolean("isGPScompleted", false);
        userActivated = pref.getBoolean("isUserActivated", false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("isGPScompleted".equals(key)) {
            // The current field is the default, so a missing key reads as no change.
            boolean newGpsCompleted = sharedPreferences.getBoolean("isGPScompleted", gpsCompleted);
            if (newGpsCompleted != gpsCompleted) {
                gpsCompleted = newGpsCompleted;
                newSessionPending = true;
            }
        } else if ("isUserActivated".equals(key)) {
            boolean newUserActivated = sharedPreferences.getBoolean("isUserActivated", userActivated);
            if (newUserActivated != userActivated) {
                userActivated = newUserActivated;
                newSessionPending = true;
            }
        } else if ("split_test_data".equals(key)) {
            // Gson returns null for the empty default, which the null check below treats as no
            // tests.
            String rawTests = sharedPreferences.getString("split_test_data", "");

            Type listType = new TypeToken<ArrayList<SplitTestData>>() {
            }.getType();
            // This local shadows the field, which is written through this.splitTests below.
            ArrayList<SplitTestData> splitTests = GsonProvider.getGson().fromJson(rawTests, listType);

            List<String> splitTestStrings = new ArrayList<>();
            // Collect the tests whose variation is 1.
            if (splitTests != null) {
                for (SplitTestData test : splitTests) {
                    try {
                        // A null or non-numeric id throws NumberFormatException and that test is
                        // skipped. Example: B "1", A "1", C "2", D "x" give "[B]", "[A]", sorted
                        // and joined to "[A],[B]".
                        int variationId = Integer.parseInt(test.getVariationId());
                        if (variationId == 1)
                            splitTestStrings.add("[" + test.getTestName() + "]");
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            // Sort so the same set of tests always gives the same string and doesn't trigger a new session
            Collections.sort(splitTestStrings);

            String joinedSplitTests = TextUtils.join(",", splitTestStrings);
            // An empty list joins to "", which differs from the initial null, so the first
            // split_test_data change always raises a new session.
            if (!joinedSplitTests.equals(this.splitTests)) {
                this.splitTests = joinedSplitTests;
                newSessionPending = true;
            }
        }
    }
}
