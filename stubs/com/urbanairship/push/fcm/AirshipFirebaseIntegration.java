// Stand-in for the Urban Airship SDK (not served here): passes an FCM message on to Airship's push manager.
package com.urbanairship.push.fcm;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

public class AirshipFirebaseIntegration {
    private AirshipFirebaseIntegration() {
    }

    /** Takes off if needed, then delivers the message's data as a push; dropped when Airship can't fly. */
    public static void processMessageSync(@NonNull Context context, @NonNull RemoteMessage message) {
        Autopilot.automaticTakeOff(context);
        if (!UAirship.isFlying()) {
            Log.w("Airship", "Airship is not flying: push dropped");
            return;
        }
        UAirship.shared().getPushManager().deliverPush(new PushMessage(message.getData()));
    }

    /** Airship has no server to register the token with here; it only makes sure Airship took off. */
    public static void processNewToken(@NonNull Context context) {
        Autopilot.automaticTakeOff(context);
    }
}
