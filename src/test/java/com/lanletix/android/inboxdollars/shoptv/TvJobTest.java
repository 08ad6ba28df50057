package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.tv.activities.HouseAdActivity;
import com.lanletix.android.inboxdollars.tv.activities.TvOnboardingActivity;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.Serializable;
import java.time.Duration;

/** J48: the TV activities started with the extras the code sends, on the JW Player stand-in. */
public class TvJobTest extends JobTest {

    private static Intent houseAd(String title) {
        // As AdWaterfallActivity reads it from the stored TV offers.
        Offer offer = new Gson().fromJson("{\"id\":\"77\",\"name\":\"" + title
                + "\",\"payout_fulltext\":\"Earn $1.00\",\"offer_url\":\"https://example.com/offer/77\"}", Offer.class);
        Intent intent = new Intent(app(), HouseAdActivity.class);
        intent.putExtra(HouseAdActivity.EXTRA_OFFER, (Serializable) offer);
        intent.putExtra(HouseAdActivity.EXTRA_SESSION, "s1");
        return intent;
    }

    @Test
    public void houseAdShowsTheOfferAndAnswersWithItsResultCodes() {
        HouseAdActivity dismissed = start(HouseAdActivity.class, houseAd("Try Acme"));
        assertEquals("Try Acme", ((TextView) dismissed.findViewById(R.id.tv_house_ad_title)).getText().toString());
        dismissed.onBackPressed();
        assertEquals(HouseAdActivity.RESULT_AD_DISMISSED, shadowOf(dismissed).getResultCode());

        HouseAdActivity expired = start(HouseAdActivity.class, houseAd("Try Acme"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(true, expired.isFinishing());
        assertEquals(HouseAdActivity.RESULT_AD_CLICKED, shadowOf(expired).getResultCode());
    }

    @Test
    public void onboardingFromChecklistPlaysThenShowsTheInterstitial() {
        Intent intent = new Intent(app(), TvOnboardingActivity.class).putExtra("extra_watched_from_checklist", true);
        TvOnboardingActivity activity = start(TvOnboardingActivity.class, intent);
        await(() -> activity.findViewById(R.id.ll_firstview_interstitial).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_firstview_interstitial).getVisibility());
    }
}
