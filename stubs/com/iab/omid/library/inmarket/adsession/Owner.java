// Stand-in for the IAB Open Measurement SDK (OMID, not served here).
package com.iab.omid.library.inmarket.adsession;

public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
