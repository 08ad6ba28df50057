/*
 * Handles the broadcast fired when the nudge notification is tapped. When the intentAction extra
 * equals the click action, it logs PERMISSION_NUDGE_CLICKED and opens this app's details page in
 * system settings, where the user can grant permissions. Any other extra is only traced.
 */
package com.talvato.android.quinoa.lib.nudge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.components.EventTypes;

public class NudgeNotificationClickReceiver extends BaseNudgeNotificationReceiver {

    public NudgeNotificationClickReceiver() {
        super("NudgeNotificationClickReceiver");
    }

    @Override
    public void receiveAsync(Context context, @NonNull Intent intent) {
        String intentAction = intent.getStringExtra(NudgeSender.INTENT_ACTION);
        if (NudgeSender.CLICK_INTENT_ACTION.equals(intentAction)) {
            tracer.trace("Nudge notification clicked");
            logEvent(EventTypes.PERMISSION_NUDGE_CLICKED, this.getClass(),
                    "receiveAsync", "Nudge notification clicked");
            // The "package:" URI built from the caller's own package name selects which app's
            // details page the settings screen shows.
            Intent intentSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than an activity; CLEAR_TASK starts the settings task fresh.
            intentSettings.addCategory(Intent.CATEGORY_DEFAULT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intentSettings);
        } else {
            tracer.trace("Invalid Intent received");
        }
    }
}
