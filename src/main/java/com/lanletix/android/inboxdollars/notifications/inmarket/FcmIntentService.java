/*
 * Runs queued push intents on a background worker and hands some of them to M2MBeaconMonitor. A
 * push is handed on when its "message" extra parses as a JSON object that has an "impression" or
 * "impression_id" key. It also needs a device release string other than "4.4.2", a logged-in user
 * according to BeaconServiceController, and a non-empty AppUtils.getConfigString(). Any other
 * intent is dropped without effect, and each handled push is logged to logcat and to Crashlytics.
 */
package com.lanletix.android.inboxdollars.notifications.inmarket;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortafen.m2m.M2MBeaconMonitor;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BeaconServiceController;

public class FcmIntentService extends JobIntentService {
    /**
     * JobIntentService tells each service's work apart by job ID, so this value differs from the
     * ID Sense360IntentService uses.
     */
    public static final int JOB_ID = 1;

    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, FcmIntentService.class, JOB_ID, intent);
    }

    /**
     * Checks whether the push data is an InMarket impression message.
     *
     * @param data the push extras
     * @return true if the message contains an impression
     */
    public boolean isImpressionMessage(Bundle data) {
        boolean isImpressionMessage = false;
        if (data != null) {
            String message = data.getString("message");
            // A null or non-JSON message makes the constructor throw; the catch prints the trace
            // and the method returns false, so such pushes are ignored.
            try {
                JSONObject messageJson = new JSONObject(message);
                if (messageJson.has("impression") || messageJson.has("impression_id")) {
                    isImpressionMessage = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return isImpressionMessage;
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        final Bundle extras = intent.getExtras();

        if (!Build.VERSION.RELEASE.equals("4.4.2")) {
            boolean isImpressionMessage = isImpressionMessage(extras);
            if (isImpressionMessage) {
                // Only handle Impression messages from InMarket here
                if (BeaconServiceController.isLoggedIn(this) && !TextUtils.isEmpty(AppUtils.getConfigString())) {
                    // Builds a fresh intent with no action or component and copies the extras into
                    // it, so M2MBeaconMonitor receives just the push payload.
                    Intent pushIntent = new Intent();
                    pushIntent.putExtras(extras);
                    M2MBeaconMonitor.handlePushMessage(pushIntent);
                    Log.i("InboxDollarsApp", "Push Handled by M2M");
                    FirebaseCrashlytics.getInstance().log("InMarket notification: " + (extras != null ? extras.toString() : ""));
                }
            }
        }
    }
}
