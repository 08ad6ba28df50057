/*
 * Opens the publisher link stored in State as an activity. handle fills placeholders in the link
 * through the context and stops if the result is null. Otherwise it submits a task to
 * ExecutorUtil, and that task posts the launch to a Handler on the main looper. The launch parses
 * the link with Intent.parseUri, falls back to a plain ACTION_VIEW intent for the raw string when
 * parsing yields nothing, and logs a missing target activity instead of throwing.
 */
package com.nortafen.m2m.internal.actions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class PublisherLinkActionHandler extends ActionHandler {
    private static String TAG = "inmarket." + PublisherLinkActionHandler.class.getCanonicalName();

    public PublisherLinkActionHandler(JSONObject config) {
        super(config);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void handle(final ActionHandlerContext context) {
        // A null result ends the handler with nothing opened and nothing scheduled.
        final String url = context.replaceFields(State.singleton().getPublisherLink());
        if (url == null) {
            return;
        }
        Runnable r = new Runnable() {
            public void run() {
                final Context androidContext = context.androidContext();
                // startActivity runs on the main thread because the launch is posted to a Handler
                // bound to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = null;
                            try {
                                // With flags 0, a string with an #Intent; section becomes that
                                // intent, and a plain URL becomes an ACTION_VIEW intent for it. A
                                // malformed string throws, and the exception is only logged.
                                intent = Intent.parseUri(url, 0);
                            } catch (URISyntaxException ex) {
                                Log.w(TAG, "Unable to parse url " + url, ex);
                            }

                            if (intent == null) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            }

                            // The context may not be an activity, so NEW_TASK lets startActivity
                            // run from it. Where the constant is true, CLEAR_TASK also clears the
                            // target's existing task first.
                            if (M2mConstants.GTE_HONEYCOMB)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            else
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            androidContext.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.w(TAG, "PublisherLinkActionHandler::handle() - Unable to find activity for publisher link " + url, ex);
                        }
                    }
                });
            }
        };
        ExecutorUtil.executeTask(r);

    }
}
