// Stand-in for the Open Measurement SDK as the beacon SDK relocates it (com.iab.omid.library.inmarket;
// not served here): sessions keep their state and measure nothing, with no network.
package com.iab.omid.library.inmarket.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
