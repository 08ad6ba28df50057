package com.lanletix.android.inboxdollars.shoptv;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;

import m2mserver.M2MServer;

/**
 * Starts the beacon/ScanSense SDK's ad-server stand-in once and points the SDK at it ({@code m2m.api.url}) before
 * Robolectric makes each test's Application: the SDK builds its HTTP client once, on its first request at app start,
 * for the scheme of the setting as it is then. Registered in META-INF/services beside BackendStandIn.
 */
public class M2MStandIn implements TestEnvironmentLifecyclePlugin {
    private static M2MServer server;

    /** The one stand-in of this class loader, started on first use. */
    public static synchronized M2MServer server() {
        if (server == null) {
            try {
                server = M2MServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onSetupApplicationState() {
        System.setProperty(M2MServer.API_URL_SETTING, server().baseUrl());
    }
}
