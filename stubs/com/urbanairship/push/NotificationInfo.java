// Stand-in for the Urban Airship SDK (not served here): a push with the notification id it is shown under.
package com.urbanairship.push;

import androidx.annotation.NonNull;

public class NotificationInfo {
    private final PushMessage message;
    private final int notificationId;

    public NotificationInfo(@NonNull PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }

    @NonNull
    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
