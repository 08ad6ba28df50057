/*
 * Opens the URL from the config's "url" key as a new activity. canRun holds the handler back while
 * the M2M web view is showing. handle gives ExecutorUtil a task that posts Intent creation and
 * startActivity to the main thread. The URL is parsed as an intent URI and reduced to a browsable,
 * implicit intent; if parsing fails, a plain ACTION_VIEW intent is used instead.
 */
package com.nortafen.m2m.internal.actions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.webview.M2MWebView;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class AdDeepLinkActionHandler extends ActionHandler{
    private static String TAG = "inmarket."+AdDeepLinkActionHandler.class.getCanonicalName();

    public AdDeepLinkActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public boolean canRun(ActionHandlerContext context) {
        return M2MWebView.getState() != M2MWebView.State.SHOWING;
    }

    /**
     * Returns "" rather than null when "url" is absent, so the length check in handle never sees
     * null.
     */
    public String getUrl() {
        return config.optString("url");
    }

    @Override
    @SuppressLint("InlinedApi")
    public void handle(final ActionHandlerContext context) {
        final String url = getUrl();

        // A missing or empty url makes handle do nothing.
        if (url.length() > 0) {
            Runnable runnable = new Runnable() {
                public void run() {
                    final Context androidContext = context.androidContext();
                    // The activity is started from the main looper, whichever thread the executor
                    // task runs on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            try {
                                Intent intent = null;
                                try {
                                    // Intent.parseUri accepts intent: URIs as well as plain ones,
                                    // which is why the result goes through restrictToBrowsable
                                    // before it is used.
                                    intent = restrictToBrowsable(Intent.parseUri(url, 0));
                                } catch (URISyntaxException e) {
                                    Log.w(TAG, "Unable to parse url "+url, e);
                                }

                                // Reached only when parseUri threw; the raw string is then opened
                                // with ACTION_VIEW.
                                if (intent == null) {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                }
                                if (M2mConstants.GTE_HONEYCOMB) {
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                                    // context that is not an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                } else {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent
                                            .FLAG_ACTIVITY_CLEAR_TOP);
                                }
                                androidContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // When no installed app can handle the intent, the link is only
                                // logged and nothing else happens.
                                Log.w(TAG, "AdDeepLinkActionHandler::handle() - Unable to find activity for deeplink "+url,e);
                                return;
                            }
                        }
                    });
                }
            };
            ExecutorUtil.executeTask(runnable);
        }
    }

    /**
     * Clearing the component and the selector stops a parsed intent: URI from naming an explicit
     * target. Resolution then falls back to activities that declare the BROWSABLE category.
     * setSelector exists only from API 15.
     */
    @SuppressLint("InlinedApi")
    private static Intent restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= 15) {
            intent.setSelector(null);
        }
        // Removes URI-permission grant flags the URI may carry, so the started activity gets no
        // read or write access through this intent.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }
}
