package com.nortafen.m2m.internal.analytics.yandex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortafen.m2m.internal.analytics.AnalyticsUserParameters;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import java.util.ArrayList;
import java.util.List;

public class YandexMetricaAnalyticsProvider {
    private final static String TAG_ID_PROD = "YOUR_PROD_TAG_ID";
    private final static String TAG_ID_QA = "YOUR_QA_TAG_ID";
    // Events buffer
    private static final String STORAGE_NAME = "ym_provider";
    private static final String BUFFER = "events_buffer";
    private static final int EVENTS_BUFFER_MAX_SIZE = 2000;
    /**
     * Held by handleEventsBuffer and addEventToBuffer so the in-memory list and its LocalData copy
     * change together.
     */
    private final Object eventsBufferLock = new Object();
    private Context context;
    private ConnectivityUtils connectivityUtils;
    private WebView webView;
    private Boolean webViewIsInitialized = false;
    private boolean webViewLoaded = false;
    private boolean bufferIsInitialized = false;
    private ArrayList<String> eventsBuffer = new ArrayList<>();
    private boolean isEnabled = false;
    private boolean isInitialized = false;
    /**
     * Set while a loadUrl is in flight so loadWebViewScripts does not start a second load; it is
     * cleared when the page finishes or the network drops.
     */
    private boolean webViewIsLoading = false;
    private DebugUtils debugUtils;
    private LocalData localData;
    private AnalyticsUserParameters analyticsUserParametersBuffer;
    /**
     * On reconnect the page is reloaded unless it has already finished loading; on loss both flags
     * are cleared, so the next reconnect starts a fresh load.
     */
    private Runnable connectionChangeListener = () -> {
        if (connectivityUtils.isNetworkConnected()) {
            if(!webViewLoaded)
                loadWebViewScripts();
        } else {
            webViewIsLoading = false;
            webViewLoaded = false;
        }
    };

    public YandexMetricaAnalyticsProvider(Context context, LocalData localData, ConnectivityUtils connectivityUtils, DebugUtils debugUtils) {
        this.context = context;
        this.localData = localData;
        this.connectivityUtils = connectivityUtils;
        this.debugUtils = debugUtils;
    }

    /**
     * Internal analytics system are initialized here
     */
    private void init() {
        // isInitialized takes setupWebView's result, so if the WebView could not be built, the
        // next call tries again.
        if (isInitialized) {
            return;
        }
        isInitialized = setupWebView();
        // Removing first keeps the listener registered once even when init runs again after a
        // failed setup.
        connectivityUtils.removeConnectionChangeListener(connectionChangeListener);
        connectivityUtils.addConnectionChangeListener(connectionChangeListener);
        if (connectivityUtils.isNetworkConnected()) {
            loadWebViewScripts();
        }
    }

    /**
     * Disables the provider; the event itself is not sent
     *
     * @param event - name of the event
     */
    public synchronized void fireEvent(String event) {
        isEnabled = false;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        if (enabled)
            init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private boolean setupWebView() {
        if (webView != null) {
            return true;
        }
        try {
            webView = new WebView(context);
            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    //Suppress console output
                    return true;
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, String url) {
                      if (!url.startsWith("http://") && !url.startsWith("https://") && url.startsWith("yandex://")) {
                          if (url.contains("scriptIsReady")) {
                              YandexMetricaAnalyticsProvider.this.setWebViewIsReady();
                          } else if (url.contains("initializationIsFinished")) {
                              YandexMetricaAnalyticsProvider.this.setInitializationIsFinished();
                          }
                          // Signal URLs, including unrecognised ones, are consumed so the WebView
                          // never navigates to them.
                          return true;
                      }
                      return false;
                  }
            });
            webViewIsInitialized = true;
        } catch (Exception e) {
            // With this false, loadWebViewScripts never loads the page and init reports failure.
            webViewIsInitialized = false;
        }
        return webViewIsInitialized;
    }

    public void setWebViewIsReady() {
        // The tag id is spliced into the script as a literal argument, as in initTag(<tag>);.
        callJsFunction("initTag(" + (debugUtils.isQaBuild() ? TAG_ID_QA : TAG_ID_PROD) + ");");
    }

    public void setInitializationIsFinished() {
        webViewLoaded = true;
        webViewIsLoading = false;
        handleEventsBuffer();
    }

    public void setUserParameters(AnalyticsUserParameters parameters) {
        if (!isEnabled) return;
        init();
        // Until the page is loaded only the latest parameters are held; a second call before
        // loading replaces the first.
        if (webViewLoaded) {
            callYmJsFunction("userParams", parameters.getJsonString());
        } else {
            analyticsUserParametersBuffer = parameters;
        }
    }


    private void handleEventsBuffer() {
        synchronized (eventsBufferLock) {
            initializeBuffer();
            // Runs after webViewLoaded is set, so setUserParameters sends directly instead of
            // buffering again; it still returns early if the provider is disabled.
            if (analyticsUserParametersBuffer != null) {
                setUserParameters(analyticsUserParametersBuffer);
                analyticsUserParametersBuffer = null;
            }
            for (String event: eventsBuffer) {
                fireEvent(event);
            }
            eventsBuffer.clear();
            // Writing the emptied list replaces the stored buffer, so replayed events are not
            // restored on the next lazy load.
            localData.putStringArrayList(STORAGE_NAME, BUFFER, eventsBuffer);
        }
    }

    private void addEventToBuffer(String event) {
        synchronized (eventsBufferLock) {
            initializeBuffer();
            eventsBuffer.add(event);
            // Keeps only the newest 2000 entries: with 2001 entries, subList(1, 2001) drops the
            // oldest one, and the rest are copied into a new ArrayList.
            if(eventsBuffer.size() > EVENTS_BUFFER_MAX_SIZE) {
                List<String> subList = eventsBuffer.subList(eventsBuffer.size() - EVENTS_BUFFER_MAX_SIZE, eventsBuffer.size());
                eventsBuffer = new ArrayList<>(subList);
            }
            localData.putStringArrayList(STORAGE_NAME, BUFFER, eventsBuffer);
        }
    }

    private void initializeBuffer() {
        if (!bufferIsInitialized) {
            // Loads the persisted events once per instance on first use; callers already hold
            // eventsBufferLock.
            eventsBuffer.addAll(localData.getStringArrayList(STORAGE_NAME, BUFFER, new ArrayList<>()));
            bufferIsInitialized = true;
        }
    }

    private void loadWebViewScripts() {
        // Requires a successfully built WebView and no load already in progress; webViewLoaded is
        // reset because the fresh page must report initializationIsFinished again.
        if(!webViewIsLoading && webViewIsInitialized) {
            webViewIsLoading = true;
            webViewLoaded = false;
            String debug = debugUtils.isQaBuild() ? "?_ym_debug=1" : "";
            String url = "https://sdk-metrics.example/yandex_v2.html" + debug;
            webView.loadUrl(url);
        }
    }

    private void callJsFunction(String function) {
        // The script is posted to the main looper because WebView calls belong on the UI thread,
        // so callers may run on any thread; the result callback is null, so return values are
        // ignored.
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(function, null));
    }

    private void callYmJsFunction(String method, String params) {
        String function;
        if (debugUtils.isQaBuild()) {
            // For method userParams and params {"a":1} this builds ym(<tag>,'userParams',{"a":1});
            // params are inserted unquoted as a JavaScript expression.
            function = "ym(" + TAG_ID_QA + ",'" + method + "'," + params + ");";
        } else {
            function = "ym(" + TAG_ID_PROD + ",'" + method + "'," + params + ");";
        }
        callJsFunction(function);
    }
}
