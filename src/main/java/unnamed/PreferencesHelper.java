/*
 * Reads and writes app state in SharedPreferences. The state covers sign-up and refresh flags,
 * per-user counters and timestamps, per-day flags, the list of member IDs that have logged in, and
 * TV first-view values. Every write uses apply, which commits asynchronously while a read straight
 * after already sees the new value in memory. clearExpiredDailyFlags depends on the mark methods
 * putting the date after the last separator of each daily key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

/**
 * Static accessors for SharedPreferences values. Most keys are scoped to a user by appending
 * SEPARATOR and AppUtils.getConfigValue(). Daily flags also append today's date from
 * DateFormatUtils.isoDateFormatter. The Context parameters are never read.
 */
public class PreferencesHelper {

    /**
     * clearExpiredDailyFlags treats whatever follows the last occurrence of this separator as a
     * key's date.
     */
    public static final String SEPARATOR = "_";


    /**
     * A global key, not scoped to a user like most keys below.
     */
    public static void setSignedUp(SharedPreferences preferences, boolean isSignup) {
        preferences.edit().putBoolean("is_signup", isSignup).apply();
    }

    public static boolean isSignedUp(SharedPreferences preferences) {
        return preferences.getBoolean("is_signup", false);
    }


    public static void setScanSenseRefreshRequested(SharedPreferences preferences, boolean scanSenseRefreshRequested) {
        preferences.edit().putBoolean("is_scan_sense_refresh_requested", scanSenseRefreshRequested).apply();
    }

    public static boolean isScanSenseRefreshRequested(SharedPreferences preferences) {
        return preferences.getBoolean("is_scan_sense_refresh_requested", false);
    }


    /**
     * Defaults to true, so a user with no stored value counts as on their first home visit until
     * setFirstHomeAfterSignup stores false.
     */
    public static boolean isFirstHomeAfterSignup(Context context, SharedPreferences preferences) {
        return preferences.getBoolean("is_first_home_after_signup" + SEPARATOR + AppUtils.getConfigValue(), true);
    }

    /**
     * contains tells a stored value apart from the default true returned by
     * isFirstHomeAfterSignup.
     */
    public static boolean hasFirstHomeAfterSignupFlag(Context context, SharedPreferences preferences) {
        return preferences.contains("is_first_home_after_signup" + SEPARATOR + AppUtils.getConfigValue());
    }

    public static void setFirstHomeAfterSignup(Context context, SharedPreferences preferences, boolean isFirstHome) {
        // The key built here must match the one isFirstHomeAfterSignup reads, or the flag would
        // never be seen.
        String userId = AppUtils.getConfigValue();
        preferences.edit().putBoolean("is_first_home_after_signup" + SEPARATOR + userId, isFirstHome).apply();
    }

    public static int getHomeScreenVisitCount(Context context, SharedPreferences preferences) {
        return preferences.getInt("home_screen_visit_count" + SEPARATOR + AppUtils.getConfigValue(), 0);
    }

    public static boolean hasHomeScreenVisitCount(Context context, SharedPreferences preferences) {
        return preferences.contains("home_screen_visit_count" + SEPARATOR + AppUtils.getConfigValue());
    }

    public static void incrementHomeScreenVisitCount(Context context, SharedPreferences preferences) {
        String userId = AppUtils.getConfigValue();
        // A missing count reads as 0, so the first call stores 1 and the next stores 2.
        int value = getHomeScreenVisitCount(context, preferences) + 1;
        preferences.edit().putInt("home_screen_visit_count" + SEPARATOR + userId, value).apply();
    }

    /**
     * The key ends with today's date, so the flag reads false again on a new day without being
     * cleared. Old keys remain stored until clearExpiredDailyFlags removes them.
     */
    public static boolean isLeDialogSeenToday(Context context, SharedPreferences preferences) {
        return preferences.getBoolean("is_le_dialog_seen_today" + SEPARATOR + AppUtils.getConfigValue() + SEPARATOR +
                DateFormatUtils.isoDateFormatter.print(DateTime.now()), false);
    }

    public static void markLeDialogSeenToday(Context context, SharedPreferences preferences) {
        String userId = AppUtils.getConfigValue();
        // The date is taken at write time, so a call just before midnight marks the day that is
        // ending.
        preferences.edit().putBoolean("is_le_dialog_seen_today" + SEPARATOR + userId + SEPARATOR +
                DateFormatUtils.isoDateFormatter.print(DateTime.now()), true).apply();
    }

    public static int getLeShownTimes(Context context, SharedPreferences preferences) {
        return preferences.getInt("le_shown_times" + SEPARATOR + AppUtils.getConfigValue(), 0);
    }

    public static void incrementLeShownTimes(Context context, SharedPreferences preferences) {
        String userId = AppUtils.getConfigValue();
        // Builds on getLeShownTimes, so a missing value counts as 0 and the first call stores 1.
        preferences.edit().putInt("le_shown_times" + SEPARATOR + userId, getLeShownTimes(context, preferences) + 1).apply();
    }

    public static boolean isLeQuestionAnsweredToday(Context context, SharedPreferences preferences) {
        return preferences.getBoolean("is_le_question_answered_today" + SEPARATOR + AppUtils.getConfigValue() + SEPARATOR +
                DateFormatUtils.isoDateFormatter.print(DateTime.now()), false);
    }

    public static void markLeQuestionAnsweredToday(Context context, SharedPreferences preferences) {
        String userId = AppUtils.getConfigValue();
        preferences.edit().putBoolean("is_le_question_answered_today" + SEPARATOR + userId + SEPARATOR +
                DateFormatUtils.isoDateFormatter.print(DateTime.now()), true).apply();
    }

    public static long getLatestLeDialogTime(Context context, SharedPreferences preferences) {
        // Returns 0L when no time has been stored for this user.
        return preferences.getLong("latest_le_dialog_time" + SEPARATOR + AppUtils.getConfigValue(), 0L);
    }

    public static void setLatestLeDialogTime(Context context, SharedPreferences preferences, long time) {
        String userId = AppUtils.getConfigValue();
        preferences.edit().putLong("latest_le_dialog_time" + SEPARATOR + userId, time).apply();
    }

    /** Whether the surveys screen's prompt has been shown to this member. */
    public static boolean isPromptShown(Context context, SharedPreferences preferences) {
        return preferences.getBoolean("is_survey_prompt_shown" + SEPARATOR + AppUtils.getConfigValue(), false);
    }

    public static void setPromptShown(Context context, SharedPreferences preferences) {
        String userId = AppUtils.getConfigValue();
        preferences.edit().putBoolean("is_survey_prompt_shown" + SEPARATOR + userId, true).apply();
    }

    /** Remembers the screen a Learn & Earn follow-up was opened from (app default preferences). */
    public static void saveScreenName(Context context, String screenName) {
        // Uses context to open the default preferences file, unlike the other methods, which write
        // to the SharedPreferences they are given.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("latest_le_screen_name", screenName).apply();
    }

    /**
     * Boxes the primitive result of getBoolean, so the value is never null.
     */
    public static Boolean isArcadeVisited(SharedPreferences preferences) {
        return preferences.getBoolean("has_arcade_been_visited" + SEPARATOR + AppUtils.getConfigValue(), false);
    }

    public static void setArcadeVisited(SharedPreferences preferences, boolean hasVisited) {
        String userId = AppUtils.getConfigValue();
        preferences.edit().putBoolean("has_arcade_been_visited" + SEPARATOR + userId, hasVisited).apply();
    }

    /**
     * True when memberId is absent from the stored list, including when the list is empty or its
     * JSON cannot be parsed.
     */
    public static boolean isNewLoggedInUser(SharedPreferences preferences, String memberId) {
        ArrayList<String> users = getLoggedInUsers(preferences);

        return !containsString(users, memberId);
    }

    public static boolean isScanSenseProductScannedToday(SharedPreferences preferences, String code) {
        // The key is scoped by user, product code and date, so the same code reads false for
        // another user or on another day.
        return preferences.getBoolean("is_scan_sense_product_scanned_today" + SEPARATOR + AppUtils.getConfigValue() + SEPARATOR +
                code + SEPARATOR + DateFormatUtils.isoDateFormatter.print(DateTime.now()), false);
    }

    public static void markScanSenseProductScannedToday(SharedPreferences preferences, String code) {
        String userId = AppUtils.getConfigValue();
        preferences.edit().putBoolean("is_scan_sense_product_scanned_today" + SEPARATOR + userId + SEPARATOR +
                code + SEPARATOR + DateFormatUtils.isoDateFormatter.print(DateTime.now()), true).apply();
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a null target matches a null entry; a null
     * list yields false.
     */
    public static boolean containsString(List<String> source, String target) {
        if (source == null) {
            return false;
        }

        for (int i = 0; i < source.size(); i++) {
            if (TextUtils.equals(source.get(i), target)) {
                return true;
            }
        }

        return false;
    }

    public static void addLoggedInUser(SharedPreferences preferences, String memberId) {
        // Null or empty IDs are ignored and nothing is written.
        if (TextUtils.isEmpty(memberId)) {
            return;
        }

        ArrayList<String> users = getLoggedInUsers(preferences);
        // Skips IDs already present, so this method never adds a duplicate.
        if (!containsString(users, memberId)) {
            users.add(memberId);
        }

        SharedPreferences.Editor editor = preferences.edit();
        // The whole list is rewritten as one JSON string on each call.
        editor.putString("loggedInUsersList", GsonProvider.getGson().toJson(users));
        editor.apply();
    }

    public static void consumeBoolean(Boolean object) {

    }


    public static void clearExpiredDailyFlags(SharedPreferences preferences) {
        // Removals go through the editor and only take effect at apply, so the key set is not
        // changed during the loop.
        Set<String> flags = preferences.getAll().keySet();
        SharedPreferences.Editor editor = preferences.edit();
        DateTime today = DateTime.now();

        for (String flag : flags) {
            if (flag != null && (flag.startsWith("is_le_dialog_seen_today") ||
                    flag.startsWith("is_le_question_answered_today") ||
                    flag.startsWith("has_arcade_been_visited") ||
                    flag.startsWith("is_scan_sense_product_scanned_today"))) {
                try {
                    // For a daily key written by the mark methods, the text after the last
                    // separator is the formatted date.
                    int indexLast = flag.lastIndexOf(PreferencesHelper.SEPARATOR);
                    if (-1 < indexLast) {
                        String dateStr = flag.substring(indexLast + 1);
                        // A suffix that is not a valid date makes this throw, and the catch below
                        // skips that key.
                        DateTime date = DateFormatUtils.isoDateFormatter.parseDateTime(dateStr);
                        // Compares dates only, so keys dated before today are removed and today's
                        // key is kept whatever the time.
                        if (DateTimeComparator.getDateOnlyInstance().compare(date, today) < 0) {
                            editor.remove(flag);
                        }
                    }
                } catch (Exception e) {
                    // This will handle invalid date formats
                }
            }
        }
        // A single apply commits all removals together.
        editor.apply();
    }

    public static ArrayList<String> getLoggedInUsers(SharedPreferences preferences) {
        ArrayList<String> users;

        // A JSON array string written by addLoggedInUser; null when nothing has been stored.
        String serialized = preferences.getString("loggedInUsersList", null);

        if (TextUtils.isEmpty(serialized)) {
            users = new ArrayList<>();
        } else {
            try {
                // Gson fills a raw ArrayList, so JSON strings come back as String elements.
                // Malformed JSON falls back to an empty list.
                users = GsonProvider.getGson().fromJson(serialized, ArrayList.class);
            } catch (Exception e) {
                users = new ArrayList<>();
            }
        }
        return users;
    }

    // Survey screen: survey cache, Learn and Earn load counter and cached poll, survey prompt.

    public static void resetSurveyCache(Context context, SharedPreferences preferences) {
        // Removes the key outright, so later reads get their default.
        preferences.edit().remove("survey_cache" + SEPARATOR + AppUtils.getConfigValue()).apply();
    }

    public static int getLearnAndEarnLoadCount(Context context, SharedPreferences preferences) {
        return preferences.getInt("le_load_count" + SEPARATOR + AppUtils.getConfigValue(), 0);
    }

    public static void incrementLearnAndEarnLoadCount(Context context, SharedPreferences preferences) {
        String userId = AppUtils.getConfigValue();
        preferences.edit().putInt("le_load_count" + SEPARATOR + userId, getLearnAndEarnLoadCount(context, preferences) + 1).apply();
    }

    public static void resetLearnAndEarnCallCount(Context context, SharedPreferences preferences) {
        // Removes the key incrementLearnAndEarnLoadCount writes, so the next increment stores 1.
        preferences.edit().remove("le_load_count" + SEPARATOR + AppUtils.getConfigValue()).apply();
    }

    /** Forgets the last Learn and Earn poll and survey kept by the question screen. */
    public static void resetLearnAndEarnCache(Context context, SharedPreferences preferences) {
        // These keys carry no user suffix, so they are cleared whatever member is signed in.
        preferences.edit().remove("latest_le_poll_id").remove("latest_le_question_id").remove("latest_le_survey_url")
                .remove("latest_le_survey_title").remove("latest_le_survey_type").apply();
    }

    public static boolean isSurveyPromptDismissed(Context context, SharedPreferences preferences) {
        return preferences.getBoolean("is_survey_prompt_dismissed" + SEPARATOR + AppUtils.getConfigValue(), false);
    }

    public static boolean hasSurveyVisitCount(Context context, SharedPreferences preferences) {
        // Tells a stored count apart from the 0 default returned by getSurveyVisitCount.
        return preferences.contains("survey_visit_count" + SEPARATOR + AppUtils.getConfigValue());
    }

    public static int getSurveyVisitCount(Context context, SharedPreferences preferences) {
        return preferences.getInt("survey_visit_count" + SEPARATOR + AppUtils.getConfigValue(), 0);
    }

    // TV: the first view of the day (then no ad waterfall) and the first view ever (bonus video).

    public static void saveFirstView(Context context, SharedPreferences preferences, boolean firstViewOfDay) {
        // A global key, not scoped to a user.
        preferences.edit().putBoolean("first_view_of_day", firstViewOfDay).apply();
    }

    public static boolean shouldShowWaterfall(Context context, SharedPreferences preferences) {
        // Reads the key saveFirstView writes; false when it was never saved.
        return preferences.getBoolean("first_view_of_day", false);
    }

    public static void setWaterfallShown(Context context, SharedPreferences preferences, boolean firstViewOfDay) {
        // Delegates to saveFirstView, so both methods write first_view_of_day.
        saveFirstView(context, preferences, firstViewOfDay);
    }

    public static void saveFirstViewAmount(Context context, SharedPreferences preferences, String amount) {
        preferences.edit().putString("first_view_ever_amount", amount).apply();
    }

    public static void saveFirstViewUrl(Context context, SharedPreferences preferences, String url) {
        preferences.edit().putString("first_view_ever_url", url).apply();
    }

    public static String getFirstViewVideoUrl(Context context, SharedPreferences preferences) {
        return preferences.getString("first_view_ever_url", null);
    }

    public static String getFirstViewVideoId(Context context, SharedPreferences preferences) {
        // Returns null when the key is absent.
        return preferences.getString("first_view_ever_video_id", null);
    }

    public static void saveFirstViewPending(Context context, SharedPreferences preferences, boolean pending) {
        preferences.edit().putBoolean("first_view_ever_pending", pending).apply();
    }

    public static boolean isFirstViewEver(Context context, SharedPreferences preferences) {
        // Reads the flag written by saveFirstViewPending; false when it was never saved.
        return preferences.getBoolean("first_view_ever_pending", false);
    }
}
