// Stand-in for the Open Measurement SDK as the beacon SDK relocates it (com.iab.omid.library.inmarket;
// not served here): sessions keep their state and measure nothing, with no network.
package com.iab.omid.library.inmarket.adsession;

import android.webkit.WebView;

public final class AdSessionContext {
    private final Partner partner;
    private final WebView webView;

    private AdSessionContext(Partner partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
            String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) throw new IllegalArgumentException("Partner and WebView are required");
        return new AdSessionContext(partner, webView);
    }
}
