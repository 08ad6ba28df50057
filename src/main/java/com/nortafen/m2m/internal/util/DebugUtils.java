package com.nortafen.m2m.internal.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the SDK runs in a QA (debuggable) build of the host app.
 */
public class DebugUtils {
    private final Context context;

    public DebugUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isQaBuild() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
