/*
 * Turns an opened tray notification into navigation. onHandleIntent reads title, message, url, id
 * and type from the intent, tracks the open and either lets Appboy route it or starts
 * NotificationRedirectActivity with a PushNotification. When getCurrentUser is null it parks the
 * intent's extras in a static field and opens StartActivity instead. flushPendingExtras later
 * replays them by restarting this service through startWithExtras, the same entry point the
 * broadcast receiver uses.
 */
package com.lanletix.android.inboxdollars.notifications.appboy;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.appboy.push.AppboyNotificationUtils;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.PushNotification;
import com.lanletix.android.inboxdollars.ui.activities.NotificationRedirectActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.Logger;
import unnamed.ViewModelRegistry;

/*
 * Handles the action when a notification in the notification tray is opened.
 */
public class NotificationIntentService extends IntentService {

    /**
     * Extras of the last intent handled while no user was present; a newer one replaces it, and it
     * lives only in this process's memory.
     */
    private static Bundle pendingExtras;

    public NotificationIntentService() {
        this(NotificationIntentService.class.getName());
    }

    public NotificationIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent == null) {
            return;
        }

        InboxDollarsApplication application = (InboxDollarsApplication) getApplicationContext();
        final Bundle extra = intent.getBundleExtra("extra");

        for(final String entry : extra.keySet()) {
            Logger.debug(entry + " is a key in the bundle");
        }

        final Intent startingIntent = new Intent(application, NotificationRedirectActivity.class);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK replaces
        // the app's existing task stack.
        startingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startingIntent.putExtras(extra);

        // Title and message come from the intent's top-level extras, all other fields from the
        // nested extra bundle.
        final String t = intent.getStringExtra("t");
        final String a = intent.getStringExtra("a");
        final String campaignId = extra.getString("campaign_id");
        final String urlRaw = extra.getString("url");
        // The lowercase url wins unless it is null or empty, in which case URL is read.
        final String url = urlRaw == null || urlRaw.isEmpty() ? extra.getString("URL") : urlRaw;
        final String urlInternalUpper = extra.getString("URL_INTERNAL");
        // URL_INTERNAL wins unless it is null, so an empty uppercase value is kept.
        final String urlInternal = urlInternalUpper == null ? extra.getString("url_internal") : urlInternalUpper;
        int id = 0;
        try {
            // A missing or non-numeric id throws and leaves id at 0.
            id = Integer.parseInt(extra.getString("id"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String type = extra.getString("type");
        // Tries the keys type, Type and TYPE in that order.
        if(type == null) {
            type = extra.getString("Type");
        }
        if(type == null) {
            type = extra.getString("TYPE");
        }

        final String message = TextUtils.isEmpty(a) ? "Something was missing!" : a;
        // An empty t gives the title Survey for type S, otherwise an empty title.
        final String title = TextUtils.isEmpty(t) ? ("S".equals(type) ? "Survey" : "") : t;

        // Tracks that a push notification was opened from the tray while a user is available
        final SharedPreferences sharedPreferences = application.getSharedPreferences();

        if (application.getCurrentUser() != null) {
            AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
            String session = accountStore.getUrl();
            AnalyticsEventSink repo = ProviderModule.providePrimaryService();
            // The device id comes from preferences and is empty when absent.
            repo.trackNotificationOpen(application, session, campaignId, sharedPreferences.getString("device_id", ""));

            // Without a type the open intent is handed to Appboy to route.
            if(TextUtils.isEmpty(type)) {
                AppboyNotificationUtils.routeUserWithNotificationOpenedIntent(application, intent);
            } else {
                startingIntent.putExtra("notification", new PushNotification(id, message, title, url, urlInternal, campaignId));
                application.startActivity(startingIntent);
            }
        } else {
            // Stores the whole outer extras, including the nested bundle and t and a, so the
            // replay through startWithExtras recreates the same intent contents.
            pendingExtras = intent.getExtras();
            Intent start = new Intent(application, StartActivity.class);
            start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(start);
        }
    }

    /**
     * Replays at most once: the field is cleared before the service restarts, so a second call
     * finds null and returns.
     */
    public static void flushPendingExtras() {
        if(pendingExtras == null) {
            return;
        }

        Bundle extras = pendingExtras;
        pendingExtras = null;

        startWithExtras(extras);
    }

    public static void startWithExtras(final Bundle extras) {

        InboxDollarsApplication application = InboxDollarsApplication.getInstance();

        // Wraps the given extras in an explicit intent to this service; onHandleIntent then runs
        // on the IntentService worker thread.
        Intent intent = new Intent(application, NotificationIntentService.class);
        intent.putExtras(extras);
        application.startService(intent);
    }

}
