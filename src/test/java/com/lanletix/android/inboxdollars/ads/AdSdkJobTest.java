package com.lanletix.android.inboxdollars.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.home.ActivitiesListDetailsActivity;
import com.lanletix.android.inboxdollars.ui.videos.NcraveVideosFragment;
import com.teltelin.adsdk.storage.AdPreferences;
import com.teltelin.adsdk.ui.activities.MainAdsActivity;
import com.teltelin.adsdk.ui.activities.TeltelinAdsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;

import adserver.AdServer;
import androidx.lifecycle.ViewModelProviders;
import unnamed.NcraveReward;
import unnamed.NcraveViewModel;

/** The onboarding list's "watch" row opens the videos screen, whose button plays an ad through the ad SDK. */
@Config(qualifiers = "h2000dp")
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

    /** The next started activity of the type (the main screen may start its own screens meanwhile). */
    private static Intent next(Class<?> type) {
        Intent next;
        while (!type.getName().equals((next = nextStarted()).getComponent().getClassName())) { }
        return next;
    }

    @Test
    public void watchRowOpensTheVideosScreenAndAnAdIsWatchedToTheEnd() throws Exception {
        System.setProperty(AdServer.AD_SECONDS_SETTING, "1");
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class, signIn()).setup();
        MainActivity main = host.get();
        assertTrue(await(() -> main.findViewById(R.id.text_onboarding_details_go) != null
                && main.findViewById(R.id.text_onboarding_details_go).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.text_onboarding_details_go).performClick();
        ActivitiesListDetailsActivity rows = start(ActivitiesListDetailsActivity.class, next(ActivitiesListDetailsActivity.class));
        ViewGroup list = rows.findViewById(R.id.itemList);
        assertTrue(await(() -> row(list, "Watch videos") != null));
        row(list, "Watch videos").performClick();
        // The row's "watch" link comes to the main screen as the path "ncrave".
        Intent videosPath = next(MainActivity.class);
        assertEquals("ncrave", videosPath.getStringExtra("uri_path"));
        // MainActivity is singleTask: the running main screen, paused behind the list, gets the path and resumes.
        host.pause().newIntent(videosPath).resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAYED_RUN_TIMEOUT_MS));
        NcraveVideosFragment[] videos = new NcraveVideosFragment[1];
        assertTrue(await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NcraveVideosFragment && (videos[0] = (NcraveVideosFragment) f).getView() != null)));
        videos[0].getView().findViewById(R.id.btn_get_started).performClick();
        MainAdsActivity flow = start(MainAdsActivity.class, next(MainAdsActivity.class));
        Intent adIntent = next(TeltelinAdsActivity.class);
        TeltelinAdsActivity ad = start(TeltelinAdsActivity.class, adIntent);
        // Robolectric's web view loads nothing: it reports the ad page loaded, after the redirect the SDK waits for.
        WebView web = ad.findViewById(com.teltelin.adsdk.R.id.nCrave_WebView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("ad did not run to its end", await(ad::isFinishing));
        // The web view loads the ad's callback, which the ad server credits.
        new URL(shadowOf(web).getLastLoadedUrl()).openStream().close();
        shadowOf(flow).receiveResult(adIntent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        assertTrue(await(flow::isFinishing));
        assertEquals(1, adServer.watchedToday(AdPreferences.create(app()).get(AdPreferences.NCRAVE_TOKEN)));
        // The videos screen's view model heard the watched ad and holds its reward.
        NcraveReward reward = ViewModelProviders.of(main).get(Integer.toString(main.hashCode()), NcraveViewModel.class)
                .getPendingReward().getValue();
        assertTrue(reward.hasReward());
        assertEquals("$0.01", reward.getRewardAmount());
    }

    /** The row of the list (a direct child) that shows the text, or null. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_title);
            if (title != null && title.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }
}
