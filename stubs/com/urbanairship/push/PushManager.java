// Stand-in for the Urban Airship SDK (not served here): hands each push to the app's push listeners, and,
// when user notifications are on and the push has an alert, to its notification listener as the notification
// to show (no system notification is posted by the stand-in itself).
package com.urbanairship.push;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);
    private volatile NotificationListener notificationListener;
    private volatile boolean userNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public void addPushListener(@NonNull PushListener listener) {
        pushListeners.add(listener);
    }

    public void setNotificationListener(@Nullable NotificationListener listener) {
        notificationListener = listener;
    }

    /** Delivers one push. */
    public void deliverPush(@NonNull PushMessage message) {
        NotificationListener listener = notificationListener;
        boolean posted = userNotificationsEnabled && listener != null && !TextUtils.isEmpty(message.getAlert());
        if (posted) {
            listener.onNotificationPosted(new NotificationInfo(message, nextNotificationId.getAndIncrement()));
        }
        for (PushListener pushListener : pushListeners) {
            pushListener.onPushReceived(message, posted);
        }
    }
}
