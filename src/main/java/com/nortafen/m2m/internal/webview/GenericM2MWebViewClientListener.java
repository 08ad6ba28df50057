/*
 * Supplies a listener on which every callback of the web view client listener interface does
 * nothing, so callers subclass it and override only the events they need, as the web view's reset
 * and unload paths do.
 */
package com.nortafen.m2m.internal.webview;

import android.content.Intent;

import com.nortafen.m2m.internal.data.M2MError;

public class GenericM2MWebViewClientListener implements M2MWebViewClientListener {

    @Override
    public void loadFinished(M2MWebView webView) {

    }

    @Override
    public void beginUnload(M2MWebView webView) {

    }

    @Override
    public void rangeBeacons(M2MWebView webView) {

    }

    @Override
    public void fireIntent(M2MWebView webView, Intent intent) {

    }

    @Override
    public void showPendingAd(M2MWebView webView) {

    }

    @Override
    public void onPageLoadFinished(M2MWebView webView) {

    }

    @Override
    public void dismissSuccess(M2MWebView webView) {

    }

    @Override
    public void logRequestUrl(M2MWebView webView, String url) {

    }

    /**
     * This is left empty like the rest; the web view's reset path overrides it alongside
     * removeM2MWebViewActivity so either outcome runs its completion callback.
     */
    @Override
    public void onError(M2MError m2mError, M2MWebView webView) {

    }

    @Override
    public void preloadCompleted(M2MWebView webView) {

    }

    @Override
    public void show(M2MWebView webView) {

    }

    @Override
    public void removeM2MWebViewActivity(M2MWebView webView) {

    }

    @Override
    public void willSendRequestWithUrl(M2MWebView webView, String url) {

    }
}
