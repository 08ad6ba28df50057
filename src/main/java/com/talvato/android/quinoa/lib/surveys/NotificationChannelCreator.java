/*
 * Creates a notification channel at most once, and only on Android 8.0 (Oreo) or later; on older
 * releases, which have no channels, it does nothing.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.talvato.android.quinoa.lib.Tracer;

import unnamed.NotificationChannelFactory;

public class NotificationChannelCreator {

    private NotificationManager notificationManager;
    private static final Tracer TRACER = new Tracer("NotificationChannelCreator");

    public NotificationChannelCreator(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public void createChannelIfNotCreatedAndOnAtLeastOreo(String channelId, String channelName,
                                                          int channelImportance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getNotificationChannel returns null for an unknown id. An existing channel therefore
            // keeps its current name and importance even when different values are passed in.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = NotificationChannelFactory.create(channelId, channelName,
                        channelImportance);
                TRACER.trace("Creating notification channel id=" + channelId + "name=" + channelName);
                notificationManager.createNotificationChannel(channel);
            } else {
                TRACER.trace("Notification channel id=" + channelId + " already exists. Not creating.");
            }
        }
    }
}
