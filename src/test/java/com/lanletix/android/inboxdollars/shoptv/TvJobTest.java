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

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import com.lanletix.android.inboxdollars.networking.events.TvCategoriesEvent;
import com.lanletix.android.inboxdollars.tv.activities.JWPlayerActivity;
import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList;
import com.lanletix.android.inboxdollars.tv.models.TvCategory;
import com.squareup.otto.Subscribe;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    /** The categories as TvCategoriesViewModel asks the server for them. */
    private static TvCategoriesList categories() {
        TvCategoriesList[] got = new TvCategoriesList[1];
        Object listener = new Object() {
            @Subscribe
            public void onCategories(TvCategoriesEvent event) {
                got[0] = event.getTvCategoriesList();
            }
        };
        BusProvider.getBus().register(listener);
        ProviderModule.providePrimaryService().loadTvCategories(7, app(), ViewModelRegistry.get(AccountStore.class).getSessionId());
        await(() -> got[0] != null);
        BusProvider.getBus().unregister(listener);
        assertNotNull("no TV categories", got[0]);
        return got[0];
    }

    @Test
    public void playerLoadsTheCategoryPlaylist() throws Exception {
        signIn();
        TvCategoriesList list = categories();
        TvCategory food = list.getCategories().get(0);
        // As TvCategoriesFragment starts the player for a category.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_category", food);
        bundle.putParcelable("extra_categories_list", list);
        bundle.putString("extra_first_daily_ever_amount", "");
        JWPlayerActivity player = start(JWPlayerActivity.class,
                new Intent(app(), JWPlayerActivity.class).putExtra("extra_bundle_category_info", bundle));
        JWPlayerFragment fragment = ShopJobTest.find(player, JWPlayerFragment.class);
        // The food playlist's two videos from the stand-in, in the player's playlist.
        RecyclerView playlist = fragment.getView().findViewById(R.id.rw_playlist);
        assertTrue(await(() -> playlist.getAdapter() != null && playlist.getAdapter().getItemCount() == 2));
        // The member's TV session, opened on the stand-in.
        assertTrue(await(() -> fragment.tvToken != null && !fragment.tvToken.isEmpty()));
    }

    @Test
    public void onboardingFromChecklistPlaysThenShowsTheInterstitial() {
        Intent intent = new Intent(app(), TvOnboardingActivity.class).putExtra("extra_watched_from_checklist", true);
        TvOnboardingActivity activity = start(TvOnboardingActivity.class, intent);
        await(() -> activity.findViewById(R.id.ll_firstview_interstitial).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_firstview_interstitial).getVisibility());
    }
}
