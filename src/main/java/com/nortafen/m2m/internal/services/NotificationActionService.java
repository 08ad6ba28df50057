/*
 * Handles a tap on a notification: it records an analytics event chosen by the notificationType
 * extra, then starts the app's launcher activity in a fresh task, passing on the notification's
 * id, message and title plus an m2m_entry flag. The analytics manager is injected when the service
 * is built, and the launch still goes ahead if event logging fails.
 */
package com.nortafen.m2m.internal.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;

import javax.inject.Inject;

public class NotificationActionService extends IntentService {

    @Inject
    AnalyticsManager analyticsManager;

    public NotificationActionService() {
        super(NotificationActionService.class.getSimpleName());
        // Injection errors are printed and swallowed, so analyticsManager may stay null; the catch
        // in onHandleIntent then absorbs the resulting exception.
        try {
            ComponentManager.instance.getAppComponent(getApplication()).inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            try {
                String type = intent.getStringExtra("notificationType");
                // A missing notificationType makes the switch on a null String throw, and unknown
                // types match no case; either way no event fires and the launch below still runs.
                switch (type) {
                    case "local_push":
                        analyticsManager.fireEvent("local_push_notification_tap");
                        break;
                    case "pub_push":
                        analyticsManager.fireEvent("publisher_push_notification_tap");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        Intent launchIntent = null;
        String launcherClass = context
                .getPackageManager()
                .getLaunchIntentForPackage(packageName)
                .getComponent()
                .getClassName();
        try {
            launchIntent = new Intent(context, Class.forName(launcherClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // If the launcher class cannot be loaded, nothing is started.
        if (launchIntent == null) return;
        launchIntent.setPackage(packageName);
        // NEW_TASK is needed to start an activity from a service context; with CLEAR_TASK any
        // existing task is replaced, so the launcher opens fresh.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (intent != null) {
            launchIntent.putExtra("id", intent.getIntExtra("id", 0));
            launchIntent.putExtra("m2m_entry", true);
            launchIntent.putExtra("message", intent.getStringExtra("message"));
            launchIntent.putExtra("title", intent.getStringExtra("title"));
        }

        M2MServiceUtil.addIntentSignature(context, launchIntent);
        PendingIntent.getService(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        context.startActivity(launchIntent);
    }
}
