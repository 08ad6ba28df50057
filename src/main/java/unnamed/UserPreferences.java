package unnamed;

import org.joda.time.DateTime;

/** The "stats" preference store (PreferenceStoreImpl), as ViewModelRegistry hands it out. */
public interface UserPreferences extends Clearable {
    boolean hasPendingSync();
    void setBooleanForKey(String key, boolean value);
    boolean isEnabled();
    boolean hasKey(String key);
    void setIntForKey(String key, int value);
    boolean isFirstLaunch();
    void setLastUpdatedFlag(DateTime date, boolean value);
    boolean isDateExpired(DateTime date);
    void setDebugMode(boolean enabled);
    void setDateFlagForDay(DateTime date, boolean value);
    void setPromoShown(boolean shown);
    void setPlaytimeInterstitialShown(boolean shown);
    void setVibrationEnabled(boolean state);
    void setBooleanFlag(String key, boolean rated);
    boolean wasShownOn(DateTime date);
    int getCounter();
    void setRated(boolean value);
    boolean isRegistered();
    void setOptIn(boolean value);
    boolean hasFlag(String key);
    void setStoredFlag(String key, boolean requested);
    void setCounter(int counter);
    boolean isLoggedIn();
    int getIntForKey(String key);
    void setNotificationsEnabled(boolean enabled);
    void setPushEnabled(boolean enabled);
    boolean isSubscribed();
    boolean isReady();
    boolean isDarkMode();
    boolean isOnline();
    boolean getBooleanForKey(String key);
    void setAnalyticsEnabled(boolean firstLaunch);
}
