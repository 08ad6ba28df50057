package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

/**
 * Wraps the "stats" preferences file. Keys come from PreferenceKey.buildKey, and several methods
 * share one stored key: setVibrationEnabled/hasPendingSync, setDebugMode/isEnabled,
 * setAnalyticsEnabled/isFirstLaunch, setRated/isReady, setOptIn/isSubscribed,
 * setPushEnabled/isLoggedIn, setNotificationsEnabled/isRegistered, setPromoShown/isDarkMode,
 * setPlaytimeInterstitialShown/isOnline.
 */
public class PreferenceStoreImpl implements SessionRequirement {

    public static final String PREFS_NAME = "stats";
    /**
     * 0 is Context.MODE_PRIVATE.
     */
    public static final int PREFS_MODE = 0;
    public static final boolean DEFAULT_NPS_REQUESTED = false;
    public static final boolean DEFAULT_NPS_SHOWN = false;
    public static final boolean DEFAULT_REFER_FRIENDS_PROMOTION_REQUESTED = false;
    public static final boolean DEFAULT_REFER_FRIENDS_PROMOTION_SHOWN = false;
    public static final boolean DEFAULT_XP_REWARDS_VISITED = false;
    public static final boolean DEFAULT_HEADER_NOTIFICATION_SHOWN = false;
    public static final boolean DEFAULT_ARCADE_WIN_PROMO_SHOWN = false;
    public static final boolean DEFAULT_FIRST_TIME_PLAYER = true;
    public static final boolean DEFAULT_TV_DOUBLEXP_PROMO = false;
    public static final boolean DEFAULT_SCAN_SENSE_SHOWN = false;
    public static final String DEFAULT_STRING = null;
    public static final boolean DEFAULT_PERMISSION_RATIONALE = false;
    public static final int DEFAULT_INT = 0;
    public static final boolean DEFAULT_CHECKLIST_COMPLETED = false;
    public static final boolean DEFAULT_PLAYTIME_INTERSTITIAL_SHOWN = false;

    public static PreferenceStoreImpl instance;
    /**
     * This initializer reads appContext, so no instance may be created before the application
     * context is set.
     */
    public SharedPreferences preferences = InboxDollarsApplication.appContext.getSharedPreferences(PREFS_NAME, PREFS_MODE);

    public static SessionRequirement getInstance() {
        if (instance == null) {
            instance = new PreferenceStoreImpl();
        }
        return instance;
    }

    @Override
    public boolean hasPendingSync() {
        return preferences.getBoolean(PreferenceKey.REFER_FRIENDS_PROMOTION_REQUESTED.buildKey(AppUtils.getConfigString()), false);
    }

    @Override
    public void setBooleanForKey(String key, boolean value) {
        // The key is scoped by the caller's key only, with no config string, e.g.
        // "should_show_permission_rationale_k". getBooleanForKey reads it back.
        preferences.edit().putBoolean(PreferenceKey.SHOULD_SHOW_PERMISSION_RATIONALE.buildKey(key), value).apply();
    }

    @Override
    public boolean isEnabled() {
        // CHECKLIST_GAMES_COMPLETED is not kept on clear(), so this returns false again after a
        // clear.
        return preferences.getBoolean(PreferenceKey.CHECKLIST_GAMES_COMPLETED.buildKey(), false);
    }

    @Override
    public boolean hasKey(String key) {
        // For config "c1" and key "k" the stored name is "nps_requested_c1_k". setStoredFlag
        // writes it.
        return preferences.getBoolean(PreferenceKey.NSP_REQUESTED.buildKey(AppUtils.getConfigString(), key), false);
    }

    @Override
    public void setIntForKey(String key, int value) {
        preferences.edit().putInt(PreferenceKey.SCREEN_COUNT.buildKey(AppUtils.getConfigString(), key), value).apply();
    }

    @Override
    public boolean isFirstLaunch() {
        return preferences.getBoolean(PreferenceKey.SHOULD_SHOW_PERMISSION_RATIONALE_DEFAULT.buildKey(), false);
    }

    @Override
    public void setLastUpdatedFlag(DateTime date, boolean value) {
        // The date printed by isoDateFormatter is part of the key, so each day gets its own flag.
        // Both DAILY_* keys are removed by clear().
        preferences.edit().putBoolean(PreferenceKey.DAILY_LIST_SHOWN.buildKey(AppUtils.getConfigString(), DateFormatUtils.isoDateFormatter.print(date)), value).apply();
    }

    @Override
    public boolean isDateExpired(DateTime date) {
        return preferences.getBoolean(PreferenceKey.DAILY_LIST_SHOWN.buildKey(AppUtils.getConfigString(), DateFormatUtils.isoDateFormatter.print(date)), false);
    }

    @Override
    public void setDebugMode(boolean enabled) {
        preferences.edit().putBoolean(PreferenceKey.CHECKLIST_GAMES_COMPLETED.buildKey(), enabled).apply();
    }

    @Override
    public void setDateFlagForDay(DateTime date, boolean value) {
        preferences.edit().putBoolean(PreferenceKey.DAILY_GOAL_SHOWN.buildKey(AppUtils.getConfigString(), DateFormatUtils.isoDateFormatter.print(date)), value).apply();
    }

    @Override
    public void setPromoShown(boolean shown) {
        preferences.edit().putBoolean(PreferenceKey.CHECKLIST_VIDEOS_COMPLETED.buildKey(), shown).apply();
    }

    @Override
    public void setPlaytimeInterstitialShown(boolean shown) {
        preferences.edit().putBoolean(PreferenceKey.PLAYTIME_INTERSTITIAL_SHOWN.buildKey(), shown).apply();
    }

    @Override
    public void setVibrationEnabled(boolean state) {
        preferences.edit().putBoolean(PreferenceKey.REFER_FRIENDS_PROMOTION_REQUESTED.buildKey(AppUtils.getConfigString()), state).apply();
    }

    @Override
    public void setBooleanFlag(String key, boolean rated) {
        preferences.edit().putBoolean(PreferenceKey.NPS_SHOW.buildKey(AppUtils.getConfigString(), key), rated).apply();
    }

    @Override
    public boolean wasShownOn(DateTime date) {
        return preferences.getBoolean(PreferenceKey.DAILY_GOAL_SHOWN.buildKey(AppUtils.getConfigString(), DateFormatUtils.isoDateFormatter.print(date)), false);
    }

    @Override
    public int getCounter() {
        return preferences.getInt(PreferenceKey.ARCADE_VISITS.buildKey(), DEFAULT_INT);
    }

    @Override
    public void setRated(boolean value) {
        preferences.edit().putBoolean(PreferenceKey.SHOULD_SHOW_CHECKLIST.buildKey(), value).apply();
    }

    @Override
    public boolean isRegistered() {
        return preferences.getBoolean(PreferenceKey.SCAN_SENSE_SHOWN.buildKey(AppUtils.getConfigString()), false);
    }

    @Override
    public void setOptIn(boolean value) {
        preferences.edit().putBoolean(PreferenceKey.REFER_FRIENDS_PROMOTION_SHOWN.buildKey(AppUtils.getConfigString()), value).apply();
    }

    /**
     * Removes every entry unless its name starts with the keyName of a PreferenceKey that has
     * keptOnClear set. Names that match no PreferenceKey are removed too.
     */
    @Override
    public void clear() {
        Map<String, ?> stats = preferences.getAll();
        SharedPreferences.Editor editor = preferences.edit();
        List<PreferenceKey> prefKeys = Arrays.asList(PreferenceKey.values());
        StreamSupport.stream(stats.entrySet())
                .map(Map.Entry::getKey)
                .filter(value -> !TextUtils.isEmpty(value))
                .map(
                        (value) -> {
                            // The first matching prefix in declaration order decides. If one
                            // keyName is a prefix of another with a different keptOnClear, moving
                            // constants around changes the result. Matching is plain startsWith,
                            // so "screen_count" would also match "screen_countdown".
                            Optional<PreferenceKey> strOption = StreamSupport.stream(prefKeys)
                                    .filter(
                                            (key) ->
                                                    value.startsWith(
                                                            PreferenceKey.getKeyName(key)))
                                    .findFirst();

                            return new Pair<>(value, strOption);
                        })
                .forEach(
                        (pair) -> {
                            if (pair.second == null
                                    || !pair.second.isPresent()
                                    || !PreferenceKey.isKeptOnClear(pair.second.get())) {
                                editor.remove(pair.first);
                            }
                        });

        // All removals are applied in one batch. apply() writes to disk asynchronously.
        editor.apply();
    }

    @Override
    public boolean hasFlag(String key) {
        return preferences.getBoolean(PreferenceKey.NPS_SHOW.buildKey(AppUtils.getConfigString(), key), false);
    }

    @Override
    public void setStoredFlag(String key, boolean requested) {
        preferences.edit().putBoolean(PreferenceKey.NSP_REQUESTED.buildKey(AppUtils.getConfigString(), key), requested).apply();
    }

    @Override
    public void setCounter(int counter) {
        preferences.edit().putInt(PreferenceKey.ARCADE_VISITS.buildKey(), counter).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return preferences.getBoolean(PreferenceKey.XP_REWARDS_VISITED.buildKey(AppUtils.getConfigString()), false);
    }

    @Override
    public int getIntForKey(String key) {
        return preferences.getInt(PreferenceKey.SCREEN_COUNT.buildKey(AppUtils.getConfigString(), key), DEFAULT_INT);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(PreferenceKey.SCAN_SENSE_SHOWN.buildKey(AppUtils.getConfigString()), enabled).apply();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(PreferenceKey.XP_REWARDS_VISITED.buildKey(AppUtils.getConfigString()), enabled).apply();
    }

    @Override
    public boolean isSubscribed() {
        return preferences.getBoolean(PreferenceKey.REFER_FRIENDS_PROMOTION_SHOWN.buildKey(AppUtils.getConfigString()), false);
    }

    @Override
    public boolean isReady() {
        // Unlike the other flags, this one reads true when it has never been written.
        return preferences.getBoolean(PreferenceKey.SHOULD_SHOW_CHECKLIST.buildKey(), true);
    }

    @Override
    public boolean isDarkMode() {
        return preferences.getBoolean(PreferenceKey.CHECKLIST_VIDEOS_COMPLETED.buildKey(), false);
    }

    @Override
    public boolean isOnline() {
        return preferences.getBoolean(PreferenceKey.PLAYTIME_INTERSTITIAL_SHOWN.buildKey(), false);
    }

    @Override
    public boolean getBooleanForKey(String key) {
        // With no per-key value stored, this falls back to the global default that isFirstLaunch
        // reads.
        return preferences.getBoolean(PreferenceKey.SHOULD_SHOW_PERMISSION_RATIONALE.buildKey(key), isFirstLaunch());
    }

    @Override
    public void setAnalyticsEnabled(boolean firstLaunch) {
        preferences.edit().putBoolean(PreferenceKey.SHOULD_SHOW_PERMISSION_RATIONALE_DEFAULT.buildKey(), firstLaunch).apply();
    }

    /**
     * keyName is the stored prefix, and keptOnClear decides whether clear() keeps entries with
     * that prefix. Renaming a keyName strands the data already stored under the old name.
     */
    public enum PreferenceKey {
        NSP_REQUESTED("nps_requested", true),
        NPS_SHOW("nps_shown", true),
        SCREEN_COUNT("screen_count", true),
        REFER_FRIENDS_PROMOTION_REQUESTED("refer_friends_promotion_requested", true),
        REFER_FRIENDS_PROMOTION_SHOWN("refer_friends_promotion_shown", true),
        XP_REWARDS_VISITED("xp_rewards_visited", true),
        HEADER_NOTIFICATION_SHOWN("header_notification_shown", true),
        ARCADE_WIN_PROMO_SHOWN("arcade_win_promo_shown", true),
        FIRST_TIME_PLAYER("first_time_player", true),
        TV_DOUBLEXP_PROMO("tv_doublexp_promo", true),
        SCAN_SENSE_SHOWN("scan_sense_shown", true),
        SHOULD_SHOW_PERMISSION_RATIONALE("should_show_permission_rationale", true),
        SHOULD_SHOW_PERMISSION_RATIONALE_DEFAULT(
            "should_show_permission_rationale_default", true),
        SHOULD_SHOW_CHECKLIST("should_show_checklist", true),
        CHECKLIST_GAMES_COMPLETED("checklist_games_completed", false),
        CHECKLIST_VIDEOS_COMPLETED("checklist_videos_completed", false),
        PLAYTIME_INTERSTITIAL_SHOWN("playtime_interstitial_shown", true),
        ARCADE_VISITS("arcade_visits", true),
        DAILY_GOAL_SHOWN("daily_goal_shown", false),
        DAILY_LIST_SHOWN("daily_list_shown", false);

        public static final String SEPARATOR = "_";

        public String keyName;
        public boolean keptOnClear;

        PreferenceKey(String keyName, boolean keptOnClear) {
            this.keyName = keyName;
            this.keptOnClear = keptOnClear;
        }

        /**
         * Lists the same constants in the same order as values(). clear() iterates values(), not
         * this array.
         */
        public static PreferenceKey[] allKeys() {
            return new PreferenceKey[] {
                NSP_REQUESTED,
                NPS_SHOW,
                SCREEN_COUNT,
                REFER_FRIENDS_PROMOTION_REQUESTED,
                REFER_FRIENDS_PROMOTION_SHOWN,
                XP_REWARDS_VISITED,
                HEADER_NOTIFICATION_SHOWN,
                ARCADE_WIN_PROMO_SHOWN,
                FIRST_TIME_PLAYER,
                TV_DOUBLEXP_PROMO,
                SCAN_SENSE_SHOWN,
                SHOULD_SHOW_PERMISSION_RATIONALE,
                SHOULD_SHOW_PERMISSION_RATIONALE_DEFAULT,
                SHOULD_SHOW_CHECKLIST,
                CHECKLIST_GAMES_COMPLETED,
                CHECKLIST_VIDEOS_COMPLETED,
                PLAYTIME_INTERSTITIAL_SHOWN,
                ARCADE_VISITS,
                DAILY_GOAL_SHOWN,
                DAILY_LIST_SHOWN
            };
        }

        public static boolean isKeptOnClear(PreferenceKey key) {
            return key.keptOnClear;
        }

        public static String getKeyName(PreferenceKey key) {
            return key.keyName;
        }

        public String buildKey(String... ids) {
            // ARCADE_VISITS.buildKey() gives "arcade_visits". NPS_SHOW.buildKey("c1", "k") gives
            // "nps_shown_c1_k".
            return ArrayTools.isEmpty(ids)
                    ? this.keyName
                    : this.keyName + "_" + TextUtils.join("_", ids);
        }
    }
}
