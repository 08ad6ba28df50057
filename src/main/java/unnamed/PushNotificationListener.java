/*
 * Receives Urban Airship push and notification events and logs each one with its alert text and
 * notification id under TAG. The only side effect is in onNotificationPosted, which cancels the
 * notification the library just posted and has PushNotificationHandler show the message instead.
 * The open and foreground-action callbacks return false and take no other action.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;
import com.urbanairship.push.PushListener;
import com.urbanairship.push.PushMessage;

/**
 * Push listener for the application. Implements both {@link PushListener} and
 * {@link NotificationListener}.
 */
public class PushNotificationListener implements PushListener, NotificationListener {

    public static final String TAG;

    static {
        TAG = "vd2";
    }

    @Override
    public void onPushReceived(@NonNull PushMessage message, boolean notificationPosted) {
        // Only logs; notificationPosted tells whether the library already displayed a notification
        // for this message.
        Log.d(TAG, "Received push message. Alert: " + message.getAlert() + message.getPushBundle() + ". posted notification: " + notificationPosted + " ");

    }

    @Override
    public boolean onNotificationOpened(@NonNull NotificationInfo notificationInfo) {
        Log.d(TAG, "Notification opened. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());

        // Reports the open as not handled here, leaving it to the library's default handling.
        return false;
    }

    @Override
    public boolean onNotificationForegroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo actionButtonInfo) {
        Log.d(TAG, "Notification Foreground. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
        return false;
    }

    @Override
    public void onNotificationBackgroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo actionButtonInfo) {
        Log.d(TAG, "Notification Foreground. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());

    }

    @Override
    public void onNotificationDismissed(@NonNull NotificationInfo notificationInfo) {
        Log.d(TAG, "Notification dismissed. Alert: " + notificationInfo.getMessage().getAlert() + ". Notification ID: " + notificationInfo.getNotificationId());

    }

    @Override
    public void onNotificationPosted(@NonNull NotificationInfo notificationInfo) {
        Log.d(TAG, "onNotificationPosted. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());

        // The NotificationManager comes from the application instance, so
        // InboxDollarsApplication.instance must already be set.
        NotificationManager notificationManager = (NotificationManager) InboxDollarsApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // A failure to cancel is printed and ignored so the replacement notification below is
        // still shown.
        try {
            notificationManager.cancel(notificationInfo.getNotificationId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        PushNotificationHandler.showNotification(notificationInfo.getMessage());
    }

}
