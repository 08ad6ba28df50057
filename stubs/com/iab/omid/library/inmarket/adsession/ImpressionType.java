// Stand-in for the Open Measurement SDK as the beacon SDK relocates it (com.iab.omid.library.inmarket;
// not served here): sessions keep their state and measure nothing, with no network.
package com.iab.omid.library.inmarket.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}
