// Stand-in for the Sense360 location-survey SDK's public API (its core is not in the tree and not served):
// keeps what the app sets (start, survey notifications, preferences, foreground service, user id) on the
// device; nothing is sent and no location is collected.
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.surveys.external.InvalidNotificationPrefsException;
import com.talvato.android.quinoa.lib.surveys.external.NotificationPrefs;
import com.talvato.android.quinoa.lib.users.external.InvalidThirdPartyUserIdException;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;

public final class Sense360 {
    private static boolean sStarted;
    private static boolean sSurveyNotificationsEnabled;
    private static int sSurveyNotificationIconId;
    private static NotificationPrefs sNotificationPrefs;
    private static ForegroundServiceConfig sForegroundServiceConfig;
    private static String sThirdPartyUserId;

    private Sense360() {
    }

    public static synchronized void start(Context context, boolean showForegroundNotification) {
        sStarted = true;
    }

    public static synchronized void setNotificationPreferences(Context context, NotificationPrefs prefs)
            throws InvalidNotificationPrefsException {
        if (prefs == null) {
            throw new InvalidNotificationPrefsException("Notification preferences are required");
        }
        sNotificationPrefs = prefs;
    }

    public static synchronized ForegroundServiceConfig getForegroundServiceDetails(Context context) {
        return sForegroundServiceConfig;
    }

    public static synchronized void updateForegroundService(Context context, ForegroundServiceConfig config) {
        sForegroundServiceConfig = config;
    }

    public static synchronized void passThirdPartyUserId(Context context, String userId)
            throws InvalidThirdPartyUserIdException {
        if (TextUtils.isEmpty(userId)) {
            throw new InvalidThirdPartyUserIdException("Third-party user id is empty");
        }
        sThirdPartyUserId = userId;
    }

    public static synchronized void enableSurveyNotifications(Context context, int notificationIconId) {
        sSurveyNotificationsEnabled = true;
        sSurveyNotificationIconId = notificationIconId;
    }

    public static synchronized void disableSurveyNotifications(Context context) {
        sSurveyNotificationsEnabled = false;
    }

    public static synchronized boolean isSurveyNotificationsEnabled(Context context) {
        return sSurveyNotificationsEnabled;
    }
}
