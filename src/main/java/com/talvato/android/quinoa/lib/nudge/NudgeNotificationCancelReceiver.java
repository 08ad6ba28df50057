/*
 * Handles the broadcast that NudgeSender's delete intent fires when the nudge notification is
 * dismissed. It logs PERMISSION_NUDGE_CANCELED only when the intentAction extra equals the cancel
 * action, and otherwise only traces.
 */
package com.talvato.android.quinoa.lib.nudge;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.components.EventTypes;

public class NudgeNotificationCancelReceiver extends BaseNudgeNotificationReceiver {

    public NudgeNotificationCancelReceiver() {
        super("NudgeNotificationCancelReceiver");
    }

    @Override
    public void receiveAsync(Context context, @NonNull Intent intent) {
        String intentAction = intent.getStringExtra(NudgeSender.INTENT_ACTION);
        // Calling equals on the constant sends a missing extra (null) to the invalid branch
        // without an exception.
        if (NudgeSender.CANCEL_INTENT_ACTION.equals(intentAction)) {
            tracer.trace("Nudge notification canceled");
            logEvent(EventTypes.PERMISSION_NUDGE_CANCELED, this.getClass(),
                    "receiveAsync", "Nudge notification canceled");
        } else {
            tracer.trace("Invalid Intent received");
        }
    }
}
