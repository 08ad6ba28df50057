package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.notifications.inmarket.FcmIntentService;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import m2mserver.M2MServer;

/** The interstitial an ad server's push brings up closes by its page's Close link. Its own class: the SDK keeps its web view in a static. */
public class BeaconInterstitialCloseTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void theInterstitialsCloseLinkClosesIt() throws Exception {
        signIn();
        ScanSenseJobTest.standAt(37.7793, -122.4193);
        ScanSenseJobTest.settle();
        shadowOf(app().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW, true);
        start(MainActivity.class, link("cashsite://home"));
        M2MServer.Instance install = BeaconSdkJobTest.install(m2m);
        String message = m2m.pushFor(install, 1001);
        String impressionId = new org.json.JSONObject(message).getString("impression_id");
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("message", message);
        app().sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Robolectric.buildService(FcmIntentService.class).create().get().onHandleWork(push);
        assertTrue(await(() -> install.events.contains("decision " + impressionId)));
        M2MWebView web = M2MWebView.instance(app());
        assertTrue(await(() -> shadowOf(web).getLastLoadedUrl() != null));
        WebViewClient page = shadowOf(web).getWebViewClient();
        page.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Intent[] shown = new Intent[1];
        assertTrue(await(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (M2MWebViewActivity.class.getName().equals(i.getComponent().getClassName())) shown[0] = i;
            }
            return shown[0] != null;
        }));
        M2MWebViewActivity interstitial = start(M2MWebViewActivity.class, shown[0]);
        // The member taps the page's Close link; the SDK asks the page to unload, and the page reports that it has,
        // as the ad server's page does.
        page.shouldOverrideUrlLoading(web, "m2m://interstitial/didFinishHide");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.shouldOverrideUrlLoading(web, "m2m://interstitial/didFinishUnload");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(interstitial.isFinishing());
    }
}
