// Stand-in for the AerServ ad SDK (not served here): the web view a banner renders its ad in.
package com.aerserv.sdk.view.component;

import android.content.Context;
import android.webkit.WebView;

public class ASWebView extends WebView {
    public ASWebView(Context context) {
        super(context);
    }
}
