package com.nortafen.m2m.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package checks the SDK makes before using a WebView.
 */
public class PackageUtil {
    /** True when the device has a WebView implementation (the interstitials need one). */
    public static boolean isWebViewPackageInstalled(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
