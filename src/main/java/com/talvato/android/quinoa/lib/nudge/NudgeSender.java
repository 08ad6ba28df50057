/*
 * Requests missing location and activity-recognition permissions and posts a notification nudging
 * the user toward them. permissionNudge checks the three grants through PermissionChecker, asks
 * the given activity to request the missing ones and may also post the notification.
 * showPermissionNotification creates the permission channel if it is absent, then posts a
 * notification whose tap and dismissal are routed as broadcasts to the click and cancel receivers.
 * Each step is logged through the shared GeneralEventLogger instance.
 */
package com.talvato.android.quinoa.lib.nudge;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.R;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.surveys.NotificationChannelCreator;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class NudgeSender {

    private static final Tracer TRACER = new Tracer("NudgeSender");
    /**
     * Passed to requestPermissions, so the activity's result callback can match the response to
     * this request.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    static final String PERMISSION_CHANNEL_ID = "com.talvato.android.quinoa.permission_notification_channel";

    static final String PERMISSION_CHANNEL_NAME = "Permission Notifications";
    /**
     * A fixed id means a new nudge replaces one that is still shown, instead of stacking a second
     * notification.
     */
    static final int NOTIFICATION_ID = 20200311;

    // Intent extra
    public static final String INTENT_ACTION = "intentAction";

    // Click action
    public static final String CLICK_INTENT_ACTION = "click_action";

    // Cancel action
    public static final String CANCEL_INTENT_ACTION = "cancel_action";

    private QuinoaContext quinoaContext;

    public NudgeSender(QuinoaContext quinoaContext) {

        this.quinoaContext = quinoaContext;
    }

    /**
     * Both pending intents use request code 0 but target different receiver classes, so they
     * remain distinct. FLAG_ONE_SHOT lets each fire once, FLAG_UPDATE_CURRENT refreshes the extra
     * on an existing one, and apps targeting API 31 or later must state mutability, here
     * FLAG_IMMUTABLE.
     */
    public PendingIntent buildCancelIntent(Context context) {
        Intent intent = new Intent(context,
                NudgeNotificationCancelReceiver.class)
                .putExtra(INTENT_ACTION, CANCEL_INTENT_ACTION);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent buildClickIntent(Context context) {
        Intent intent = new Intent(context,
                NudgeNotificationClickReceiver.class)
                .putExtra(INTENT_ACTION, CLICK_INTENT_ACTION);

        return PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * BigTextStyle lets long text expand instead of being cut to one line, and auto-cancel removes
     * the notification on tap. The content and delete intents route a tap and a dismissal to the
     * two receivers, and the channel id must match the one created in showPermissionNotification.
     */
    @VisibleForTesting
    public Notification buildNotification(String text, String title, SdkManager surveySender) {
        NotificationCompat.Builder builder = quinoaContext.createNotificationBuilder();
        builder.setSmallIcon(getNotificationIcon(surveySender));
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setAutoCancel(true);
        builder.setChannelId(PERMISSION_CHANNEL_ID);
        Context context = quinoaContext.getContext();
        builder.setContentIntent(buildClickIntent(context))
                .setDeleteIntent(buildCancelIntent(context));
        return builder.build();
    }

    /**
     * Return the appropriate notification icon based on what was provided.
     *
     * @param surveySender used to get the icon from
     * @return icon drawable
     */
    @VisibleForTesting
    public int getNotificationIcon(SdkManager surveySender) {
        int notificationIcon = surveySender.getSurveyNotificationIcon();
        // 0 is not a valid resource id, so it means no icon was set. The lookup then falls back to
        // the foreground service icon, and after that to the library default.
        if (notificationIcon != 0) {
            return notificationIcon;
        }
        ForegroundServiceConfig serviceConfig = surveySender.getForegroundServiceConfig();
        if (serviceConfig != null && serviceConfig.getNotificationIconId() != 0) {
            notificationIcon = serviceConfig.getNotificationIconId();
        } else {
            notificationIcon = R.drawable.ic_survey_default;
        }
        return notificationIcon;
    }

    /**
     * Logs through the static shared logger instance rather than through an injected one.
     */
    public void logEvent(EventTypes nudgePermission, Class<?> class1,
                         String showPermissionPrompt, String nudgePermissionPrompt) {

        GeneralEventLogger.INSTANCE.logNoLoc(nudgePermission,
                class1, showPermissionPrompt, nudgePermissionPrompt);
    }

    /**
     * Only permissions not yet granted are requested, and location ones only when needsLocation is
     * true. For example, needsLocation true with fine location granted but background not yields a
     * prompt for ACCESS_BACKGROUND_LOCATION alone.
     */
    public void permissionNudge(Activity mainActivity, PermissionChecker permissionChecker,
                                boolean needsLocation,
                                boolean showNotification, boolean needsActivityRecognition, String title, String message, SdkManager surveySender) {

        List<String> permissionsNeeded = new ArrayList<>();
        boolean finerLocationGranted =
                permissionChecker.isFineLocationGranted(quinoaContext.getContext());
        boolean backgroundLocationGranted =
                permissionChecker.isBackgroundLocationGranted(quinoaContext.getContext());
        boolean activtyGranted = permissionChecker.isActivityRecognitionGranted(quinoaContext.getContext());
        if (needsLocation) {
            if (!backgroundLocationGranted)
                permissionsNeeded.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            if (!finerLocationGranted)
                permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!activtyGranted && needsActivityRecognition) {
            permissionsNeeded.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        if (permissionsNeeded.size() > 0) {

            showPermissionsPrompts(mainActivity, permissionsNeeded);
        } else {
            TRACER.trace("NudgeSender not showing prompts, all permissions granted");
        }
        // The notification does not depend on the prompt: with showNotification true it is posted
        // whenever background location or activity recognition is missing, even if the matching
        // needs flag is false and no prompt was requested.
        if ((!backgroundLocationGranted || !activtyGranted) && showNotification)
            showPermissionNotification(message, title, surveySender);
    }

    /**
     * Posts the notification directly, without checking any permission.
     */
    public void permissionNudgeNotification(@NonNull SdkManager surveySender,
                                            @NonNull String message, @NonNull String title) {
        showPermissionNotification(message, title, surveySender);
    }

    public void showPermissionNotification(String message, String title, SdkManager surveySender) {

        NotificationManager notificationManager = quinoaContext.getNotificationManager();
        NotificationChannelCreator notificationChannelCreator = new NotificationChannelCreator(notificationManager);
        // Notification channels exist only from API 26, so below that nothing is posted and the
        // call is only traced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the permission channel on first use.
            if (notificationManager.getNotificationChannel(PERMISSION_CHANNEL_ID) == null) {
                notificationChannelCreator.createChannelIfNotCreatedAndOnAtLeastOreo(PERMISSION_CHANNEL_ID,
                        PERMISSION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            }
            Notification notification = buildNotification(message, title, surveySender);
            notificationManager.notify(NOTIFICATION_ID, notification);
            TRACER.trace("Nudge notification sent");
            logEvent(EventTypes.PERMISSION_NUDGE_SENT, this.getClass(),
                    "showPermissionNotification", "Nudge notification clicked");
        } else {
            TRACER.trace("Not showing permission notification < API Level 26");
        }
    }

    /**
     * The event is logged before the request is made. The system replies through the activity's
     * onRequestPermissionsResult with request code 200.
     */
    public void showPermissionsPrompts(Activity mainActivity, List<String> permissionsNeeded) {
        logEvent(EventTypes.PERMISSION_NUDGE_SENT_PROMPT, this.getClass(),
                "showPermissionsPrompts", "Nudge permission prompt sent");
        ActivityCompat.requestPermissions(mainActivity,
                permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                PERMISSION_REQUEST_CODE);
    }
}
