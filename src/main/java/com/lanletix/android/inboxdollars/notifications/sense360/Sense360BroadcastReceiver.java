/*
 * Copies the extras of each received broadcast into an intent aimed at Sense360IntentService and
 * queues it as work, using the application's static appContext rather than the receiver's context.
 */
package com.lanletix.android.inboxdollars.notifications.sense360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

public class Sense360BroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        InboxDollarsApplication app = InboxDollarsApplication.appContext;
        Intent sense360Intent = new Intent(app, Sense360IntentService.class);
        sense360Intent.putExtras(intent.getExtras());
        Sense360IntentService.enqueue(app, sense360Intent);
    }
}
