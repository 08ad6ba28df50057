package com.talvato.android.quinoa.lib;

import android.util.Log;

/**
 * The SDK's log: one instance per tag. Debug traces and warnings print while tracing is enabled;
 * errors and production debug lines always print.
 */
public class Tracer {

    private static volatile boolean enabled = false;

    private final String tag;

    public Tracer(String tag) {
        this.tag = tag;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public void trace(String message) {
        if (enabled) Log.d(tag, message);
    }

    public void traceWarning(String message) {
        if (enabled) Log.w(tag, message);
    }

    public void traceError(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void traceProductionDebugLog(String message) {
        Log.i(tag, message);
    }
}
