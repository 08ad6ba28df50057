// Stand-in for the Appboy (Braze) push SDK (not served here): routes an opened notification the default way:
// to the deep link the notification carries ("uri" in its "extra" bundle), else to the app's launcher activity.
package com.appboy.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class AppboyNotificationUtils {
    private AppboyNotificationUtils() {
    }

    public static void routeUserWithNotificationOpenedIntent(Context context, Intent intent) {
        Bundle extra = intent.getBundleExtra("extra");
        String uri = extra != null ? extra.getString("uri") : null;
        Intent target;
        if (!TextUtils.isEmpty(uri)) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        } else {
            target = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (target == null) {
                return;
            }
        }
        if (extra != null) {
            target.putExtras(extra);
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(target);
    }
}
