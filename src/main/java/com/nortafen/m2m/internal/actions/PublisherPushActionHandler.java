/*
 * Posts a notification whose title and body are the publisher notification texts in State, after
 * placeholders are filled through the context. Like the local push, it returns early when local
 * notifications are disabled and fills the analytics field lazily. A "tapped" config entry is
 * turned into handlers by the type factory and queued as deferred handlers. Factory and JSON
 * failures are logged and do not stop the notification. The notification is sent only in the
 * background with a non-null title, never silent, and an analytics event follows.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.UiUtil;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PublisherPushActionHandler extends ActionHandler {
    private static String TAG = "inmarket." + PublisherPushActionHandler.class.getCanonicalName();
    public static final String TYPE_PUBLISHER_PUSH_NOTIFICATION = "pub_push";
    /**
     * Differs from the local push id 323000002, so the two kinds are posted under separate ids.
     */
    private static final int NOTIFICATION_ID = 323000001;
    @Inject
    AnalyticsManager analyticsManager;

    public PublisherPushActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public void handle(ActionHandlerContext context) {
        if(!State.singleton().getLocalNotificationEnabled()){
            return;
        }
        if (analyticsManager == null) {
            ComponentManager.instance.getAppComponent(context.androidContext()).inject(this);
        }
        String title = context.replaceFields(State.singleton().getPublisherNotifyTitle());
        String message = context.replaceFields(State.singleton().getPublisherNotify());
        Object tapped = config.opt("tapped");
        if (tapped != null) {
            try {
                List<ActionHandler> ah;
                // Unlike the local push, which passes the raw tapped value on, this handler
                // converts it to a list of handlers before queueing.
                ah = ActionHandler.Type.factory(tapped);
                State.singleton().getDecisionData().addDeferredActionHandler(ah);
            } catch (ActionHandlerFactoryException je) {
                Log.e(TAG, "ClassNotFoundException", je);
            } catch (JSONException je) {
                Log.w(TAG, "JSONException", je);
            }

        }
        try {
            // A null title skips the notification entirely, even when a message exists.
            if (!State.singleton().isForeground(context.androidContext()) && title != null) {
                // A missing body becomes an empty string rather than blocking the notification.
                if (message == null) {
                    message = "";
                }
                UiUtil.sendNotification(context.androidContext(), NOTIFICATION_ID, title, message, false, TYPE_PUBLISHER_PUSH_NOTIFICATION);
                analyticsManager.fireEvent("publisher_push_notification_sent");

            }
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "ActionHandlerFactoryException", e);
        }
    }
}
