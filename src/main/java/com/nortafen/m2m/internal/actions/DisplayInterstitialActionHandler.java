/*
 * Shows the pending interstitial unless its bid has expired. A sniff-and-tell config opens the web
 * view activity at once. Otherwise, a live bid stores the "dismissed" actions for later and
 * launches the activity. An expired bid clears the decision data, reports a -400 error to
 * listeners and the device log, and runs the "dismissed" actions immediately, waiting for them to
 * finish.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayInterstitialActionHandler extends ActionHandler {

    private static String TAG = "inmarket." + DisplayInterstitialActionHandler.class.getSimpleName();

    @Inject
    AnalyticsManager analyticsManager;


    public DisplayInterstitialActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public void handle(ActionHandlerContext context) {
        Log.v(TAG,"Display action handler with " + config.toString());

        // Skips both the expiry check and the dismissed actions.
        if (config.optBoolean("sniffandtell")) {
            M2MWebViewActivity.launch(context.androidContext());
            return;
        }

        // May be a JSONObject or a JSONArray of action configs, the two forms Type.factory
        // accepts.
        Object dismissedActions = config.opt("dismissed");

        final long timestamp = config.optLong("timestamp");
        final long bidExpirationPeriod = config.optLong("expiration");
        // All times here are compared in seconds since the epoch.
        final long currentTime = System.currentTimeMillis() / 1000;
        // A value of -1 means no absolute expiry time was sent.
        final long bidExpirationTime = config.optLong("expire_dtime", -1);

        // Check that the ad isn't too old: it has expired when the bid expiration time (if set)
        // has passed, or when timestamp + expiration period has passed
        if (!((bidExpirationTime != -1 && bidExpirationTime <= currentTime)
                || (timestamp + bidExpirationPeriod) <= currentTime)) {
            // Example: with timestamp 1000, expiration 300 and no expire_dtime, the ad is shown at
            // now 1200 and counts as expired at now 1300. A config with neither timestamp nor
            // expiration always counts as expired, because 0 <= now.
            if (dismissedActions != null) {
                try {
                    // On a live bid, the dismissed actions are stored in the decision data instead
                    // of being run now.
                    State.singleton().getDecisionData().addDeferredActionHandler(dismissedActions);
                } catch (JSONException e) {
                    Log.w(TAG, "JSONException", e);
                }
            }
            M2MWebViewActivity.launch(context.androidContext());
            return;
        }

        // Injected only on the expired path, the one place the manager is used.
        if ( analyticsManager == null)
            ComponentManager.instance.getAppComponent(context.androidContext()).inject(this);

        analyticsManager.fireEvent("on_advertisement_expired");

        // The stored decision data is cleared before listeners receive the error.
        State.singleton().clearDecisionData();

        M2MError m2mError = new M2MError( -400, "The pending engagement has expired" );
        Log.PUB_INFO.e("inmarket.M2M","Error:" + m2mError.toJson().toString());
        State.singleton().getListenerManager().onError(m2mError.toJson());

        String logMessage = "The pending engagement has expired";

        // Appends the impression id to the log text when present, giving for example "...,
        // Impression id:abc".
        if (config.has("impression_id")) {
            try {
                String impressionId = config.getString("impression_id");
                logMessage += ", Impression id:" + impressionId;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        M2MServiceUtil.sendDeviceLogEntry(context.androidContext(), "log", logMessage);

        if (dismissedActions != null) {
            try {
                List<ActionHandler> actionHandlers = Type.factory(dismissedActions);

                // Runs the dismissed handlers with this handler's context and waits for them to
                // finish before handle returns.
                ExecutorUtil.executeActionHandlersSynchronous(context, actionHandlers);
            } catch (InterruptedException e) {
                Log.e(TAG, "InterruptedException waiting \"dismissed\" ActionHandler objects to finish", e);
            } catch (ActionHandlerFactoryException e) {
                Log.e(TAG, "ActionHandlerFactoryException", e);
            }
        }
    }
}
