// Stand-in for the Urban Airship SDK (not served here): takes off from the autopilot class the manifest names
// (meta-data "com.urbanairship.autopilot") the first time a push or token reaches it; no server is reached.
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Autopilot {
    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    @Nullable
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        return null;
    }

    public void onAirshipReady(@NonNull UAirship airship) {
    }

    /** Takes off once, with the autopilot named in the manifest; does nothing when none is named. */
    public static synchronized void automaticTakeOff(@NonNull Context context) {
        if (UAirship.isFlying()) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String className = null;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            className = meta != null ? meta.getString(AUTOPILOT_MANIFEST_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("Airship", "No package info", e);
        }
        if (className == null) {
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("Airship", "Unable to load autopilot " + className, e);
            return;
        }
        autopilot.createAirshipConfigOptions(app);
        UAirship airship = UAirship.takeOff(app);
        autopilot.onAirshipReady(airship);
    }
}
