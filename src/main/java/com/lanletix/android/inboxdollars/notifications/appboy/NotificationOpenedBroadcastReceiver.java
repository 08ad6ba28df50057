/*
 * Forwards every broadcast it receives, with all its extras, to NotificationIntentService, which
 * handles the opened notification off the main thread.
 */
package com.lanletix.android.inboxdollars.notifications.appboy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationOpenedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        NotificationIntentService.startWithExtras(intent.getExtras());
    }
}
