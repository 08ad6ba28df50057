// Stand-in for the Heap analytics SDK (not served here): records nothing, lets the app's calls run.
package com.heapanalytics.android;

import android.content.Context;

import java.util.Map;

public final class Heap {
    private Heap() {
    }

    public static void init(Context context, String appId) {
    }

    public static void identify(String identity) {
    }

    public static void resetIdentity() {
    }

    public static void addUserProperties(Map<String, String> properties) {
    }

    public static void addEventProperties(Map<String, String> properties) {
    }

    public static void removeEventProperty(String name) {
    }
}
