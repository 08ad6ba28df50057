package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Accessors for app-wide settings. Because it extends Clearable, implementations also have to
 * support clearing.
 */
public interface AppPreferences extends Clearable {

    String getUserName();
    void setTutorialShown(boolean shown);
    String getAuthToken();
    float getVolume();
    boolean isLoggedIn();
    AuthScreen getThemeMode();
    String getDeviceId();
    void setVibrationEnabled(boolean enabled);
    boolean isAdsEnabled();
    void setPushEnabled(boolean enabled);
    void setPhone(String phone);
    void setAdsEnabled(boolean enabled);
    long getLastSyncTime();
    void setDeviceToken(String token);
    boolean isPremium();
    void setCompactView(boolean enabled);
    boolean isBiometricEnabled();
    String getReferralCode();
    void setNotificationsEnabled(boolean enabled);
    boolean isDataSaver();
    void setRemindersEnabled(boolean enabled);
    void setFirstLaunch(boolean firstLaunch);
    void setEmail(String email);
    void setRewardPoints(int points);
    void setSessionToken(String token);
    void setThemeMode(AuthScreen mode);
    boolean isDebugMode();
    boolean isOnboardingDone();
    void setDataSaverEnabled(boolean enabled);
    void setVolume(float volume);
    boolean isRegistered();
    boolean isVibrationEnabled();
    void setSoundEnabled(boolean enabled);
    int getRewardPoints();
    void setMuted(boolean muted);
    void setLastSyncTime(long timestamp);
    void setLocationEnabled(boolean enabled);
    boolean isLocationEnabled();
    void setBiometricEnabled(boolean enabled);
    String getLanguage();
    boolean isTutorialShown();
    boolean isMuted();
    /**
     * Only the locale is exposed as LiveData, so observers receive its changes. Every other value
     * has to be read again on demand.
     */
    LiveData<String> getLocaleLiveData();
    void setTrackingEnabled(boolean enabled);
    void setAnalyticsEnabled(boolean enabled);
    boolean isAudioEnabled();
    void setCountry(String country);
    boolean isCompactView();
    void setTrackingShown(boolean shown);
    boolean isRemindersEnabled();
    boolean isFirstLaunch();
}
