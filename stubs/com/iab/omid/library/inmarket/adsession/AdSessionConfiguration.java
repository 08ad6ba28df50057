// Stand-in for the Open Measurement SDK as the beacon SDK relocates it (com.iab.omid.library.inmarket;
// not served here): sessions keep their state and measure nothing, with no network.
package com.iab.omid.library.inmarket.adsession;

public final class AdSessionConfiguration {
    final Owner impressionOwner;

    private AdSessionConfiguration(Owner impressionOwner) {
        this.impressionOwner = impressionOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        if (creativeType == null || impressionType == null || impressionOwner == null || impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Invalid ad session configuration");
        }
        return new AdSessionConfiguration(impressionOwner);
    }
}
