package com.teltelin.adsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device and app facts sent with the token request.
 */
public class DeviceInfo {

    public static final String OS_VERSION = Build.VERSION.RELEASE;
    public static final String DEVICE_MODEL = Build.MANUFACTURER + " " + Build.MODEL;

    /** The app's version name, or "" when the package can't be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
