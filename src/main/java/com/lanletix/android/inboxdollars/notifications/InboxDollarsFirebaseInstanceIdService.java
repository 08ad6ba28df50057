/*
 * Receives Firebase Cloud Messaging callbacks and forwards them. Incoming messages go to Airship
 * for processing. A refreshed registration token is logged, handed to Airship, and then posted on
 * the app's event bus inside a TextHolder.
 */
package com.lanletix.android.inboxdollars.notifications;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

import unnamed.BusProvider;
import unnamed.TextHolder;

public class InboxDollarsFirebaseInstanceIdService extends FirebaseMessagingService {

  public static final String TAG = "InboxDollarsFirebaseInstanceIdService";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // Hands every received message to Airship's synchronous processing call; this class does
    // nothing else with the message.
    AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), remoteMessage);
  }

  @Override
  public void onNewToken(String refreshedToken) {
    super.onNewToken(refreshedToken);
    Log.i(TAG, "Registering firebase token: " + refreshedToken);
    // Let Airship register the new token
    AirshipFirebaseIntegration.processNewToken(getApplicationContext());

    // Post the new token on the bus
    BusProvider.getInstance().post(new TextHolder(refreshedToken));
  }
}
