/*
 * Shows a local notification built from the config's "message" text, but only when local
 * notifications are enabled in State and the app is in the background. handle fills the analytics
 * field lazily, records the config as the last local push handler in the shared decision data,
 * then uses UiUtil to split the raw message into a title and a body. Unless silent, the config's
 * "tapped" value is queued in the decision data as a deferred action handler. An analytics event
 * follows a sent notification.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.UiUtil;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalPushActionHandler extends ActionHandler {
    private static String TAG = "inmarket." + LocalPushActionHandler.class.getCanonicalName();
    public static final String TYPE_LOCAL_PUSH_NOTIFICATION = "local_push";
    public static final int NOTIFICATION_ID = 323000002;
    /**
     * Set through setSilent before handle runs. When true, no tapped handler is queued and the
     * notification is sent with the silent flag.
     */
    private boolean silent = false;
    @Inject
    AnalyticsManager analyticsManager;

    public LocalPushActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public void handle(ActionHandlerContext context) {
        // Global switch: when it is off, nothing is recorded, queued or sent.
        if(!State.singleton().getLocalNotificationEnabled()){
            return;
        }
        // The object is made from a JSON config rather than by the injector, so the field is
        // filled through the app component on first use and reused after that.
        if (analyticsManager == null) {
            ComponentManager.instance.getAppComponent(context.androidContext()).inject(this);
        }
        Log.v(TAG, "Executing local push");
        // Recorded before the foreground check, so it is stored even when no notification is
        // shown.
        State.singleton().getDecisionData().setLastLocalPushHandler(config);
        String rawMessage = config.optString("message");
        String title = UiUtil.getTitle(rawMessage);
        String message = UiUtil.getMessage(rawMessage, title);
        if (!this.silent) {
            Object tapped = config.opt("tapped");
            try {
                State.singleton().getDecisionData().addDeferredActionHandler(tapped);
            } catch (JSONException je) {
                Log.e(TAG, "JSONException", je);
            }
        }
        try {

            if (rawMessage == null) {
                Log.e(TAG, "Message is null");
            } else if (!State.singleton().isForeground(context.androidContext())) {
                UiUtil.sendNotification(context.androidContext(), NOTIFICATION_ID, title, message, this.silent, TYPE_LOCAL_PUSH_NOTIFICATION);
                // Reached only when sendNotification returned without throwing
                // ClassNotFoundException.
                analyticsManager.fireEvent("local_push_notification_sent");

            } else {
                Log.e(TAG, "App is in Foreground, no local push");
            }
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "ClassNotFoundException", e);
        }
    }


    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
