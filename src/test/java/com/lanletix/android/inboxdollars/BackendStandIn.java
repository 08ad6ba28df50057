package com.lanletix.android.inboxdollars;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;

import server.BackendServer;

/**
 * Starts the backend stand-in once and points the app at it ({@code inboxdollars.api.url}) before Robolectric makes
 * each test's Application: the app builds its Retrofit client once, on its first API call during start, from the
 * setting as it is then. Registered in META-INF/services, so every Robolectric test (and AppStart) gets it.
 */
public class BackendStandIn implements TestEnvironmentLifecyclePlugin {
    private static BackendServer server;

    /** The one stand-in of this class loader, started on first use. */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onSetupApplicationState() {
        System.setProperty(BackendServer.API_URL_SETTING, server().baseUrl());
    }
}
