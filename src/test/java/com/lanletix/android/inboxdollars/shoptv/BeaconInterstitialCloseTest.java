package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.lanletix.android.inboxdollars.JobTest;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import org.junit.Test;

import java.time.Duration;

import m2mserver.M2MServer;

/** The interstitial an ad server's push brings up closes by its page's Close link. Its own class: the SDK keeps its web view in a static. */
public class BeaconInterstitialCloseTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void theInterstitialsCloseLinkClosesIt() throws Exception {
        Intent shown = BeaconPushJobTest.pushShowsInterstitial(m2m);
        M2MWebView web = M2MWebView.instance(app());
        WebViewClient page = shadowOf(web).getWebViewClient();
        M2MWebViewActivity interstitial = start(M2MWebViewActivity.class, shown);
        // The member taps the page's Close link; the SDK asks the page to unload, and the page reports that it has,
        // as the ad server's page does.
        page.shouldOverrideUrlLoading(web, "m2m://interstitial/didFinishHide");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.shouldOverrideUrlLoading(web, "m2m://interstitial/didFinishUnload");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(interstitial.isFinishing());
    }
}
