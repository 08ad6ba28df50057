package com.lanletix.android.inboxdollars.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.teltelin.adsdk.R;
import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.TeltelinAdUtils;
import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;
import com.teltelin.adsdk.storage.AdPreferences;
import com.teltelin.adsdk.ui.activities.MainAdsActivity;
import com.teltelin.adsdk.ui.activities.TeltelinAdsActivity;
import com.teltelin.adsdk.vo.NCraveAd;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adserver.AdServer;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** J51: the rewarded-video ad SDK driven as its caller does (init, user id, launch), against its ad server stand-in. */
public class AdSdkJobTest extends JobTest {
    private static AdServer adServer;

    @BeforeClass
    public static void startAdServer() throws IOException {
        adServer = AdServer.start(0);
    }

    @AfterClass
    public static void stopAdServer() {
        adServer.stop();
    }

    /** Each test is a new app process: the SDK's preferences are this test's app's (no token from the last test). */
    @Before
    public void freshSdkPreferences() throws ReflectiveOperationException {
        Field instance = AdPreferences.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Inits the SDK for a signed-in member on the main screen and launches it; returns the SDK's first screen. */
    private static MainAdsActivity launch(List<String> heard) throws IOException {
        MainActivity host = start(MainActivity.class, signIn());
        LinkedList<BaseAd> queue = new LinkedList<>();
        queue.add(new TeltelinAd("pub-51", "key-51"));
        TeltelinAdUtils.init(host.getApplication(), new TeltelinAdConfig.Builder().setAdsQueue(queue)
                .setWinner(true).setPageLoadTimeout(1).build());
        TeltelinAdUtils.setUserId(ViewModelRegistry.get(AccountStore.class).getUserId());
        TeltelinAdUtils.launch(host, new TeltelinAdManager.AdListener() {
            public void onAdRequested(AdSource source) { heard.add("requested"); }
            public void onAdStarted(AdSource source, NCraveAd ad) { heard.add("started " + ad.getReward()); }
            public void onAdFinished(AdSource source, boolean fill) { heard.add("finished fill=" + fill); }
            public void onAdNotFound(AdSource source, String msg) { heard.add("not found: " + msg); }
            public void onAdFlowStart() { heard.add("flow start"); }
            public void onAdFlowFinished() { heard.add("flow end"); }
        }, "#3F51B5");
        Intent next;
        while (!MainAdsActivity.class.getName().equals((next = nextStarted()).getComponent().getClassName())) { }
        return start(MainAdsActivity.class, next);
    }

    /** What the ad screen's web view was last told to load, fetched as the web view would. */
    private static String load(TeltelinAdsActivity screen) throws IOException {
        WebView web = screen.findViewById(R.id.nCrave_WebView);
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void watchedAdIsReportedFilledAndCreditedToTheMember() throws Exception {
        System.setProperty(AdServer.AD_SECONDS_SETTING, "1");
        System.setProperty(AdServer.DAILY_LIMIT_SETTING, "10");
        List<String> heard = new CopyOnWriteArrayList<>();
        MainAdsActivity flow = launch(heard);
        Intent adIntent;
        // The main screen behind may start its own screens (e.g. the daily Learn & Earn popup) meanwhile.
        while (!TeltelinAdsActivity.class.getName().equals((adIntent = nextStarted()).getComponent().getClassName())) { }
        TeltelinAdsActivity screen = start(TeltelinAdsActivity.class, adIntent);
        assertTrue(load(screen).contains("stand-in ad page"));
        assertEquals("Please watch for 0:01", ((TextView) screen.findViewById(R.id.ncrave_timer)).getText().toString());

        assertTrue("ad did not run to its end", await(screen::isFinishing));
        assertTrue(load(screen).contains("watched"));
        shadowOf(flow).receiveResult(adIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(await(flow::isFinishing));
        assertEquals(List.of("flow start", "requested", "started $0.01", "finished fill=true", "flow end"), heard);
        String token = AdPreferences.create(app()).get(AdPreferences.NCRAVE_TOKEN);
        assertEquals(1, adServer.watchedToday(token));
        assertEquals("pub-51/" + ViewModelRegistry.get(AccountStore.class).getUserId(), adServer.viewerOf(token));
    }

    @Test
    public void memberAtTheDailyLimitHearsAdNotFoundAndSeesNoAd() throws Exception {
        System.setProperty(AdServer.DAILY_LIMIT_SETTING, "0");
        List<String> heard = new CopyOnWriteArrayList<>();
        MainAdsActivity flow = launch(heard);
        assertTrue(await(flow::isFinishing));
        assertEquals(List.of("flow start", "requested", "started null", "not found: Ad not found", "flow end"), heard);
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertNotEquals(TeltelinAdsActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
