// Stand-in for the IAB Open Measurement SDK (OMID, not served here): the partner and web view an HTML ad session measures.
package com.iab.omid.library.inmarket.adsession;

import android.webkit.WebView;

public final class AdSessionContext {
    private AdSessionContext() {
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
            String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and WebView are required");
        }
        return new AdSessionContext();
    }
}
