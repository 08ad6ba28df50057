package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

/**
 * Facts about the member's use of the app kept on the device. The launch count is stored as a
 * decimal string (callers parse it) and grows by one each time recordLaunch is called, which the
 * app start is meant to do once per launch.
 */
public class UserProfile {

    private static final String PREFS = "user_profile";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    private static UserProfile instance;

    public static synchronized UserProfile getInstance() {
        if (instance == null) {
            instance = new UserProfile();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return InboxDollarsApplication.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** How many times the app has been launched, "0" before the first recorded launch. */
    public String getLaunchCount() {
        return prefs().getString(KEY_LAUNCH_COUNT, "0");
    }

    /** Counts one more launch. */
    public synchronized void recordLaunch() {
        int count;
        try {
            count = Integer.parseInt(getLaunchCount());
        } catch (NumberFormatException e) {
            count = 0;
        }
        prefs().edit().putString(KEY_LAUNCH_COUNT, Integer.toString(count + 1)).apply();
    }
}
