// Stand-in for the IAB Open Measurement SDK (OMID, not served here): the integration partner's name and version.
package com.iab.omid.library.inmarket.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        if (name == null || name.isEmpty() || version == null || version.isEmpty()) {
            throw new IllegalArgumentException("Partner name and version must be non-empty");
        }
        return new Partner(name, version);
    }
}
