package com.teltelin.adsdk.ad;

/**
 * Where an ad comes from; reported with every AdListener callback and parcelled by BaseAd.
 */
public enum AdSource {
    TeltelinAd,
    HyprMediate
}
