package com.nortafen.m2m;

/**
 * The SDK settings a publisher can read through M2MBeaconMonitor.getConfig().
 */
public interface M2MConfig {
    boolean isDemoModeOn();

    boolean isOptedInForGeofencing();

    boolean isOptedInForPush();

    boolean isWaitForReady();
}
