/*
 * Declares session and preference operations without implementing them. These include status
 * queries such as online, logged-in and first-launch, setters for single feature flags, and
 * generic boolean and int accessors keyed by string name. Several methods take a Joda-Time
 * DateTime to record or test state for a date. The interface extends Clearable, so implementers
 * also provide what that interface declares.
 */
package unnamed;

import org.joda.time.DateTime;

public interface SessionRequirement extends Clearable {
    boolean isOnline();

    boolean isLoggedIn();

    boolean isSubscribed();

    boolean isRegistered();

    boolean hasPendingSync();

    boolean isReady();

    boolean isDarkMode();

    boolean isEnabled();

    boolean isFirstLaunch();

    void setRated(boolean isRated);

    void setBooleanFlag(String flagName, boolean flagValue);

    boolean hasFlag(String flagName);

    boolean wasShownOn(DateTime date);

    void setStoredFlag(String flagName, boolean flagValue);

    int getCounter();

    void setCounter(int counterValue);

    boolean hasKey(String keyName);

    void setIntForKey(String keyName, int keyValue);

    int getIntForKey(String keyName);

    void setLastUpdatedFlag(DateTime date, boolean flagValue);

    boolean isDateExpired(DateTime date);

    boolean getBooleanForKey(String keyName);

    void setBooleanForKey(String keyName, boolean keyValue);

    void setDateFlagForDay(DateTime date, boolean flagValue);

    void setPromoShown(boolean shown);

    void setVibrationEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);

    void setPlaytimeInterstitialShown(boolean shown);

    void setOptIn(boolean optedIn);

    void setPushEnabled(boolean enabled);

    void setAnalyticsEnabled(boolean enabled);

    void setDebugMode(boolean enabled);

}
