/*
 * Handles the broadcast fired when a survey notification is dismissed: it rebroadcasts
 * NOTIFICATION_CANCELED to the partner app and then records an ACTION_CANCELED event built from
 * the intent's extras.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;

public class CancelNotificationReceiver extends BaseNotificationReceiver {

    private static final Tracer TRACER = new Tracer("CancelNotificationReceiver");

    public CancelNotificationReceiver() {
        super("CancelNotificationReceiver");
    }

    @Override
    public void receiveAsync(Context context, @NonNull Intent intent) {
        TRACER.trace("Notification cancelled");

        // Notify clients that the notification has been cancelled
        Intent intentToSendClients = new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CANCELED");
        notifyClients(context, intentToSendClients);

        QuinoaContext quinoaContext = getQuinoaContext(context);
        // Missing extras come back as null and are stored as null. The redirect handler fills the
        // event's method name slot, which the uploader later turns into a numeric method id.
        String notificationId = intent.getStringExtra("extra_notification_id");
        String redirectHandler = intent.getStringExtra("extra_redirect_handler");
        String titleTextId = intent.getStringExtra("extra_title_text_id");
        saveEvent(quinoaContext, notificationId, SurveyNotificationEventType.ACTION_CANCELED.getActionId(),
                redirectHandler, titleTextId);
    }
}
