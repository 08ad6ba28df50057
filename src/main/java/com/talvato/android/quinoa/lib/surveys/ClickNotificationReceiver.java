/*
 * Handles a tap on a survey notification. It reads the survey URL, notification id, redirect
 * handler and title id from the intent. It opens the URL in a browser when the SDK owns the
 * redirect, rebroadcasts NOTIFICATION_CLICKED with the URL to the partner app, and records an
 * ACTION_CLICKED event. A missing URL skips all of that and only records an INVALID_NOTIFICATION
 * event.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.users.UserDataManager;

public class ClickNotificationReceiver extends BaseNotificationReceiver {

    private static final Tracer TRACER = new Tracer("ClickNotificationReceiver");

    public ClickNotificationReceiver() {
        super("ClickNotificationReceiver");
    }

    private void openSurveyUrlInBrowser(Context context, String surveyUrl) {
        Intent openSurveyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl));
        // Required when starting from a non-Activity class
        openSurveyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Clear any existing task so the survey opens on a fresh back stack
        openSurveyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openSurveyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(openSurveyIntent);
    }

    @VisibleForTesting
    public UserDataManager getUserDataManager(QuinoaContext quinoaContext) {
        return new UserDataManager(quinoaContext);
    }

    @Override
    @TargetApi(11)
    public void receiveAsync(Context context, @NonNull Intent intent) {
        TRACER.trace("Notification clicked");

        QuinoaContext quinoaContext = getQuinoaContext(context);
        String redirectHandlerCode = intent.getStringExtra("extra_redirect_handler");
        String surveyUrl = intent.getStringExtra("extra_survey_url");
        String notificationId = intent.getStringExtra("extra_notification_id");
        String titleTextId = intent.getStringExtra("extra_title_text_id");

        // TextUtils.isEmpty treats null and "" alike. Either case stores an event with no title id
        // and sends no broadcast.
        if (TextUtils.isEmpty(surveyUrl)) {
            saveEvent(quinoaContext, notificationId, SurveyNotificationEventType.INVALID_NOTIFICATION.getActionId(),
                    redirectHandlerCode);
            return;
        }

        // A null handler counts as the SDK's own. Any other value, such as "app", leaves opening
        // the URL to the partner app, which receives the URL in the broadcast below.
        if (redirectHandlerCode == null || redirectHandlerCode.equals("sense360")) {
            // Give control back to the SDK to deal with the redirection
            openSurveyUrlInBrowser(context, surveyUrl);
        }

        // Notify clients that a notification has been clicked
        Intent intentToSendClients = new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CLICKED");
        intentToSendClients.putExtra("survey_url", surveyUrl);
        notifyClients(context, intentToSendClients);

        // The handler string is stored as the event's method name; NotificationEventUploaderTask
        // later maps "sense360" to 1 and "app" to 2.
        saveEvent(quinoaContext, notificationId, SurveyNotificationEventType.ACTION_CLICKED.getActionId(),
                redirectHandlerCode, titleTextId);
    }
}
