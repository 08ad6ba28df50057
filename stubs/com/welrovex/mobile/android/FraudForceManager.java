// Stand-in for the FraudForce device-reputation SDK (not served here): no server; the blackbox is made on the
// device from what it tells about itself (package, Android id, model, OS level) and the last refresh time.
package com.welrovex.mobile.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class FraudForceManager {
    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private volatile long refreshedAt;

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public void initialize(FraudForceConfiguration configuration, Context context) {
        refresh(context);
    }

    public void refresh(Context context) {
        refreshedAt = System.currentTimeMillis();
    }

    public String getBlackbox(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String fields = context.getPackageName() + "|" + androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL
                + "|" + Build.VERSION.SDK_INT + "|" + refreshedAt;
        return Base64.encodeToString(fields.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
