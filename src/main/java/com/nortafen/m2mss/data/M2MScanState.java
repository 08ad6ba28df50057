package com.nortafen.m2mss.data;

import com.nortafen.m2mss.data.models.M2MSSConfig;
import com.nortafen.m2mss.manager.M2MScanListenerManager;

/**
 * ScanSense's process state: its listener manager and the config the server last sent.
 */
public class M2MScanState {
    private static M2MScanState singleton;
    private final M2MScanListenerManager listenerManager = new M2MScanListenerManager();
    private final M2MSSConfig config = new M2MSSConfig();

    private M2MScanState() {
    }

    public static synchronized M2MScanState singleton() {
        if (singleton == null) {
            singleton = new M2MScanState();
        }
        return singleton;
    }

    public M2MScanListenerManager getListenerManager() {
        return listenerManager;
    }

    public M2MSSConfig getConfig() {
        return config;
    }
}
