/*
 * Drives the Sense360 SDK from events delivered on the Otto bus. getInstance lazily creates one
 * instance and registers it on the bus, and only then do the @Subscribe methods run. A location
 * permission grant starts the SDK, while the ContextHolder2 and MemberIdEvent handlers enable
 * survey notifications. The ForegroundServiceInfoEvent handler turns the foreground service config
 * off and disables notifications. Several handlers pass the current user ID to the SDK.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.surveys.external.InvalidNotificationPrefsException;
import com.talvato.android.quinoa.lib.surveys.external.NotificationPrefs;
import com.talvato.android.quinoa.lib.users.external.InvalidThirdPartyUserIdException;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;
import com.squareup.otto.Subscribe;

public class SurveyNotificationManager2 {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Null until the first getInstance call.
     */
    public static SurveyNotificationManager2 instance;

    public static SurveyNotificationManager2 getInstance() {
        if (instance == null) {
            instance = new SurveyNotificationManager2();
            // Bus registration happens only here, so an instance made with new directly receives
            // no events.
            BusProvider.getBus().register(instance);
        }

        return instance;
    }

    public void startSense360(Context context) {
        Sense360.start(context, false);

        // Passes the user ID on every start; an InvalidThirdPartyUserIdException from the SDK is
        // swallowed in setThirdPartyUserId.
        setThirdPartyUserId(context, AppUtils.getConfigString());

        try {
            Sense360.setNotificationPreferences(context, new NotificationPrefs("local_surveys"));
        } catch (InvalidNotificationPrefsException ignored) {
        }

        ForegroundServiceConfig config = Sense360.getForegroundServiceDetails(context);

        try {
            // An existing config keeps its click behaviour, title and message, with its first
            // argument set to true and its icon replaced. With no config, a new one is built from
            // app strings.
            if (config != null) {
                config = new ForegroundServiceConfig(true, config.openAppOnClick(), config.getTitle(), config.getMessage());
                config.passNotificationIconId(R.drawable.ic_launcher_white);
                Sense360.updateForegroundService(context, config);
            } else {
                config = new ForegroundServiceConfig(true, true, context.getString(com.wang.avi.R.string.app_name),
                        context.getString(R.string.sense360_notification_message));
                config.passNotificationIconId(R.drawable.ic_launcher_white);
                Sense360.updateForegroundService(context, config);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setThirdPartyUserId(Context context, String userId) {
        try {
            Sense360.passThirdPartyUserId(context, userId);
        } catch (InvalidThirdPartyUserIdException ignore) {
        }
    }

    @Subscribe
    public void onAccountRemoved(ForegroundServiceInfoEvent event) {
        Context context = InboxDollarsApplication.appContext;

        // Only an existing config is updated, with its first argument false. Survey notifications
        // are disabled even when that update throws, because the catch lets control continue.
        ForegroundServiceConfig config = Sense360.getForegroundServiceDetails(context);

        try {
            if (config != null) {
                config = new ForegroundServiceConfig(false, config.openAppOnClick(), config.getTitle(), config.getMessage());
                config.passNotificationIconId(R.drawable.ic_launcher_white);
                Sense360.updateForegroundService(context, config);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Sense360.disableSurveyNotifications(context);
    }

    @Subscribe
    public void onAppForegrounded(ContextHolder2 event) {
        // The event's context must be a BaseActivity or this cast throws ClassCastException.
        // Notifications then follow sign-in state: enabled with the user ID when the activity has
        // an account, disabled otherwise.
        BaseActivity activity = (BaseActivity) event.getContext();
        if (activity.getAccount() != null) {
            Sense360.enableSurveyNotifications(InboxDollarsApplication.appContext, R.drawable.ic_launcher_white);
            setThirdPartyUserId(event.getContext(), AppUtils.getConfigString());
        } else {
            Sense360.disableSurveyNotifications(InboxDollarsApplication.appContext);
        }
    }

    @Subscribe
    public void onHomeScreenResumed(ContextHolder3 event) {
        setThirdPartyUserId(event.getContext(), AppUtils.getConfigString());
    }

    @Subscribe
    public void onMainActivityCreated(MainActivityHolder mainActivityHolder) {
    }

    @Subscribe
    public void onMemberIdReceived(MemberIdEvent event) {
        Context context = InboxDollarsApplication.appContext;

        // Enables notifications only when they are currently off, so repeated events do not enable
        // them again.
        if (!Sense360.isSurveyNotificationsEnabled(event.getContext())) {
            Sense360.enableSurveyNotifications(context, R.drawable.ic_launcher_white);
        }
    }

    @Subscribe
    public void onPermissionRequestResultsEvent(PermissionResultEvent event) {
        String[] permissions = event.getPermissions();
        int[] grantResults = event.getGrantResults();

        // permissions and grantResults are parallel arrays, so grantResults[i] is the result for
        // permissions[i]. startSense360 runs once for each granted ACCESS_FINE_LOCATION entry.
        for (int i = 0; i < permissions.length; i++) {
            // permission was granted
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                startSense360(InboxDollarsApplication.appContext);
            }
        }
    }
}
