package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.NotificationsList;

/**
 * The member's push notification settings.
 */
public class GetPushPreferencesEvent {
    private final NotificationsList notificationsList;

    public GetPushPreferencesEvent(NotificationsList notificationsList) {
        this.notificationsList = notificationsList;
    }

    public NotificationsList getNotificationsList() {
        return notificationsList;
    }
}
