package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.notifications.inmarket.FcmIntentService;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import m2mserver.M2MServer;

/** An ad server's push (notifications/inmarket) brings up the SDK's interstitial. Its own class: the SDK keeps its web view in a static. */
public class BeaconPushJobTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void anAdServersPushShowsItsInterstitial() throws Exception {
        pushShowsInterstitial(m2m);
    }

    /** Signs a member in, has the ad server push an ad, and returns the intent that starts the SDK's interstitial. */
    static Intent pushShowsInterstitial(M2MServer m2m) throws Exception {
        signIn();
        ScanSenseJobTest.standAt(37.7793, -122.4193);
        ScanSenseJobTest.settle();
        // The device has a WebView (the SDK shows its interstitials in one).
        shadowOf(app().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW, true);
        start(MainActivity.class, link("cashsite://home"));
        M2MServer.Instance install = BeaconSdkJobTest.install(m2m);
        String message = m2m.pushFor(install, 1001);
        String impressionId = new org.json.JSONObject(message).getString("impression_id");

        // Play services broadcasts the ad server's push; the manifest's FcmBroadcastReceiver enqueues it for
        // FcmIntentService, whose work the job scheduler then runs.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("message", message);
        app().sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.job.JobScheduler jobs = app().getSystemService(android.app.job.JobScheduler.class);
        assertTrue(jobs.getAllPendingJobs().stream().anyMatch(
                j -> FcmIntentService.class.getName().equals(j.getService().getClassName())));
        Robolectric.buildService(FcmIntentService.class).create().get().onHandleWork(push);
        assertTrue(await(() -> install.events.contains("decision " + impressionId)));
        // The SDK loads the ad server's interstitial page; this machine has no web engine, so the test finishes the
        // load as the engine would.
        M2MWebView web = M2MWebView.instance(app());
        assertTrue(await(() -> shadowOf(web).getLastLoadedUrl() != null));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Intent[] shown = new Intent[1];
        assertTrue(await(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (M2MWebViewActivity.class.getName().equals(i.getComponent().getClassName())) shown[0] = i;
            }
            return shown[0] != null;
        }));
        return shown[0];
    }
}
