/*
 * Displays SDK notifications and clears a shown survey notification that is no longer valid.
 * removeOldNotificationIfNeeded asks SurveyValidator about the current survey and clears the
 * displayed notification when the check fails. If a notification was showing, it also records a
 * removed event and broadcasts NOTIFICATION_REMOVED to the partner app. The static
 * showNotification methods build and post a high-priority notification with the QuinoaContext's
 * builder.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvato.android.quinoa.lib.QuinoaContext;

public class NotificationHelper {

    private NotificationSender notificationSender;
    private SurveyNotificationEventsManager surveyNotificationEventsManager;
    private SurveyValidator surveyValidator;
    private QuinoaContext quinoaContext;

    public NotificationHelper(QuinoaContext quinoaContext,
                              NotificationSender notificationSender,
                              SurveyNotificationEventsManager surveyNotificationEventsManager,
                              SurveyValidator surveyValidator) {
        this.quinoaContext = quinoaContext;
        this.notificationSender = notificationSender;
        this.surveyNotificationEventsManager = surveyNotificationEventsManager;
        this.surveyValidator = surveyValidator;
    }

    public void removeOldNotificationIfNeeded(SurveyNotification surveyNotification) {
        // Computed before clearNotification runs, so it reflects whether a notification was up
        // before clearing. Below Android 6.0 (M) the && makes it always false, so no event or
        // broadcast follows there.
        boolean showingANotification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                notificationSender.isShowingANotification();

        // Whatever the validator does with a null survey, a failing result clears the
        // notification; the null check below guards only the stored event.
        if (!surveyValidator.isValidToShow(surveyNotification)) {
            notificationSender.clearNotification();

            // Save an event and notify clients only when a notification was actually displayed
            if (showingANotification) {
                // Do not save a notification removed event if a valid notification was not received
                if (surveyNotification != null) {
                    surveyNotificationEventsManager.saveNotificationRemovedEvent(surveyNotification.getId());
                }
                // Notify clients in any case that the notification was removed
                notifyNotificationRemovedToClients();
            }
        }
    }

    /**
     * Same targeting as BaseNotificationReceiver.notifyClients: the broadcast is bound to the
     * partner package only when its PackageInfo is known.
     */
    private void notifyNotificationRemovedToClients() {
        Intent toSendClients = new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_REMOVED");
        PackageInfo partnerPackageInfo = quinoaContext.getPackageInfo();
        if (partnerPackageInfo != null) {
            toSendClients.setPackage(partnerPackageInfo.packageName);
        }
        quinoaContext.sendBroadcast(toSendClients);
    }

    /**
     * Posts with no content intent, so a tap only dismisses the notification through auto-cancel.
     */
    public static void showNotification(QuinoaContext quinoaContext,
                                        int id, String contentTitle,
                                        String contentText, boolean showProgress, String channelId) {
        showNotification(quinoaContext, id, contentTitle, contentText, showProgress, null, channelId);
    }

    public static void showNotification(QuinoaContext quinoaContext,
                                        int id,
                                        String contentTitle,
                                        String contentText,
                                        boolean showProgress,
                                        PendingIntent intent, String channelId) {
        NotificationCompat.Builder mBuilder = quinoaContext.createNotificationBuilder();
        // The host app's icon from its ApplicationInfo serves as the small icon.
        mBuilder.setSmallIcon(quinoaContext.getApplicationInfo().icon);
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        if (showProgress) {
            // A max of 0 with indeterminate set to true shows a spinning progress bar instead of a
            // fraction.
            mBuilder.setProgress(0, 0, true);
        }

        if (intent != null) {
            mBuilder.setContentIntent(intent);
        }

        // notification should be prominent
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setChannelId(channelId);

        NotificationManager notificationManager =
                (NotificationManager) quinoaContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // No need to pass a notification channel here, as it is set in the NotificationBuilder
        notificationManager.notify(id, mBuilder.build());
    }
}
