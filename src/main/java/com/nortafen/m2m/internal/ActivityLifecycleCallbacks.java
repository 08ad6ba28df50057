package com.nortafen.m2m.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the SDK when the host app comes to the foreground or goes to the background, and which
 * activity is current.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int started = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            M2MServiceUtil.onForeground(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        State.singleton().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (State.singleton().getCurrentActivity() == activity) {
            State.singleton().setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            M2MServiceUtil.onBackground(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
