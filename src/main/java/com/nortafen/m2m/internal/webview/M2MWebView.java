/*
 * Keeps one process-wide WebView that loads an ad page, drives it through JavaScript calls, and
 * tracks the page's lifecycle in a static State shared by all callers. instance() lazily creates
 * and configures the singleton. prepare() loads the ad URL from the service config when state is
 * UNDEFINED or CLEAN, and the connectivity receiver calls prepare() again on each network
 * broadcast. preload(), prepareToShow() and unload() send matching functions to the page, while
 * listeners on the M2MWebViewClient receive the page's events; resetIfNeeded() and unload() attach
 * temporary listeners that remove themselves. Static wrappers start, mark and finish Open
 * Measurement sessions on the singleton, and destroyInstance() detaches and tears it down.
 */
package com.nortafen.m2m.internal.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.iab.omid.library.inmarket.adsession.AdEvents;
import com.iab.omid.library.inmarket.adsession.AdSession;
import com.iab.omid.library.inmarket.adsession.AdSessionConfiguration;
import com.iab.omid.library.inmarket.adsession.AdSessionContext;
import com.iab.omid.library.inmarket.adsession.CreativeType;
import com.iab.omid.library.inmarket.adsession.ImpressionType;
import com.iab.omid.library.inmarket.adsession.Owner;
import com.iab.omid.library.inmarket.adsession.Partner;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ConnectivityMonitor;
import com.nortafen.m2m.internal.util.PackageUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * M2M interface wrapped around WebView class that also includes all the
 * javascript implementation to interface with the M2M bridge.
 */
public class M2MWebView extends WebView {

    /* Member Variables */
    private static M2MWebView webView = null;
    private static String TAG = "inmarket." + M2MWebView.class.getSimpleName();
    /**
     * Shared by every instance and read through getState(); setState() is its only writer.
     */
    private static State state = State.UNDEFINED;
    /**
     * Open Measurement session for the current ad; startOmidSession() creates it lazily and
     * endOmidSession() clears it to null, so the next start builds a fresh one.
     */
    private AdSession adSession;
    @Inject
    AnalyticsManager analyticsManager;
    /**
     * Spliced raw into the page's preload(...) call; taken from the shared decision data at
     * creation, cleared by resetIfNeeded(), and refetched by preload() when null.
     */
    public String payload = null;

    /**
     * Static guard so preload() sends the page call at most once, until prepare() or a move to
     * SETUPCOMPLETE clears it.
     */
    private static boolean didPreload = false;

    /**
     * Same object as the WebView's own client, kept so getWebViewClient() can return the M2M type;
     * it is set only through the setWebViewClient overload below.
     */
    private M2MWebViewClient webViewClient;
    private boolean retryLoadingInterstitialUrl = false;
    /**
     * Last non-null listener given to prepare(); the connectivity receiver passes it back to
     * prepare() so a reconnect reuses it.
     */
    private M2MWebViewClientListener cListener = null;
    /**
     * Context from construction; used to read the service config and to unregister the receiver in
     * destroyInstance().
     */
    private Context wContext;

    /**
     * Lifecycle stages of the loaded page; prepare(), preload() and resetIfNeeded() branch on
     * them.
     */
    public enum State {
        INITIALIZING, SETUPCOMPLETE, PRELOADING, PRELOADCOMPLETE, READYTOSHOW, SHOWING, CLEAN, FAILURE, UNDEFINED
    }

    /**
     * Receives connectivity-change broadcasts and re-runs prepare() with the stored listener,
     * unless no WebView package is installed or getting the instance throws.
     */
    private ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor() {
        @Override
        public void onReceive(Context context, Intent intent) {
            M2MWebView webview;
            try {
                if (!PackageUtil.isWebViewPackageInstalled(context)) {
                    return;
                }

                // Goes through instance() rather than this view, so it acts on whatever singleton
                // exists now and creates one if destroyInstance() cleared it.
                webview = M2MWebView.instance(context);
            } catch (Exception e) {
                return;
            }

            webview.prepare(cListener);
        }
    };

    /**
     * The receiver is registered on the application context, and destroyInstance() unregisters
     * it through the application context of the context kept here.
     */
    private M2MWebView(Context context) {
        super(context);
        // Injection must finish here, since prepare() and prepareToShow() use analyticsManager
        // without a null check.
        ComponentManager.instance.getAppComponent(context).inject(this);
        wContext = context;
        context.getApplicationContext().registerReceiver(connectivityMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void destroyInstance() {
        Log.v(TAG, "destroyInstance() - old webview " + webView);
        // The static reference is cleared first so later instance() calls build a new view, and
        // the old one is then detached, blanked, paused, stripped of child windows and listeners,
        // unregistered and destroyed.
        M2MWebView oldWebView = webView;
        webView = null;

        if (oldWebView != null) {
            ViewParent parent = oldWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(oldWebView);
            }
            // Replacing the ad page with a blank one stops its scripts before the view is paused
            // and destroyed.
            oldWebView.loadUrl("about:blank");
            oldWebView.onPause();
            oldWebView.removeAllViews();
            oldWebView.getWebViewClient().removeAllListeners();
            oldWebView.setWebViewClient(null);
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; it is ignored so destroy() still runs.
            try {
                oldWebView.wContext.getApplicationContext().unregisterReceiver(oldWebView.connectivityMonitor);
            } catch (Exception ignored) {
                //ignored
            }
            oldWebView.destroy();

        }
    }

    public static State getState() {
        return state;
    }

    /**
     * See if an instance of a web view has been instantiated - creates instance
     * if one does not already exist.
     * 
     * @param context Context
     **/
    @SuppressLint("SetJavaScriptEnabled")
    public static synchronized M2MWebView instance(final Context context) {
        // Creation happens under the class lock, and later calls return the same view whatever
        // context they pass, so the first caller's context is the one kept for the view and its
        // popup windows.
        if (webView == null) {
            M2MWebView view = new M2MWebView(context);
            // The view starts hidden and transparent until something attaches and shows it.
            view.setVisibility(View.GONE);
            view.setBackgroundColor(Color.TRANSPARENT);

            LinearLayout.LayoutParams linlaypar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            linlaypar.gravity = Gravity.TOP;
            view.setLayoutParams(linlaypar);
            // Lets page scripts call window.open without a user gesture; onCreateWindow below then
            // supplies the new window.
            view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);

            view.setWebChromeClient(new WebChromeClient() {

                private String TAG = "inmarket.M2MWebView$WebChromeClient";

                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    Log.d(TAG, "onCreateWindow() - spawning new webview");
                    // The popup is a plain WebView nested as a child of this view; setting it on
                    // the transport and sending the message completes the window.open request, and
                    // removeAllViews() in destroyInstance() drops these children.
                    WebView newWebView = new WebView(context);
                    view.addView(newWebView);
                    ((WebViewTransport) resultMsg.obj).setWebView(newWebView);
                    resultMsg.sendToTarget();

                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.d(TAG, "onProgressChanged() - url " + view.getUrl() + ", current progress: "
                            + newProgress + "%");
                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage cmsg) {
                    Log.d(TAG, "onConsoleMessage() - console: " + cmsg.message() + " -- From line "
                            + cmsg.lineNumber() + " of "
                            + cmsg.sourceId());
                    // Returning true marks the console message as handled, so WebView does not log
                    // it again itself.
                    return true;
                }

            });

            // This goes through the overload below, which also stores the client in webViewClient.
            view.setWebViewClient(new M2MWebViewClient(view));

            // The payload is read once at creation and may be null here, in which case preload()
            // fetches it again.
            view.payload = com.nortafen.m2m.internal.State.singleton().getDecisionData().getCompleteActionPayLoad();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            Log.v(TAG, String.format("instance() - using dimensions: %d, %d", width, height));
            // Lays the view out at the full display size in pixels before it is attached, so the
            // page has real dimensions while hidden; for example, a 1080x2340 display gives
            // layout(0, 0, 1080, 2340).
            view.layout(0, 0, width, height);

            // A new view has no page loaded, and UNDEFINED is one of the two states in which
            // prepare() loads the ad URL.
            setState(State.UNDEFINED);
            webView = view;
            Log.v(TAG, "instance() - returning a new M2MWebView " + view);
        }

        return webView;
    }

    public static void setState(M2MWebView.State newState) {
        // Repeated values are ignored, so the log records only real transitions.
        if (state == newState) {
            return;
        }

        Log.v(TAG, "setState from " + state + " to " + newState);

        state = newState;

        // Entering SETUPCOMPLETE re-arms preload(), so the next preload sends the page call again.
        if (newState == State.SETUPCOMPLETE)
            didPreload = false;
    }

    /**
     * The static wrappers delegate to the current singleton, so instance() must have created it
     * first.
     */
    public static synchronized void startTracking() {
        webView.startOmidSession();
    }

    public static synchronized void stopTracking() {
        webView.endOmidSession();
    }

    public static synchronized void impressionEvent() { webView.omidImpressionEvent(); }

    public void endOmidSession() {
        // Finishing and nulling the session makes the next startOmidSession() build a new one
        // instead of restarting this one.
        if (adSession != null) {
            adSession.finish();
            adSession = null;
        }
    }

    public String getPayload() {
        return payload;
    }

    public void javascriptWrapper(final String jsFunction) {
        Log.d(TAG, "javascriptWrapper(" + jsFunction + ")");
        // Evaluates the given source in the page with no result callback; callers build calls such
        // as preload(payload) or unload() by string concatenation.
        evaluateJavascript(jsFunction, null);
    }

    public void omidImpressionEvent() {
        // Reports both loaded and impression on the current session; exceptions the library raises
        // for an unusable session are printed and not rethrown.
        try {
            AdEvents adEvents = AdEvents.createAdEvents(adSession);
            adEvents.loaded();
            adEvents.impressionOccurred();
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void preload() {
        // Skips when already preloaded or when the page is showing, preloading or preloaded; for
        // example, state=READYTOSHOW with didPreload=false goes ahead.
        if (didPreload ||
                state == State.SHOWING ||
                state == State.PRELOADING ||
                state == State.PRELOADCOMPLETE) {

            Log.v(TAG, String.format("preload() - not preloading, given that didPreload=%s and state=%s",
                    didPreload,
                    state));

            return;
        }

        // The flag is set before the payload check, so a call that finds no payload still blocks
        // later calls until prepare() or SETUPCOMPLETE clears it.
        didPreload = true;

        if (payload == null) {
            Log.v(TAG, String.format("preload() - this.payload was null, so getting complete action payload"));
            payload = com.nortafen.m2m.internal.State.singleton().getDecisionData().getCompleteActionPayLoad();
        }

        // Only allow preloading to occur if you set the payload
        if (payload != null) {
            Log.v(TAG, String.format("preload() - setting state to PRELOADING and calling javascriptWrapper preload"));
            setState(State.PRELOADING);
            // The payload is inserted unquoted, so it must already be a valid JavaScript
            // expression such as a JSON object.
            javascriptWrapper("preload(" + payload + ")");
        } else {
            Log.v(TAG, String.format("preload() - this.payload still null, so doing nothing"));
        }
    }

    /**
     * Function that will assist in routing the webview through a setup path
     */
    public void prepare(M2MWebViewClientListener wListener) {
        // Clears the preload guard so a page that is set up again can be preloaded anew.
        didPreload = false;

        analyticsManager.fireEvent("m2m_wv_prepare");

        // A null listener keeps the previous cListener and adds nothing to the client.
        if(wListener != null) {
            if(webViewClient != null) {
                webViewClient.addListener(wListener);
            }
            this.cListener = wListener;
        }

        synchronized (this) {
            if (!ConnectivityMonitor.isConnected(getContext())) {

                Log.v(TAG, "prepare() - we are not connected");

                // Only the flag is recorded here; the connectivity receiver calls prepare() again
                // on the next network broadcast.
                retryLoadingInterstitialUrl = true;
            } else {
                // attempt to load ad URL
                if ((state == State.UNDEFINED || state == State.CLEAN) && wContext != null) {
                    M2MSvcConfig mConfig = M2MSvcConfig.instance(wContext);
                    if (mConfig != null) {
                        Log.v(TAG, String.format("prepare() - loading ad url %s", mConfig.getAdUrl()));
                        analyticsManager.fireEvent("m2m_wv_load");
                        loadUrl(mConfig.getAdUrl());
                    } else {
                        Log.v(TAG, "prepare() - mConfig is null, so NOT loading ad url");
                    }
                } else if (state == State.SETUPCOMPLETE) {
                    Log.v(TAG, "prepare() - webview state is " + state + ", so calling webViewClient.useLoadFinishedListener()");
                    webViewClient.useLoadFinishedListener();
                } else {
                    Log.v(TAG, String.format("prepare() - not trying to loadAdUrl given state=%s and wContext=%s",
                            state,
                            wContext));
                }
            }
        }
    }

    public void prepareToShow() {
        analyticsManager.fireEvent("m2m_wv_prepare_to_show");
        // Asks the page to get ready for display; no state is changed here.
        javascriptWrapper("prepareToShow()");
    }

    /**
     * Checks to see if any of the information in the webview needs to be
     * reset and only once its done processing will it call the onCompletion task
     * 
     * @param onComplete Runnable function that will run once a reset is finished
     * 
     */
    public void resetIfNeeded(final Runnable onComplete) {
        // Conditions that should trigger a reset of the instances stored
        Log.d(TAG, "resetIfNeeded() - State before Reset:" + state.toString());
        // A reset runs when a preload has completed, or when the ad is showing and a caller waits
        // on completion; SHOWING with onComplete null does nothing, and any other state runs
        // onComplete at once.
        if (state == M2MWebView.State.PRELOADCOMPLETE ||
                (state == M2MWebView.State.SHOWING && onComplete != null))
        {
            Log.v(TAG, "resetIfNeeded() - unloading, given then state is " + state+
                    " and onComplete is null == " + (onComplete == null));

            // The temporary listener removes itself on the first removeM2MWebViewActivity or
            // onError, so it does not linger into later resets.
            getWebViewClient().addListener(new GenericM2MWebViewClientListener() {

                @Override
                public void removeM2MWebViewActivity(M2MWebView webView) {
                    if (webView.getWebViewClient() != null) {
                        webView.getWebViewClient().removeListener(this);
                    }

                    if (onComplete != null) {
                        onComplete.run();
                    }
                }

                @Override
                public void onError(M2MError m2mError, M2MWebView webView) {
                    if (webView.getWebViewClient() != null) {
                        webView.getWebViewClient().removeListener(this);
                    }

                    if (onComplete != null) {
                        onComplete.run();
                    }
                }
            });

            // The listener is added before unload() so the page's removal report is observed, and
            // payload is cleared so the next preload() refetches it.
            unload();
            payload = null;
        } else if (onComplete != null) {
            onComplete.run();
        }
    }

    public void setWebViewClient(M2MWebViewClient webViewClient) {
        // Storing the client here is what lets getWebViewClient() and the listener calls work, so
        // the M2M client must be set through this overload.
        this.webViewClient = webViewClient;
        super.setWebViewClient(webViewClient);
    }

    public void startOmidSession() {
        // On the first call this builds an HTML display session, registers the view and starts it;
        // later calls only call start() again on the existing session. If creation fails, the
        // error is printed and adSession may stay null.
        if (adSession == null) {
            Owner owner = Owner.NATIVE;

            try {
                Partner partner = Partner.createPartner("Inmarket", "403-91");

                AdSessionContext adSessionContext =
                        AdSessionContext.createHtmlAdSessionContext(partner, webView, "", null);

                AdSessionConfiguration adSessionConfiguration =
                        AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.HTML_DISPLAY,
                                ImpressionType.BEGIN_TO_RENDER,
                                owner,
                                Owner.NONE,
                                false);

                adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
                adSession.registerAdView(webView);

                adSession.start();
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                adSession.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cleanly removes the web portion of the SDK
     **/
    public void unload() {
        // Tells the shared listener manager first, then watches for the page's removal report,
        // stops measurement and sends the page its unload() call.
        com.nortafen.m2m.internal.State.singleton().getListenerManager().unload();

        // Shared flag so the listener is removed once, whether the page reports removal first or
        // the timeout fires first.
        final AtomicBoolean unloaded = new AtomicBoolean(false);
        final M2MWebViewClientListener l = new GenericM2MWebViewClientListener() {
            @Override
            public void removeM2MWebViewActivity(M2MWebView webView) {
                if (!unloaded.get()) {
                    unloaded.set(true);

                    // Goes through the static singleton rather than this view, with null checks
                    // because destroyInstance() may have cleared it in the meantime.
                    if (M2MWebView.webView != null && M2MWebView.webView.webViewClient != null) {
                        M2MWebView.webView.webViewClient.removeListener(this);
                    }
                }
            }
        };
        webViewClient.addListener(l);
        // stopTracking() finishes the session on the singleton, so the next start builds
        // measurement afresh.
        stopTracking();

        // Ask the page to unload after a short delay
        Handler h = new Handler(Looper.getMainLooper());
        // Posted to the main looper because WebView calls belong on the UI thread; the page is
        // asked to unload 1500 ms after this call.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                javascriptWrapper("unload()");
            }
        }, 1500);

        // Remove the listener later if the page never reported the unload
        h = new Handler(Looper.getMainLooper());
        // Fallback at 3000 ms, 1500 ms after the page call, that removes the listener if the page
        // never reported removal, so listeners do not pile up over repeated unloads.
        h.postDelayed(() -> {
            if (!unloaded.get()) {
                unloaded.set(true);

                if (M2MWebView.webView != null && M2MWebView.webView.webViewClient != null) {
                    M2MWebView.webView.webViewClient.removeListener(l);
                }
            }
        }, 3000);
    }

    @Override
    public M2MWebViewClient getWebViewClient() {
        return webViewClient;
    }
}
