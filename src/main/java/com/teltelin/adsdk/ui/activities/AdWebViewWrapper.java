package com.teltelin.adsdk.ui.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.teltelin.adsdk.utils.DateFormatter;
import com.teltelin.adsdk.vo.NCraveAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one ad in a WebView. It loads the ad URL and waits for the page, either through a progress
 * check or a navigation timeout. It then counts mRemainTime down once per second and reports
 * success at zero.
 */
public class AdWebViewWrapper {

    private static final String TAG = AdWebViewWrapper.class.getName();
    private static final int EXIT_OUT_TIME_IN_SECONDS = 60;
    boolean loadingFinished = true;
    boolean redirect = false;
    /**
     * Handler() binds to the constructing thread's Looper, so build this wrapper on the main
     * thread.
     */
    Handler handler = new Handler();
    Map<String, String> extraHeaders = new HashMap<>();

    private WebViewWrapCallback mCallback;
    private Timer mAdTimer;
    private TimerTask mAdTimerTask;
    private Timer mNavigationTimer;
    private TimerTask mNavigationTimerTask;
    private WebView mWeb;
    private NCraveAd mAd;
    private Handler mHandler = new Handler();

    private int mRemainTime;
    private int TOTAL_ELAPSED_TIME = 0;
    private int mProgress = 0;
    private boolean canTimeOut = false;
    private boolean isStop = false;
    private boolean isPause = false;
    private boolean isFinish;
    private boolean isTimerCancelled;
    private boolean isAdTimerStarted;
    private boolean isPageLoaded;
    private boolean isChecking;

    public AdWebViewWrapper(WebView web) {
        mWeb = web;
        prepare();
    }

    public AdWebViewWrapper(WebView web, Map<String, String> map) {
        extraHeaders = map;
        mWeb = web;
        prepare();
    }

    private void cancelNavigationTimer() {
        if (mNavigationTimer != null) {
            mNavigationTimer.cancel();
            if (mNavigationTimerTask != null) {
                mNavigationTimerTask.cancel();
            }
            mNavigationTimer = null;
            mNavigationTimerTask = null;
        }
    }

    private void cancelTimers() {
        if (mAdTimer != null) {
            mAdTimer.cancel();
            if (mAdTimerTask != null) {
                mAdTimerTask.cancel();
            }
            mAdTimerTask = null;
            mAdTimer = null;
        }
        isAdTimerStarted = false;
        cancelNavigationTimer();
    }

    /**
     * isChecking allows only one pending check. After 5 s the progress is read again, and it needs
     * more than 90. A page at exactly 90 passes onPageFinished but starts nothing here.
     */
    private void checkTimerStart(){
        if (isChecking){
            return;
        }
        isChecking = true;
        handler.postDelayed(() -> {
            if(mProgress > 90){
                this.isPageLoaded = true;
                if(!isAdTimerStarted && !isPause) {
                    startAdTimer();
                }
            }
            isChecking = false;
        },5000);
    }
    public class SearchWebViewClient extends WebChromeClient {

        private SearchWebViewClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            AdWebViewWrapper.this.mProgress = newProgress;
            Log.d(TAG, "Progress - " + newProgress);
            updateProgress();
            super.onProgressChanged(view, newProgress);
        }
    }

    private void prepare() {
        loadingFinished = true;
        // Because redirect starts true, the first onPageFinished only clears it. The ad timer then
        // starts from a later finish or from the navigation timeout.
        redirect = true;
        mWeb.setBackgroundColor(0X00000000);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setSupportZoom(true);
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWeb.getSettings().setDomStorageEnabled(true);
        mWeb.getSettings().setBuiltInZoomControls(true);
        mWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWeb.setScrollbarFadingEnabled(false);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished - " + url);
                // A finish during a redirect chain only resets redirect, so the next finish is the
                // one that counts.
                if (!redirect) {
                    loadingFinished = true;
                }

                if (loadingFinished && !redirect) {
                   if (mProgress >= 90){
                       checkTimerStart();
                   }else{ redirect = false; }
                } else {
                    redirect = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "onPageStarted - " + url);
                loadingFinished = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, "Error received loading this url - " + error);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading - " + url);

                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });

        mWeb.setWebChromeClient(new SearchWebViewClient());
    }

    private void setUserAgent() {
        Log.d(TAG, "UA sent by server - " + mAd.getUserAgent());
        if (mAd != null && !TextUtils.isEmpty(mAd.getUserAgent())) {
            mWeb.getSettings().setUserAgentString(mAd.getUserAgent());
            Log.d(TAG, "UA set in Web - " + mAd.getUserAgent());
        } else {
            Log.d(TAG, "No UA sent by server. Setting default UA");
        }
    }

    /**
     * The navigation timer is cancelled first, so it cannot start this again. The ad's JS is
     * evaluated on every call, even when the timer already exists and the method returns early.
     */
    private void startAdTimer() {
        cancelNavigationTimer();
        String js = mAd.getJs();
        if (js != null && !js.equalsIgnoreCase("")) {
            mWeb.evaluateJavascript(js, null);
            Log.i(TAG, "Javascript injected ##########");
        }

        if (mAdTimer != null && mAdTimerTask != null) {
            return;
        }

        mAdTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Once the countdown reaches zero, isTimerCancelled stays true, so any later task
                // returns at once.
                if (isStop || isTimerCancelled) return;
                isAdTimerStarted = true;
                // With mRemainTime 30, the first tick comes 1 s after scheduling and the 31st
                // tick, about 31 s in, calls moveOn(true).
                if (mRemainTime > 0) {
                    updateTime();
                    mRemainTime -= 1;
                } else {
                    // isFinish makes success reported at most once.
                    if(!isFinish) {
                        moveOn(true);
                    }
                    isFinish = true;
                    isTimerCancelled = true;
                    if(mAdTimer != null) {
                        try {
                            mAdTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        mAdTimer = new Timer();
        mAdTimer.schedule(mAdTimerTask, 1000, 1000);
    }

    /**
     * Counts seconds since load. At getPageLoadTime() seconds, or 60 when that is 0, it starts the
     * ad timer even if the progress check never passed. TOTAL_ELAPSED_TIME is not reset, so after
     * a pause the count continues.
     */
    private void startNavigationTimer() {
        if (mNavigationTimerTask == null && mNavigationTimer == null) {
            mNavigationTimerTask = new TimerTask() {

                @Override
                public void run() {
                    TOTAL_ELAPSED_TIME++;
                    Log.v(TAG, "Total Spent time on nCrave - " + TOTAL_ELAPSED_TIME + " Seconds");
                    if (TOTAL_ELAPSED_TIME >= (mAd.getPageLoadTime() == 0 ? EXIT_OUT_TIME_IN_SECONDS : mAd.getPageLoadTime())) {
                        cancelNavigationTimer();
                        Log.v(TAG, "Navigation Timer Cancelled");
                        Log.v(TAG, "The Ad timer has not started yet. We should start automatically");
                        if(!isAdTimerStarted && !isPause) {
                            startAdTimer();
                        }
                    }
                }
            };

            mNavigationTimer = new Timer();
            mNavigationTimer.schedule(mNavigationTimerTask, 1000, 1000);
        }
    }

    /**
     * Runs on mHandler's thread and reads mProgress when posted work runs, so it shows the latest
     * value.
     */
    private void updateProgress() {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && !isStop) {
                    mCallback.onPageProgressChanged(true, AdWebViewWrapper.this.mProgress);
                }
            }
        });
    }

    private void updateTime() {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onUpdateAdElapsedTimer(DateFormatter.format(mRemainTime));
                }
            }
        });
    }

    public void enableTimeout(boolean timeout) {
        this.canTimeOut = timeout;
    }

    /**
     * setAd must come first. A time of 0 or less reports failure without loading anything.
     */
    public void load() {

        if (mAd.isEnableThirdPartyCookies()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWeb, true);
        }

        mRemainTime = mAd.getTime();
        if (mRemainTime > 0) {
            updateTime();
            mWeb.loadUrl(mAd.getUrl(), extraHeaders);
            startNavigationTimer();
        } else {
            moveOn(false);
        }
    }

    /**
     * Posted to mHandler so it runs off the Timer thread. On success the callback URL loads in the
     * same WebView before timers stop and the listener hears the result.
     */
    public void moveOn(final boolean success) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    Log.v(TAG, "Indicating a fill by calling the callback url of the ad");
                    final String url = mAd.getCallback();
                    mWeb.loadUrl(url, extraHeaders);
                }

                cancelTimers();

                if (mCallback != null) {
                    mCallback.onAdComplete(success);
                }
            }
        });
    }

    /**
     * After this, any method that touches mWeb fails, so the wrapper cannot be reused.
     */
    public void releaseWebView() {
        if (mWeb != null) {
            mWeb.setTag(null);
            mWeb.clearHistory();
            mWeb.removeAllViews();
            mWeb.destroy();
            mWeb = null;
            mAdTimerTask = null;
            mAdTimer = null;
        }
    }

    /**
     * The user agent is applied now, so call this before load() for it to reach the ad URL.
     */
    public void setAd(NCraveAd ad) {
        mAd = ad;
        setUserAgent();
    }

    public void setCallback(WebViewWrapCallback callback) {
        mCallback = callback;
    }

    public void setStopped(boolean stopped) {
        this.isStop = stopped;
    }

    /**
     * Pausing stops both timers but keeps mRemainTime, so resuming continues the countdown. Resume
     * goes back to the navigation timer if the page was never judged loaded.
     */
    public void timerStatus(boolean isPause) {
        this.isPause = isPause;
        if (isPause) {
            cancelNavigationTimer();
            cancelTimers();
        } else {
            if(isPageLoaded){
                startAdTimer();
            }else{
                startNavigationTimer();
            }
        }
    }

    public interface WebViewWrapCallback {
        void onPageProgressChanged(boolean show, int progress);

        void onAdComplete(boolean complete);

        void onTimeOut();

        void onUpdateAdElapsedTimer(String time);
    }
}
