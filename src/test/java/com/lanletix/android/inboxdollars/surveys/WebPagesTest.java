package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import org.junit.Test;

/** J35 earnings ledger and J38 refer: links that open the member's page of the site in the app's web view. */
public class WebPagesTest extends SignedInScreens {

    @Test
    public void earningsLinkOpensTheLedgerPage() throws Exception {
        assertTrue(loadedUrl(shown(openSignedIn("earnings"), WebViewFragment.class).getView()).contains("/members/myAccount/ledger"));
    }

    @Test
    public void referLinkOpensTheReferPage() throws Exception {
        assertTrue(loadedUrl(shown(openSignedIn("refer"), WebViewFragment.class).getView()).contains("/refer"));
    }

    static String loadedUrl(View root) {
        WebView web = find(root);
        String[] url = new String[1];
        await(() -> (url[0] = shadowOf(web).getLastLoadedUrl()) != null);
        return String.valueOf(url[0]);
    }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
