/*
 * Forwards each received broadcast to FcmIntentService as a copied intent queued under that
 * service's job ID, then sets RESULT_OK as the broadcast result code.
 */
package com.lanletix.android.inboxdollars.notifications.inmarket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Start the IntentService to handle the message.
        // End the BroadcastReceiver's work.
        FcmIntentService.enqueue(context, new Intent(intent));
        setResultCode(Activity.RESULT_OK);
    }
}
