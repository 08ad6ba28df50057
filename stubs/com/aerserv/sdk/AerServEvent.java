// Stand-in for the AerServ ad SDK (not served here): the ad events the app listens for.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_LOADED,
    AD_FAILED,
    AD_IMPRESSION
}
