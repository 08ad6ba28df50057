package com.nortafen.m2m.internal.webview;

import android.content.Intent;

import com.nortafen.m2m.internal.data.M2MError;

/**
 * Events of the interstitial web view that its client passes on (see M2MWebViewClient).
 */
public interface M2MWebViewClientListener {
    void loadFinished(M2MWebView webView);

    void beginUnload(M2MWebView webView);

    void rangeBeacons(M2MWebView webView);

    void fireIntent(M2MWebView webView, Intent intent);

    void showPendingAd(M2MWebView webView);

    void onPageLoadFinished(M2MWebView webView);

    void dismissSuccess(M2MWebView webView);

    void logRequestUrl(M2MWebView webView, String url);

    void onError(M2MError m2mError, M2MWebView webView);

    void preloadCompleted(M2MWebView webView);

    void show(M2MWebView webView);

    void removeM2MWebViewActivity(M2MWebView webView);

    void willSendRequestWithUrl(M2MWebView webView, String url);
}
