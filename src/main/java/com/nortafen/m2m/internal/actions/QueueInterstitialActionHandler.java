/*
 * Prepares an interstitial engagement in the shared M2MWebView, then runs it as a display
 * interstitial handler. handle fires an analytics event, optionally resets the sniff-and-tell
 * settings, copies its config into a display config typed DISPLAY_INTERSTITIAL with a timestamp in
 * seconds, and stores that copy in the decision data. On the main looper it then gets the web
 * view, resets it if needed, restores the complete-action payload read before the reset, builds
 * the display handler from the copy, and prepares the web view with a listener. The listener's
 * callbacks report to State's listener manager and call executeDisplayActionHandler, which runs
 * the display handler at most once per instance.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.SniffAndTellConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.PackageUtil;
import com.nortafen.m2m.internal.webview.GenericM2MWebViewClientListener;
import com.nortafen.m2m.internal.webview.M2MWebView;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueInterstitialActionHandler extends ActionHandler {
    @Inject
    AnalyticsManager analyticsManager;
    /**
     * Assigned inside the reset callback. It stays null if the factory fails, which
     * executeDisplayActionHandler reports as "no display handler".
     */
    private DisplayInterstitialActionHandler displayHandler;

    /**
     * Looked up again from M2MWebView.instance at each step, so each step uses whatever instance
     * is current then.
     */
    private M2MWebView myWebView = null;
    /**
     * Saved by handle because executeDisplayActionHandler runs later from web view callbacks and
     * needs the Android context for its foreground check.
     */
    private ActionHandlerContext context;

    private static String TAG = "inmarket." + QueueInterstitialActionHandler.class.getSimpleName();
    /**
     * Read and set only inside the synchronized executeDisplayActionHandler. Once true, later
     * callbacks only log "already executed".
     */
    private boolean didExecuteActionHandler = false;

    public QueueInterstitialActionHandler(JSONObject config) {
        super(config);
    }

    /**
     * Runs the queued display handler once, if the app is ready for it and in the foreground.
     */
    private synchronized void executeDisplayActionHandler(String parentTaskType) {
        // This value is only logged; the foreground condition below asks State again.
        boolean inForeground = State.singleton().isForeground(context.androidContext());

        Log.v(TAG, "executeDisplayActionHandler() - ExecutionHandler in foreground? " + String.valueOf(inForeground));

        String errorMessage = null;
        if (didExecuteActionHandler) {
            errorMessage = "already executed";
        } else if (!State.singleton().isReadyForEngagement() && OkNetworkTask.TaskType.MOMENTS_AD.getType().equals(parentTaskType)) {
            errorMessage = "not ready for engagement";
        } else if (!State.singleton().isForeground(context.androidContext())) {
            errorMessage = "not in the foreground";
        } else if (this.displayHandler == null) {
            errorMessage = "no display handler";
        }
        if (errorMessage == null) {
            // The flag is set right after the handler is given to ExecutorUtil, so a second
            // callback sees "already executed" even if the handler has not finished.
            ExecutorUtil.executeTask(displayHandler);
            didExecuteActionHandler = true;
        } else {
            Log.e(TAG, "executeDisplayActionHandler() - Display Interstitial not executed - " + errorMessage);
        }
    }

    /**
     * Returns the config's impression_id, or the text "not available" when the key is missing.
     * removeM2MWebViewActivity uses the same fallback text.
     */
    private String getImpressionId() {
        String impressionId = "not available";
        try {
            impressionId = this.getConfig().getString("impression_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return impressionId;
    }

    @Override
    public void handle(ActionHandlerContext context) {
        // Stored first, because executeDisplayActionHandler later reads this field from the
        // callbacks.
        this.context = context;

        if (analyticsManager == null) {
            ComponentManager.instance.getAppComponent(context.androidContext()).inject(this);
        }
        // Fired on every call before any checks, so it is recorded even when nothing is displayed
        // later.
        analyticsManager.fireEvent("queue_interstitial");

        try {
            // With sniffandtell set, the wild range number is cleared, and the saved
            // sniff-and-tell config loses its survey id and timestamp. Its survey range comes from
            // range_time_before_survey, which defaults to 1.
            if (this.config.optBoolean("sniffandtell", false)) {
                State.singleton().clearWildRangeNum();
                SniffAndTellConfig satconfig = new SniffAndTellConfig(context.androidContext());
                satconfig.setSurvey_id(null);
                satconfig.setSurveyTimesatamp(0);
                satconfig.setRange_for_survey(this.config.optLong("range_time_before_survey", 1));
                satconfig.save();
            }
            // Copied through a JSON string round trip, so adding type and timestamp leaves this
            // handler's own config unchanged.
            JSONObject displayConfig = new JSONObject(this.config.toString());
            displayConfig.put("type", ActionHandler.Type.DISPLAY_INTERSTITIAL.jsonName);
            // Whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
            displayConfig.put("timestamp", System.currentTimeMillis() / 1000);

            try {
                State.singleton().getDecisionData().setInterstitialActionHandler(displayConfig);
            } catch (JSONException je) {
                Log.w(TAG, "JSONException", je);
            }

            final Context androidContext = this.context.androidContext();
            Handler handler = new Handler(Looper.getMainLooper());
            // Read here, before the web view reset, and written back inside the reset callback, so
            // the payload present when handle ran is put back afterwards.
            String completeActionPayload = State.singleton().getDecisionData().getCompleteActionPayLoad();
            // Web view work runs on the main looper. The surrounding try covers only the code up
            // to this post, not the lambda, which runs later.
            handler.post(() -> {
                try {
                    // A missing web view package or a throwing instance() ends the whole queue
                    // step with no log line.
                    if (!PackageUtil.isWebViewPackageInstalled(androidContext)) return;
                    myWebView = M2MWebView.instance(androidContext);
                } catch (Exception e) {
                    return;
                }

                // Everything after this point runs inside the callback given to resetIfNeeded.
                myWebView.resetIfNeeded(() -> {
                    Log.v(TAG, "handle() - myWebView.resetIfNeeded runnable entered");
                    try {
                        State.singleton().getDecisionData().setCompleteActionPayLoad(completeActionPayload);
                    } catch (JSONException e) {
                        Log.e(TAG, "Exception - " + e.getMessage(), e);
                    }

                    try {
                        if (!PackageUtil.isWebViewPackageInstalled(androidContext)) return;
                        myWebView = M2MWebView.instance(androidContext);
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        // The copied config was typed DISPLAY_INTERSTITIAL, which the cast relies
                        // on. A factory failure leaves displayHandler at its earlier value.
                        this.displayHandler = (DisplayInterstitialActionHandler) Type.factoryObject(displayConfig);
                        // The display handler gets its own context object that wraps the same
                        // Android context.
                        this.displayHandler.setContext(new ActionHandlerContext(context.androidContext()));
                    } catch (ActionHandlerFactoryException e) {
                    }
                    Log.v(TAG, "Queue interstital Webview State " + M2MWebView.getState().name());
                    Log.PUB_INFO.i("inmarket.M2M", "Webview State " + M2MWebView.getState().name());

                    try {
                        if (PackageUtil.isWebViewPackageInstalled(androidContext))
                            myWebView = M2MWebView.instance(androidContext);
                        else return;
                    } catch (Exception e) {
                        return;
                    }
                    // Each callback below can remove this listener from the web view client, so
                    // later events stop reaching it once it has acted.
                    myWebView.prepare(new GenericM2MWebViewClientListener() {
                        @Override
                        public void loadFinished(M2MWebView m2mWebView) {
                            super.loadFinished(m2mWebView);
                            Log.v(TAG, "handle() - myWebView.prepare runnable - Call loadFinished from Queue Interstitial");
                            Log.PUB_INFO.i("inmarket.M2M", "loadFinished:Queue " + M2MWebView.getState().name());
                            // Event type and impression id are set before engagementReceived is
                            // called, so the listener manager holds this engagement's values at
                            // that point.
                            State.singleton().getListenerManager().setCurrentEventType(getParentTaskType());
                            State.singleton().getListenerManager().setImpressionId(getImpressionId());
                            State.singleton().getListenerManager().engagementReceived();
                            // With a client present and the app in front, the listener is removed
                            // and display is attempted now. Otherwise preload starts and the
                            // listener stays registered, so preloadCompleted attempts display
                            // later.
                            if (m2mWebView.getWebViewClient() != null && State.singleton().isForeground(androidContext)) {
                                m2mWebView.getWebViewClient().removeListener(this);
                                executeDisplayActionHandler(getParentTaskType());
                            } else
                                m2mWebView.preload();
                        }

                        @Override
                        public void onError(M2MError m2MError, M2MWebView m2mWebView) {
                            super.onError(m2MError, m2mWebView);
                            if (m2mWebView.getWebViewClient() != null)
                                m2mWebView.getWebViewClient().removeListener(this);
                            Log.v(TAG, "handle() - myWebView.prepare runnable - onError called");
                            Log.PUB_INFO.e("inmarket.M2M", "Error:" + m2MError.toJson().toString());
                            // No display is attempted on error, so didExecuteActionHandler stays
                            // false.
                            State.singleton().getListenerManager().onError(m2MError.toJson());
                        }


                        @Override
                        public void preloadCompleted(M2MWebView m2mWebView) {
                            super.preloadCompleted(m2mWebView);
                            State.singleton().getListenerManager().setCurrentEventType(getParentTaskType());
                            State.singleton().getListenerManager().setImpressionId(getImpressionId());
                            State.singleton().getListenerManager().engagementPreloaded();
                            if (m2mWebView.getWebViewClient() != null)
                                m2mWebView.getWebViewClient().removeListener(this);
                            Log.v(TAG, "handle() - myWebView.prepare runnable - preloadCompleted called");
                            // The foreground check is repeated there, so a preload that finishes
                            // in the background only logs "not in the foreground".
                            executeDisplayActionHandler(getParentTaskType());
                        }

                        @Override
                        public void removeM2MWebViewActivity(M2MWebView m2mWebView) {
                            super.removeM2MWebViewActivity(m2mWebView);
                            if (m2mWebView.getWebViewClient() != null)
                                m2mWebView.getWebViewClient().removeListener(this);
                            Log.v(TAG, "handle() - myWebView.prepare runnable - removeM2MWebViewActivity called");
                            State.singleton().getListenerManager().setCurrentEventType(getParentTaskType());
                            // No config lookup here; the fixed text matches getImpressionId's
                            // fallback.
                            State.singleton().getListenerManager().setImpressionId("not available");
                            M2MServiceUtil.sendDeviceLogEvent("e2_remove_activity", getParentTaskType(), "not available");
                        }
                    });
                });
            });
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Returns true at the first network that getAllNetworkInfo reports as CONNECTED. It returns
     * false when the service or the list is null, or when none is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            //return true if any connection is available
            NetworkInfo networkInfo[] = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

        }
        return false;
    }
}
