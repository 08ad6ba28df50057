package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanletix.android.inboxdollars.R;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.otto.Subscribe;

/**
 * Forwards bus events to the M2M beacon SDK. Every SDK call is skipped when the release string is
 * exactly "4.4.2".
 */
public class M2mBeaconRegistrar {

    public static String didInitKey = "did_init_m2m";

    public static M2mBeaconRegistrar instance;

    /**
     * @return singleton instance - the object is registered on {@link BusProvider}
     */
    public static M2mBeaconRegistrar getInstance() {
        // The instance registers on the bus only when it is created, so handlers get events only
        // after the first getInstance call.
        if (instance == null) {
            instance = new M2mBeaconRegistrar();
            BusProvider.getBus().register(instance);
        }
        return instance;
    }

    public static void applyPushToken(String token) {
        M2MBeaconMonitor.setPushToken(InboxDollarsApplication.appContext, token);
    }

    @Subscribe
    public void onAppStarted(ContextHolder event) {
        // The exact string is compared, so other 4.4.x releases still initialise the SDK.
        if (!Build.VERSION.RELEASE.equals("4.4.2")) {
            M2MBeaconMonitor.initApplication(InboxDollarsApplication.appContext,
                    InboxDollarsApplication.appContext.getString(R.string.m2m_application_uuid));

            M2MBeaconMonitor.setNotificationDrawableId(InboxDollarsApplication.getLauncherIconRes());
            M2MBeaconMonitor.setPublisherUserId(AppUtils.getConfigString());
            // Notification channel ids exist only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                M2MBeaconMonitor.setNotificationChannelId("other_local_opportunities");
            }
            // Observed for the whole process lifetime. Every emitted value is forwarded as the
            // push token.
            ViewModelRegistry.get(PushTokenViewModel.class).getLocaleLiveData().
                    observe(ProcessLifecycleOwner.get(), M2mBeaconRegistrar::applyPushToken);
            // Set the publisher user id again after a five second delay
            new Handler(Looper.getMainLooper()).postDelayed(new PublisherIdUpdater(), 5000);
        }
    }


    @Subscribe
    public void onUserLoggedOut(ActivityHolder event) {
        // Stop the beacon service when an account is present
        if (InboxDollarsApplication.appContext.getAccount() != null) {
            BeaconServiceController.stopBeaconService();
        }
    }

    @Subscribe
    public void onInstanceIdRefreshed(TextHolder holder) {
        String token = holder.getText();
        // A null token is skipped. Only refreshed non-null tokens reach the SDK.
        if (token != null && !Build.VERSION.RELEASE.equals("4.4.2")) {
            M2MBeaconMonitor.setPushToken(InboxDollarsApplication.appContext, token);
        }
    }

    /**
     * Called when a member id becomes available; passes it to {@link M2MBeaconMonitor#setPublisherUserId}.
     *
     * @param event - the member id event
     */
    @Subscribe
    public void onMemberIdAvailable(MemberIdEvent event) {
        if (!Build.VERSION.RELEASE.equals("4.4.2")) {
            M2MBeaconMonitor.setPublisherUserId(AppUtils.getConfigString());
        }
    }

    /**
     * Passes the application context to the IN-MARKET SDK state.
     */
    @Subscribe
    public void onBaseActivityStarted(ActivityHolder3 event) {
        // Any exception from the SDK state is swallowed so an activity start is never interrupted.
        try {
            if (!Build.VERSION.RELEASE.equals("4.4.2")) {
                State.singleton().setContext(InboxDollarsApplication.appContext);
            }
        } catch (Exception e) {
            // ignored
        }
    }


    /**
     * Called with the results of a permission request.
     *
     * @param event - response to the permission request
     */
    @Subscribe
    public void onPermissionRequestResultsEvent(PermissionResultEvent event) {
        // Re-applies the user id 5000 ms later on the main thread, whatever the permission
        // outcome.
        new Handler(Looper.getMainLooper()).postDelayed(new PublisherIdUpdater(), 5000);
    }

    public static class PublisherIdUpdater implements Runnable {

        @Override
        public void run() {
            // Does nothing while the config string is null or empty. The user id is set before the
            // beacon service starts.
            if (!TextUtils.isEmpty(AppUtils.getConfigString()) && !Build.VERSION.RELEASE.equals("4.4.2")) {
                M2MBeaconMonitor.setPublisherUserId(AppUtils.getConfigString());
                BeaconServiceController.startBeaconService();
            }
        }
    }
}
