/*
 * Applies a server-sent configuration to the persisted service config: the server time offset, an
 * optional debug-log switch and the interstitial ad URL. An empty interstitial URL is reported
 * through analytics, and the handler stops before anything is committed. When the URL differs from
 * the stored one, the web view is prepared again on the main thread. Once its page finishes
 * loading, the web view is reset and preloaded.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.PackageUtil;
import com.nortafen.m2m.internal.webview.GenericM2MWebViewClientListener;
import com.nortafen.m2m.internal.webview.M2MWebView;

import javax.inject.Inject;

import org.json.JSONObject;

public class ConfigActionHandler extends ActionHandler {
    private static String TAG = "inmarket."+ConfigActionHandler.class.getSimpleName();


    /**
     * Filled only on the empty-URL path, by the component injection inside handle.
     */
    @Inject
    Analytics analytics;

    private M2MWebView myWebView = null;

    /**
     * Keeps the context from handle for the main-thread task, which runs after handle has
     * returned.
     */
    private Context configContext = null;

    public ConfigActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public void handle(ActionHandlerContext context) {

        Context ctx = context.androidContext();
        this.configContext = ctx;

        M2MSvcConfig svcConfig = M2MSvcConfig.instance(ctx);

        String intersitial_url = config.optString("interstitial_url", "");
        // Always written, so a config without "server_offset" resets the offset to 0.
        svcConfig.setServer_time_offset(config.optInt("server_offset", 0));
        // A value of -1 means the key is absent and leaves the setting unchanged. A value of 0
        // disables debug logging, and any positive value enables it.
        int isDevPayload = config.optInt("debug_log", -1);
        if (isDevPayload != -1) {
            svcConfig.setEnableDebugLog(isDevPayload > 0);
        }

        boolean updateEvent=false;

        // The offset and debug values were already set on svcConfig, but this path returns before
        // commit.
        if (TextUtils.isEmpty(intersitial_url)) {
            if (this.configContext != null) {
                ComponentManager.instance.getAppComponent(this.configContext).inject(this);
                analytics.fireEvent("on_wrong_config");
            }

            return;
        }

        // Fixed query parameters are appended with "&" or "?" depending on whether the URL already
        // has a query. For example, ".../ad" becomes ".../ad?os_type=android&relsno=403", and
        // ".../ad?x=1" becomes ".../ad?x=1&os_type=android&relsno=403".
        if (intersitial_url.contains("?"))
            intersitial_url += "&os_type=android&relsno=403";
        else
            intersitial_url += "?os_type=android&relsno=403";

        // Did it actually change?
        if (!intersitial_url.equalsIgnoreCase(svcConfig.getAdUrl())) {
            // The comparison uses the URL with its parameters appended and ignores case, so only a
            // real change triggers the reload below.
            Log.d(TAG,"engagement :  " + intersitial_url + " != ad url " + svcConfig.getAdUrl());
            svcConfig.setAdUrl(intersitial_url);
            updateEvent=true;
        }
        else
        {
            Log.d(TAG,"engagement :  " + intersitial_url + " = ad url " + svcConfig.getAdUrl());
        }

        // Persists the offset, the debug flag and the ad URL together, whether or not the URL
        // changed.
        svcConfig.commit(ctx);
        if (updateEvent) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // A web view that is showing keeps its state; otherwise it is marked UNDEFINED
                // before being prepared again.
                if (M2MWebView.getState() != M2MWebView.State.SHOWING)
                    M2MWebView.setState(M2MWebView.State.UNDEFINED);

                M2MWebView m2mWebView = null;
                try {
                    // If no WebView package is installed, or getting the instance throws, the
                    // refresh is skipped without any log.
                    if(!PackageUtil.isWebViewPackageInstalled(configContext)) return;
                    m2mWebView = M2MWebView.instance(configContext);
                } catch (Exception e) {
                    return;
                }
                // The listener removes itself on the first load or error, so it acts once per
                // prepare.
                m2mWebView.prepare(new GenericM2MWebViewClientListener() {
                    @Override
                    public void loadFinished(M2MWebView webView) {
                        Log.v(TAG, "handle() - client.loadFinished() - so reseting if needed, and then preloading");
                        if (webView.getWebViewClient() != null) {
                            webView.getWebViewClient().removeListener(this);

                            // The listener is removed before reset and preload, so later loads
                            // such as the preload do not re-enter this callback.
                            webView.resetIfNeeded(null);

                            webView.preload();
                        }
                    }

                    @Override
                    public void onError(M2MError m2MError, M2MWebView webView) {
                        Log.PUB_INFO.e("inmarket.M2M","Error:" + m2MError.toJson().toString());
                        if (webView.getWebViewClient() != null) {
                            webView.getWebViewClient().removeListener( this );
                            webView.resetIfNeeded(null);
                        }
                    }
                });
            });
        }

    }

}
