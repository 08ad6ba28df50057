/*
 * Turns an incoming push message into a system notification, but only while the application has an
 * account. It reads the title and alert, takes an optional deep link from the "^d" action and an
 * optional URL from the "^u" action, and packs them into a PushNotification extra for
 * NotificationRedirectActivity. The notification is posted on the "general" channel. The current
 * time cast to int serves as both the notification ID and the PendingIntent request code.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.PushNotification;
import com.lanletix.android.inboxdollars.ui.activities.NotificationRedirectActivity;
import com.urbanairship.push.PushMessage;

public class PushNotificationHandler {
    public static final String DEEP_LINK_SCHEME = "inboxdollars://";

    public static void showNotification(PushMessage pushMessage) {
        InboxDollarsApplication context = InboxDollarsApplication.appContext;
        if (context.getAccount() != null) {
            // Truncating the millisecond clock to int keeps its low 32 bits and can give a
            // negative number. Different values keep each notification's ID and PendingIntent
            // apart.
            int uniqueId = (int) System.currentTimeMillis();
            String title = pushMessage.getTitle();
            String body = pushMessage.getAlert();
            String deepLinkUrl = null;

            if (pushMessage.getActions().get("^d") != null) {
                deepLinkUrl = pushMessage.getActions().get("^d").toString();
                // The action's string form can carry quotes and escaped slashes, so both are
                // stripped. For example, a quoted value with \/ separators becomes plain text with
                // / separators.
                deepLinkUrl = deepLinkUrl.replace("\"", "").replace("\\/", "/");

                // The check uses contains, but the cut always removes as many leading characters
                // as the scheme has. With the scheme in front, the scheme followed by offers/42
                // leaves offers/42. A value without the scheme becomes null.
                if (deepLinkUrl.contains(DEEP_LINK_SCHEME)) {
                    deepLinkUrl = deepLinkUrl.substring(DEEP_LINK_SCHEME.length());
                } else {
                    deepLinkUrl = null;
                }
            }

            String actionUrl = null;
            if (pushMessage.getActions().get("^u") != null) {
                actionUrl = pushMessage.getActions().get("^u").toString();
                actionUrl = actionUrl.replace("\"", "").replace("\\/", "/");

                // Only URLs containing the base endpoint are rewritten. replaceFirst changes the
                // first match of one subdomain to the go subdomain, and it treats its first
                // argument as a regular expression.
                if (actionUrl.contains(AppConfig.getBaseEndpointNullable())) {
                    actionUrl = actionUrl.replaceFirst(AppConfig.getSubdomain2(), AppConfig.getGoSubdomain());
                }
            }

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, "general")
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_launcher_white)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_white))
                            .setContentTitle(title)
                            .setSound(soundUri)
                            .setContentText(body);

            Intent notificationIntent = new Intent(context, NotificationRedirectActivity.class);
            // An activity started from the application context needs FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TASK clears the task it joins before the redirect activity starts.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PushNotification notification = new PushNotification(uniqueId, body, title, actionUrl, deepLinkUrl, "");

            notificationIntent.putExtra("notification",
                    notification);

            PendingIntent pendingIntent;

            // From API 23 the PendingIntent is created immutable. Older versions lack that flag
            // and use FLAG_CANCEL_CURRENT, which replaces any matching earlier PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, uniqueId,
                        notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, uniqueId,
                        notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(uniqueId, notificationBuilder.build());
        }
    }
}
