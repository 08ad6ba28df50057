/*
 * Builds notification titles and bodies from text and posts or cancels notifications by id.
 * getTitle takes about 30 characters or the text up to its first punctuation. sendNotification
 * picks a channel from the device version and target SDK, sets the tap intent, big-text style and
 * sound, and logs the attempt before posting. Toasting is disabled.
 */
package com.nortafen.m2m.internal.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

/**
 * Utilities to assist with UI operations
 */
public class UiUtil {

    /**
     * Raw resource id placed in the android.resource sound URI when sound is on; it is public and
     * mutable, and 0 until assigned.
     */
    public static int soundResId;
    /**
     * Constant max title chars value for notification
     */
    private static final int MAX_TITLE_CHARS = 30;

    private UiUtil(){
    }

    /**
     * Dismiss the notification with the given id
     */
    public static void dismissNotification(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    public static String getMessage(String fullText, String title) {
        String message = "";
        // title must be non-null whenever fullText is. The first title.length() characters are
        // dropped without checking that they match: "Sale today! Come in" with title "Sale today!"
        // gives " Come in", leading space kept. A null or shorter fullText gives "".
        if ( fullText != null && (title.length() <= fullText.length())) {
            message = fullText.substring(title.length(),fullText.length());
        }
        return message;
    }

    public static String getTitle(String fullText ) {
        String title = "";
        if(fullText != null) {
                // Texts of 30 characters or fewer are their own title; longer ones are split at
                // commas, exclamation marks and periods.
                if(fullText.length()<=MAX_TITLE_CHARS) {
                    title = fullText;
                }else {
                    String []firstLineChunk = fullText.split("[,!.]");
                    // A first chunk over 30 characters is cut to 30 and then back to the last
                    // space: "An unusually long promotional headline here" gives "An unusually
                    // long promotional". With no space, the hard 30-character cut stays.
                    if(firstLineChunk[0].length() > MAX_TITLE_CHARS) {
                        title = fullText.substring(0, MAX_TITLE_CHARS);
                        int index = title.lastIndexOf(" ");
                            if (index != -1)
                                title = title.substring(0, index);
                    }else {
                        if(fullText.length() > firstLineChunk[0].length()) {
                            // Otherwise the title is the first chunk plus its delimiter: "Big sale
                            // today! Visit the store near you" gives "Big sale today!", 15
                            // characters.
                            title = fullText.substring(0, firstLineChunk[0].length() + 1);
                        }
                    }
                }
        }
        return title;
    }

    /**
     * Does nothing; toasting is disabled.
     *
     * @param context the application or activity context.
     * @param msg     the message.
     */
    public static void toast(final Context context, final String msg) {
    }

    private static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends a notification to the device notification area.
     */
    @SuppressLint("InlinedApi")
    public static void sendNotification(Context context, int notificationId, String titleString, String text, boolean soundDisabled, String transParamName) throws ClassNotFoundException {
        Context appContext = context.getApplicationContext();
        int icon = 0;

        icon = M2MSvcConfig.instance(appContext).getNotificationDrawableId();

        String channelID = M2MSvcConfig.instance(context).getNotificationChannelId();


        NotificationCompat.Builder notificationBuilder = null;
        // A channel builder is used only when both the device and targetSdkVersion are O or
        // higher, and a null channel id then falls back to a fixed placeholder id with a warning.
        // Otherwise the builder without a channel is used, still warning if the app targets O
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            if(channelID == null){
                channelID = "m2m_channel_id_notset";
                Log.PUB_INFO.w("WARN","M2MBeaconMonitor.setNotificationChannelId() must be called when targeting Android O and greater, in order to receive notifications on Android O devices");
            }
            notificationBuilder = new NotificationCompat.Builder(appContext, channelID);
        }else{
            if(channelID == null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O){
                Log.PUB_INFO.w("WARN","M2MBeaconMonitor.setNotificationChannelId() must be called when targeting Android O and greater, in order to receive notifications on Android O devices");
            }
            notificationBuilder = new NotificationCompat.Builder(appContext);
        }

        // The tap intent is built from the same id, text and title plus transParamName.
        PendingIntent notificationPendingIntent = new NotificationHandler().generateNotificationPendingIntent(context, notificationId, true, text, titleString, transParamName);

        notificationBuilder.setContentTitle(titleString);

        notificationBuilder.setContentIntent(notificationPendingIntent);

        notificationBuilder.setSmallIcon(icon).setContentText(text);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        notificationBuilder.setStyle(bigTextStyle);
        // With sound disabled only default lights apply; otherwise the custom sound URI is set and
        // default vibration is added.
        if (soundDisabled) {
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        } else {
            notificationBuilder.setSound( Uri.parse("android.resource://" + appContext.getPackageName() + "/" + soundResId));
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS |  Notification.DEFAULT_VIBRATE);
        }
        notificationBuilder.setAutoCancel(true);

        //Log
        String tagMessage = "Notification Attempt:" + titleString;
        String tagType = "log";

        // Logged before build and notify, so the entry exists even if posting fails.
        M2MServiceUtil.sendDeviceLogEntry(context, tagType,  tagMessage );

        /* Sending the notification */
        Notification notification = notificationBuilder.build();

        NotificationManager mNotificationManager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under an id that is already showing replaces that notification.
        mNotificationManager.notify(notificationId, notification);





    }
}
