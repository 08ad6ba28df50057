package com.lanletix.android.inboxdollars;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test's Application starts as in a new process: the default uncaught-exception handler is again the one the
 * JVM had before any Application (the app chains its crash handler to the handler it finds at start, which would
 * otherwise be the previous test's, that is its own, and loop). Registered in META-INF/services.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
    }
}
