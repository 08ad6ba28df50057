/*
 * Shows a full-screen web engagement inside a shared M2MWebView instance and moves it through
 * preload, show and unload as its web client reports progress. onCreate places the shared view in
 * a transparent vertical layout and sizes or rotates it for the orientation. onStart registers
 * webViewClientListener and then shows or preloads the view depending on its state; onStop removes
 * that listener again. The listener forwards events into the page by calling JavaScript functions,
 * starts beacon ranging whose results _rangingListener passes back to the page, and closes the
 * activity through andFin. The static hidden flag, set in onStart and onStop, decides whether a
 * delayed unload scheduled in onDestroy still runs.
 */
package com.nortafen.m2m.internal.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nortafen.m2m.R;
import com.nortafen.m2m.internal.AndroidBug5497WorkAround;
import com.nortafen.m2m.internal.BeaconServiceControl;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.Json;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.PackageUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class M2MWebViewActivity extends Activity{

    public static final String RANGE = M2MWebViewActivity.class.getSimpleName() + "range";
    /**
     * Static, so shared by every instance; -1 means not set yet, and onCreate fills both with
     * animation resources on the first creation.
     */
    public static int slideUpId = -1;
    public static int slideDownId = -1;
    /**
     * Static callback slot; rangeBeacons points it at the current activity's _rangingListener
     * before ranging starts, so ranging results reach that activity's page.
     */
    public static RangingListener rangingListener;
    private static final int E2_DELAY_FROM_CARDS_LOADED_MS = 5000;
    private static final String TAG = "inmarket." + M2MWebViewActivity.class.getSimpleName();
    /**
     * Static and shared across instances: false between onStart and onStop, true otherwise; the
     * delayed unload posted in onDestroy reads it.
     */
    private static boolean hidden = true;

    private M2MWebView webView;
    /**
     * Time at which loadFinished fired; null means no load has finished or the page confirmed its
     * dismissal; onBackPressed measures its grace period from this value.
     */
    private Date finishedLoadAt = null;
    LinearLayout layout;
    /**
     * Holds the Configuration orientation last applied to the view; -1 until
     * updateViewForOrientation reads the real one.
     */
    int currentOrientation = -1;
    int initialOrientation = -1;
    boolean isFirstTime = true;
    private int originalWidth;
    private int originalHeight;
    /**
     * Rotation in degrees currently applied to webView; it is kept in 0..359 by the modulo in
     * onConfigurationChanged.
     */
    float currentRotationAngle = 0;


    public interface RangingListener {
        void onRanged(Location location, List<IBeacon> beacons);
    }

    /**
     * Registered on the web client in onStart and removed in onStop, so events reach it only while
     * the activity is visible; each callback either forwards an event into the page's JavaScript
     * or changes the view's lifecycle.
     */
    private M2MWebViewClientListener webViewClientListener = new M2MWebViewClientListener() {

        @Override
        public void rangeBeacons(M2MWebView webView) {
            // The listener is published before ranging starts so that results from doNakedRanging
            // have somewhere to go.
            rangingListener = _rangingListener;
            BeaconServiceControl.doNakedRanging(M2MWebViewActivity.this);
        }

        @Override
        public void onPageLoadFinished(M2MWebView webView) {
            Log.v(TAG, "M2MWebViewClientListener$onPageLoadFinished() - Call onPageLoadFinished");
        }

        @Override
        public void logRequestUrl(M2MWebView webView, String url) {
            Log.v(TAG, "logShouldInterceptUrl() -  M2M Activity will send request" + url);
            try {
                // Percent-encoding keeps quotes and backslashes in the URL from ending the
                // JavaScript string literal, so the page receives the URL in encoded form; UTF-8
                // is always supported, so the catch exists only for the checked exception.
                webView.javascriptWrapper("logRequestUrl(\"" + URLEncoder.encode(url, "utf-8") + "\")");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(M2MError error, M2MWebView webView) {
            Log.PUB_INFO.i("inmarket.M2M", "onError() - Error:" + error.toJson().toString());
        }

        @Override
        public void show(M2MWebView webView) {
            webView.javascriptWrapper("show()");

        }

        @Override
        public void showPendingAd(M2MWebView webView) {
            Log.v(TAG, "showPendingAd() - Show pending ad");
            // Does the same work as preloadCompleted: it readies the view for display and then
            // tells the registered listeners that an engagement is showing.
            webView.prepareToShow();
            Log.PUB_INFO.i("inmarket.M2M", "Showing Engagement");
            State.singleton().getListenerManager().engagementShowing();
        }

        @Override
        public void preloadCompleted(M2MWebView webView) {
            Log.v(TAG, "M2MWebViewClientListener$preloadCompleted() - Call preloadComplete from " + this.getClass().getSimpleName());
            webView.prepareToShow();
            Log.PUB_INFO.i("inmarket.M2M", "Showing Engagement");
            State.singleton().getListenerManager().engagementShowing();

        }

        @Override
        public void willSendRequestWithUrl(M2MWebView webView, String url) {
            Log.v(TAG, "willSendRequestWithUrl() - M2M Activity will send request");
            // Quote the URL as a proper string literal before handing it to JavaScript
            webView.javascriptWrapper("willSendRequestWithURL(" + JSONObject.quote(url) + ")");
        }

        @Override
        public void loadFinished(M2MWebView webView) {
            Log.v(TAG, "M2MWebViewClientListener$loadFinished() - Call preload from M2MWebViewActivity");
            Log.PUB_INFO.i("inmarket.M2M", "WebView Will Preload");
            // The load time is recorded after preload starts; onBackPressed uses it to decide how
            // long the page may take to dismiss itself.
            webView.preload();
            finishedLoadAt = new Date();
        }

        @Override
        public void beginUnload(M2MWebView webView) {
            webView.unload();
        }

        @Override
        public void fireIntent(M2MWebView webView, Intent intent) {
            Log.v(TAG, "fireIntent() - M2M Activity firing intent " + intent.toString());
            try {
                startActivity(intent);
                // With dismiss_on_success set to true, the activity closes after the launch
                // through the unload path so the page can finish first; if startActivity throws,
                // this check is skipped and the activity stays open.
                if (intent.getBooleanExtra("dismiss_on_success", false)) {
                    Log.v(TAG, "fireIntent() - Boolean extra, unload");
                    andFin(false);
                }
            } catch (Exception e) {
                Log.e(TAG, "fireIntent() - Exception: " + e.getMessage(), e);
            }
        }

        @Override
        public void removeM2MWebViewActivity(M2MWebView webView) {
            // The page asked to be removed, so the activity closes at once without an unload step.
            andFin(true);
        }

        @Override
        public void dismissSuccess(M2MWebView webView) {
            // Clearing the timestamp makes any delayed close posted by onBackPressed do nothing
            // when it fires.
            finishedLoadAt = null;
        }
    };

    /**
     * Converts the ranged beacons and the location into one JSON object and passes it to the
     * page's rangingResults function; range times are turned from milliseconds into whole seconds
     * as strings, for example 12345678 becomes "12345", and times of zero or less are left out.
     */
    public RangingListener _rangingListener = (location, beacons) -> {
        JSONObject rangingResults = new JSONObject();

        try {
            JSONArray jsonBeacons = new JSONArray();

            for (IBeacon beacon : beacons) {
                JSONObject jsonBeacon = new JSONObject();

                jsonBeacon.put("uuid", beacon.getProximityUuid());
                jsonBeacon.put("major", beacon.getMajor());
                jsonBeacon.put("minor", beacon.getMinor());
                jsonBeacon.put("mac", beacon.getMacAddress());
                jsonBeacon.put("signal", beacon.getRssi());
                jsonBeacon.put("tx", beacon.getTxPower());
                jsonBeacon.put("count", beacon.getCount());

                jsonBeacons.put(jsonBeacon);
            }

            rangingResults.put("beacons", jsonBeacons);
            rangingResults.put("location", Json.locationNew(location));
            if (State.singleton().getRangeStartTime() > 0) {
                rangingResults.put("range_start_time", String.valueOf(State.singleton().getRangeStartTime() / 1000));
            }
            if (State.singleton().getRangeEndTime() > 0) {
                rangingResults.put("range_end_time", String.valueOf(State.singleton().getRangeEndTime() / 1000));
            }

            // The beacon list is concatenated through its toString, with no space before "in".
            Log.PUB_INFO.i("inmarket.M2M", "RangingListener - Found "+beacons+"in the naked ranging window");

            // JSON object text is also a valid JavaScript object literal, so it can be passed to
            // the function directly as its argument.
            webView.javascriptWrapper("rangingResults(" + rangingResults.toString() + ")");
        } catch (JSONException e) {
            Log.w(TAG, "JSONException", e);
        }
    };

    public M2MWebViewActivity() {
    }

    /**
     * Starts this activity from the current activity, posted on the main thread.
     */
    public static void launch(final Context context) {
        // Posting to the main looper lets callers use this from any thread; the intent is started
        // from State's current activity rather than from context, so nothing launches if no
        // current activity is recorded.
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent(context, M2MWebViewActivity.class);
            intent.setPackage(context.getPackageName());
            intent.setAction("com.nortafen.m2m.internal.M2MWebViewActivity.DISPLAY_INTERSTITIAL");
            // If an instance is already in the task, REORDER_TO_FRONT brings it to the front
            // instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            M2MServiceUtil.addIntentSignature(context, intent);

            if (State.singleton().getCurrentActivity() != null) {
                Log.PUB_INFO.i("inmarket.M2M", "launch() - Launch M2M Activity");

                State.singleton().getCurrentActivity().startActivity(intent);

            } else {

                Log.PUB_INFO.i("inmarket.M2M", "launch().handler - No activity to launch m2m activity with");
            }

        });
    }

    private void updateViewForOrientation() {

        // Only apps targeting an SDK above O size the view here; all others are locked to
        // portrait, and prepare is not called on that branch. In landscape, width and height are
        // swapped and the view is rotated 90 degrees about its centre, then shifted back to the
        // screen centre. For example, with a 2000x1000 display the view is laid out 1000 wide and
        // 2000 high and shifted by 500 on x and -500 on y, which moves its centre from (500,1000)
        // to (1000,500).
        if (getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            originalHeight = metrics.heightPixels;
            originalWidth = metrics.widthPixels;
            currentOrientation = getResources().getConfiguration().orientation;

            if (this.currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
                LinearLayout.LayoutParams lll = new LinearLayout.LayoutParams(originalHeight, originalWidth);
                lll.gravity = Gravity.TOP;
                lll.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(lll);

                currentRotationAngle = 90;
                webView.setRotation(90);

                webView.setTranslationX((originalWidth - originalHeight) / 2);
                webView.setTranslationY((originalHeight - originalWidth) / 2);
            }
            webView.requestLayout();
            webView.prepare(webViewClientListener);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // WebView content debugging follows the service configuration and applies to every
            // WebView in the process.
            WebView.setWebContentsDebuggingEnabled(M2MSvcConfig.instance(M2MWebViewActivity.this).isWebviewDebugging());
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * With immediately set to true, onEnd runs now. With false, a one-shot listener waits for the
     * page to report its removal or an error and then runs onEnd, and the unload starts right
     * after; if webView is null in that case, nothing happens and the activity stays open.
     */
    public void andFin(final boolean immediately){
        Log.v(TAG, "andFin() - M2M activity done, webview state " + M2MWebView.getState().name());
        final Runnable onEnd = () -> {

            // Run the deferred "dismissed" action handlers before preparing for the next launch
            try {
                // This blocks the current thread until the deferred "dismissed" handlers have run,
                // so they finish before listeners hear of the dismissal.
                ExecutorUtil.executeDeferredActionHandlersSynchronous(M2MWebViewActivity.this);
            } catch (InterruptedException e) {
                Log.e(TAG, "andFin() - InterruptedException waiting for \"dismissed\" ActionHandler objects to execute.", e);
            }

            Log.v(TAG, "andFin() - Removing Engagement");
            Log.PUB_INFO.i("inmarket.M2M", "Removing Engagement");
            State.singleton().getListenerManager().engagementDismissed();

            // Destroy and recreate the WebView instance for the next engagement
            M2MWebView.destroyInstance();

            try {
                if (!PackageUtil.isWebViewPackageInstalled(M2MWebViewActivity.this)) {
                    return;
                }
                webView = M2MWebView.instance(M2MWebViewActivity.this);
            } catch (Exception e) {
                Log.e(TAG, "andFin() - WebView initialization error.", e);
                finish();
                return;
            }
            if (webView != null) {
                // The new view is prepared with a null listener, so it is made ready for the next
                // engagement without being bound to this activity.
                webView.resetIfNeeded(() -> webView.prepare(null));
            }
            finish();
        };

        if (immediately) {
            onEnd.run();
        } else {
            if (webView == null) {
                return;
            }

            // Each branch removes the listener before onEnd runs, so it fires only once and is not
            // left attached to the client.
            webView.getWebViewClient().addListener(new GenericM2MWebViewClientListener() {
                @Override
                public void removeM2MWebViewActivity(M2MWebView webView) {
                    super.removeM2MWebViewActivity(webView);

                    if (webView.getWebViewClient() != null) {
                        webView.getWebViewClient().removeListener(this);
                    }

                    onEnd.run();
                }

                @Override
                public void onError(M2MError error, M2MWebView webView) {
                    super.onError(error, webView);

                    if (webView.getWebViewClient() != null) {
                        webView.getWebViewClient().removeListener(this);
                    }

                    onEnd.run();
                }
            });

            // The one-shot listener is registered before unloading starts so that a quick removal
            // or error callback is not missed.
            webViewClientListener.beginUnload(webView);
        }

    }

    /**
     * Pixels per dp are taken as the horizontal dpi divided by 160 (DENSITY_DEFAULT); for example,
     * an xdpi of 320 turns 10 dp into 20 px.
     */
    public int dpToPx(int dp)
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onBackPressed() {

        Log.v(TAG, "onBackPressed() - dismissing activity");

        // Once the page has loaded, it is asked to dismiss itself and given until 6000 ms after
        // the load finished. Loaded 2000 ms ago means diffInMs is 4000, so the close waits 4000 ms
        // unless dismissSuccess clears the timestamp first; loaded 7000 ms ago means diffInMs is
        // -1000, so the close happens now. super.onBackPressed is not called, so closing always
        // goes through andFin.
        if (finishedLoadAt != null) {
            long diffInMs = 6000L - (new Date().getTime() - finishedLoadAt.getTime());

            if (webView != null) {
                webView.javascriptWrapper("window.dismiss();");
            }
            if (diffInMs > 0) {

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (finishedLoadAt != null) {
                        finishedLoadAt = null;
                        andFin(true);
                    }
                }, diffInMs);
            } else {
                andFin(true);
            }
        } else {
            andFin(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The metrics are read after the change, so width and height already reflect the new
        // orientation.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int tempOriginalHeight =  metrics.heightPixels;
        int tempOriginalWidth = metrics.widthPixels;

        if (newConfig.orientation != currentOrientation) {
            if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                // Going from portrait to landscape swaps the dimensions, adds 90 degrees and
                // recentres the view; with a 2000x1000 landscape display the shifts are 500 on x
                // and -500 on y, the same as in updateViewForOrientation.
                LinearLayout.LayoutParams lll = new LinearLayout.LayoutParams(tempOriginalHeight, tempOriginalWidth);
                webView.setLayoutParams(lll);

                currentRotationAngle  = (currentRotationAngle + 90) % 360;
                webView.setRotation(currentRotationAngle);

                webView.setTranslationX(-(tempOriginalHeight - tempOriginalWidth) / 2);
                webView.setTranslationY(-(tempOriginalWidth - tempOriginalHeight) / 2);

                webView.requestLayout();
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)) {

                LinearLayout.LayoutParams lll = new LinearLayout.LayoutParams(tempOriginalWidth, tempOriginalHeight);
                webView.setLayoutParams(lll);

                // Adding 270 modulo 360 undoes the earlier 90 degrees, so 90 becomes 0, and the
                // view is moved back to the origin.
                currentRotationAngle  = (currentRotationAngle + 270) % 360;
                webView.setRotation(currentRotationAngle);

                webView.setX(0);
                webView.setY(0);

                webView.requestLayout();
            }
        }

        // The orientation is updated last so the next change is compared against this one.
        currentOrientation = newConfig.orientation;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        currentRotationAngle = 0;

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        if (slideUpId == -1) {
            slideUpId = R.anim.slide_up;
            slideDownId = R.anim.slide_down;
        }

        this.layout = new LinearLayout(this);
        this.layout.setOrientation(LinearLayout.VERTICAL);

        Log.d(TAG, "onCreate() - M2MWebViewActivity:Setting up the webView");

        // If no WebView package is installed or the shared instance cannot be created, the
        // activity finishes with webView left null; onStart then returns early and onResume closes
        // through andFin(true).
        try {
            if (!PackageUtil.isWebViewPackageInstalled(this)) {
                finish();
                return;
            }
            webView = M2MWebView.instance(this);
        } catch (Exception e) {
            webView = null;
            finish();
            return;
        }

        Log.d(TAG, "onCreate() - m2mWebView.state = " + M2MWebView.getState());

        webView.setVisibility(View.VISIBLE);

        // Must detach before adding
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // The shared view may still be attached to an earlier activity's layout, and a View can
        // have only one parent, so it is detached before addView.
        this.layout.setBackgroundColor(Color.TRANSPARENT);

        this.layout.addView(webView);

        this.setContentView(this.layout);

        // Orientation handling runs only after the view is in the layout and the content is set,
        // because it changes the view's layout parameters.
        updateViewForOrientation();
    }


    @SuppressLint("HandlerLeak")
    @Override
    public void onDestroy() {
        // If the engagement is still showing, an unload is scheduled 120000 ms (two minutes)
        // later; it runs only if no activity has started since then, as tracked by hidden.
        if (M2MWebView.getState() == M2MWebView.State.SHOWING) {

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    if (hidden) {
                        webView.unload();
                    }
                } catch (Throwable e) {
                    Log.v(TAG, "onDestroy() - Exception" + e.getMessage(), e);
                }
            }, 120000);
        }
        super.onDestroy();

    }

    @Override public void onResume() {
        super.onResume();

        if (webView != null) {
            if (M2MWebView.getState() == M2MWebView.State.SHOWING) {
            }
        } else {
            // A null view means onCreate could not set up the WebView, so the activity closes at
            // once.
            andFin(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if(webView == null){
            return;
        }

        // Reset the last local push handler
        State.singleton().getDecisionData().setLastLocalPushHandler(new JSONObject());

        // hidden turns false here, which cancels the effect of any unload still pending from an
        // earlier onDestroy.
        AndroidBug5497WorkAround.assistActivity(this);
        hidden = false;

        // This pairs with the removal in onStop, so the listener is attached only while the
        // activity is started.
        if (webView.getWebViewClient()  != null) {
            webView.getWebViewClient().addListener(webViewClientListener);
        }
        Log.v(TAG, "onStart() - M2M Webview State "+M2MWebView.getState().name());
        Log.PUB_INFO.i("inmarket.M2M", "onStart() - Webview State "+M2MWebView.getState().name());
        // A completed preload is shown at once; a view that has only finished setup starts
        // preloading, and the loadFinished and preloadCompleted callbacks carry it on from there.
        // Other states are left alone.
        if (M2MWebView.getState() == M2MWebView.State.PRELOADCOMPLETE) {
            Log.PUB_INFO.i("inmarket.M2M", "Showing Engagement");
            State.singleton().getListenerManager().engagementShowing();
            webView.prepareToShow();
        } else if (M2MWebView.getState() == M2MWebView.State.SETUPCOMPLETE) {
            webView.preload();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marking the activity hidden lets a delayed unload from onDestroy go ahead.
        hidden = true;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        Log.v(TAG, "onStop() - M2M Activity, webview State " + M2MWebView.getState().name());

        // The view is null if onCreate failed, so it is checked before the listener is removed.
        if (webView != null) {
            if (webView.getWebViewClient() != null) {
                webView.getWebViewClient().removeListener(webViewClientListener);
            }
        }
    }
}
