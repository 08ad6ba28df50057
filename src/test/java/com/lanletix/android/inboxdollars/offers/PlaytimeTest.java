package com.lanletix.android.inboxdollars.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.offers.OffersPagerAdapter;
import com.lanletix.android.inboxdollars.ui.playtime.PlaytimeInterstitialActivity;

import io.adjoe.sdk.AdjoeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Playtime: the Playtime tab opens the interstitial, whose Play opens the offer wall (Adjoe stand-in). */
@Config(qualifiers = "w411dp-h2000dp")
public class PlaytimeTest extends JobTest {

    /** Signs in, opens the Offers tab and taps its Playtime tab; returns the intent the app then starts. */
    private static Intent tapPlaytime(MainActivity main) {
        OffersTabTest.openOffersTab(main);
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(OffersPagerAdapter.Tab.PLAYTIME.getCode()).view.performClick();
        return nextStarted();
    }

    @Test
    public void playtimeTabOpensTheInterstitialThenTheOfferWall() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        Intent intent = tapPlaytime(main);
        assertEquals(PlaytimeInterstitialActivity.class.getName(), intent.getComponent().getClassName());
        PlaytimeInterstitialActivity interstitial = start(PlaytimeInterstitialActivity.class, intent);
        interstitial.findViewById(R.id.btn_play).performClick();
        assertTrue(interstitial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(interstitial).getResultCode());

        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        Intent wall = nextStarted();
        assertEquals(AdjoeActivity.class.getName(), wall.getComponent().getClassName());
        // The app keeps the offer wall open while the Offers screen is on its Playtime tab.
        AdjoeActivity adjoe = Robolectric.buildActivity(AdjoeActivity.class, wall).setup().get();
        assertFalse(adjoe.isFinishing());
    }

    @Test
    public void noThanksOnTheInterstitialGoesBackToAllOffers() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        Intent intent = tapPlaytime(main);
        PlaytimeInterstitialActivity interstitial = start(PlaytimeInterstitialActivity.class, intent);
        interstitial.findViewById(R.id.btn_no).performClick();
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertTrue(await(() -> pager.getCurrentItem() == OffersPagerAdapter.Tab.ALL.getCode()));
    }
}
