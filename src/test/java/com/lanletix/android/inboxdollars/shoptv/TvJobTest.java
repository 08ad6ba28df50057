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
import com.lanletix.android.inboxdollars.tv.fragments.TvCategoriesFragment;
import com.lanletix.android.inboxdollars.tv.fragments.TvCategoriesViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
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
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.SharedPreferences;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.BalanceEvent;
import com.lanletix.android.inboxdollars.networking.events.OffersEvent;
import com.lanletix.android.inboxdollars.networking.events.TVTrackingEvent;
import com.lanletix.android.inboxdollars.networking.events.TvFirstViewBonusEvent;
import com.lanletix.android.inboxdollars.tv.activities.AdWaterfallActivity;
import unnamed.AdIndexChangedEvent;
import unnamed.AdWaterfall;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** A member reaches the TV list through TV onboarding and plays a category; the TV activities on the JW Player stand-in. */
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
    public void onboardingFromChecklistPlaysThenShowsTheInterstitial() {
        Intent intent = new Intent(app(), TvOnboardingActivity.class).putExtra("extra_watched_from_checklist", true);
        TvOnboardingActivity activity = start(TvOnboardingActivity.class, intent);
        await(() -> activity.findViewById(R.id.ll_firstview_interstitial).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_firstview_interstitial).getVisibility());
    }

    /** Each event of the type the app posts on its bus, from now on. */
    private static <E> List<E> collect(Class<E> type) {
        List<E> got = new ArrayList<>();
        BusProvider.getBus().register(new Object() {
            @Subscribe
            public void on(TVTrackingEvent event) {
                if (type.isInstance(event)) got.add(type.cast(event));
            }

            @Subscribe
            public void on(TvFirstViewBonusEvent event) {
                if (type.isInstance(event)) got.add(type.cast(event));
            }

            @Subscribe
            public void on(AdIndexChangedEvent event) {
                if (type.isInstance(event)) got.add(type.cast(event));
            }
        });
        return got;
    }

    /** The member's balance in cents, as the app asks the server for it. */
    private static int balanceCents() {
        String[] got = new String[1];
        Object listener = new Object() {
            @Subscribe
            public void onBalance(BalanceEvent event) {
                got[0] = event.getBalanceResponse().getBalance();
            }
        };
        BusProvider.getBus().register(listener);
        ProviderModule.providePrimaryService().requestBalance(7, app(), ViewModelRegistry.get(AccountStore.class).getSessionId());
        await(() -> got[0] != null);
        BusProvider.getBus().unregister(listener);
        return Math.round(Float.parseFloat(got[0].replace("$", "")) * 100);
    }

    /** The player for a category, started as TvCategoriesFragment starts it. */
    private static JWPlayerActivity startPlayer(TvCategoriesList list, TvCategory category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_category", category);
        bundle.putParcelable("extra_categories_list", list);
        bundle.putString("extra_first_daily_ever_amount", "");
        return start(JWPlayerActivity.class,
                new Intent(app(), JWPlayerActivity.class).putExtra("extra_bundle_category_info", bundle));
    }

    @Test
    public void memberReachesTheTvListFromOnboardingAndIsCreditedForACategory() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        int before = balanceCents();
        List<TVTrackingEvent> tracked = collect(TVTrackingEvent.class);
        // TV onboarding's video ends; its button opens the TV list in the main screen.
        TvOnboardingActivity onboarding = start(TvOnboardingActivity.class, new Intent(app(), TvOnboardingActivity.class));
        assertTrue(await(() -> onboarding.findViewById(R.id.ll_firstview_interstitial).getVisibility() == View.VISIBLE));
        onboarding.findViewById(R.id.btn_get_started).performClick();
        TvCategoriesFragment list = ShopJobTest.find(main, TvCategoriesFragment.class);
        RecyclerView categories = list.getView().findViewById(R.id.rw_categories);
        assertTrue(await(() -> categories.getChildCount() > 0));
        categories.getChildAt(0).findViewById(R.id.btn_category_watch).performClick();
        Intent play;
        while (!JWPlayerActivity.class.getName().equals((play = nextStarted()).getComponent().getClassName())) { }
        JWPlayerActivity player = start(JWPlayerActivity.class, play);
        JWPlayerFragment fragment = ShopJobTest.find(player, JWPlayerFragment.class);
        assertTrue(await(() -> fragment.tvToken != null && !fragment.tvToken.isEmpty()));
        // Each video follows its ad break; the stand-in pays 2 cents for every 3 views.
        for (int view = 1; view <= 3; view++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent adBreak = nextStarted();
            assertEquals(AdWaterfallActivity.class.getName(), adBreak.getComponent().getClassName());
            shadowOf(player).receiveResult(adBreak, Activity.RESULT_OK, null);
            int views = view;
            assertTrue(await(() -> tracked.stream().anyMatch(e -> e.getTvProgress().getViewsForCreditCurrent() >= views)));
        }
        // The day's first view bonus (10 cents) and the 3 views.
        assertEquals(before + 10 + 2, balanceCents());
    }

    @Test
    public void firstViewAndDailyBonusArePaidOnceEach() throws Exception {
        signIn();
        int before = balanceCents();
        List<TvFirstViewBonusEvent> bonuses = collect(TvFirstViewBonusEvent.class);
        SharedPreferences preferences = InboxDollarsApplication.getInstance().getSharedPreferences();
        // As TvCategoriesFragment stores the server's first_view_ever before the onboarding video.
        for (int i = 0; i < 2; i++) {
            preferences.edit().putBoolean("first_view_ever_pending", true).commit();
            start(TvOnboardingActivity.class, new Intent(app(), TvOnboardingActivity.class));
            int n = i + 1;
            assertTrue(await(() -> bonuses.size() == n));
        }
        // As TvCategoriesFragment stores the server's first_view_of_day before the player.
        TvCategoriesList list = categories();
        for (int i = 0; i < 2; i++) {
            preferences.edit().putBoolean("first_view_of_day", true).commit();
            startPlayer(list, list.getCategories().get(0));
            int n = i + 3;
            assertTrue(await(() -> bonuses.size() == n));
        }
        assertEquals("first", bonuses.get(0).getFirstViewType());
        assertEquals("10", bonuses.get(0).getBonus().getAmount());
        assertEquals(false, bonuses.get(1).getBonus().isSuccess());
        assertEquals("daily", bonuses.get(2).getFirstViewType());
        assertEquals("10", bonuses.get(2).getBonus().getAmount());
        assertEquals(false, bonuses.get(3).getBonus().isSuccess());
        assertEquals(before + 20, balanceCents());
    }

    @Test
    public void adBreakFallsThroughTheAdNetworksToTheHouseAd() throws Exception {
        signIn();
        TvCategory food = categories().getCategories().get(0);
        // As TvCategoriesFragment sets the category's ad slots and its view model stores the TV offers.
        AdWaterfall.getInstance().reset();
        AdWaterfall.getInstance().setAdTags(food.buildAdTags());
        OffersEvent[] offers = new OffersEvent[1];
        Object listener = new Object() {
            @Subscribe
            public void onOffers(OffersEvent event) {
                offers[0] = event;
            }
        };
        BusProvider.getBus().register(listener);
        ProviderModule.providePrimaryService().loadOffers(7, app(), ViewModelRegistry.get(AccountStore.class).getSessionId(), 30, 0, 277, true);
        assertTrue(await(() -> offers[0] != null));
        BusProvider.getBus().unregister(listener);
        InboxDollarsApplication.getInstance().getSharedPreferences().edit()
                .putString("tvOffers", new Gson().toJson(offers[0].getOffers())).commit();

        List<AdIndexChangedEvent> slots = collect(AdIndexChangedEvent.class);
        AdWaterfallActivity adBreak = start(AdWaterfallActivity.class, new Intent(app(), AdWaterfallActivity.class));
        // No network shows an ad in either of the category's two slots, so the house ad comes.
        Intent house = nextStarted();
        assertEquals(HouseAdActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(2, slots.size());
        // One of the server's offers, as the house ad shows it.
        Offer offer = (Offer) house.getSerializableExtra(HouseAdActivity.EXTRA_OFFER);
        assertTrue(offers[0].getOffers().getOffers().stream().anyMatch(o -> o.name.equals(offer.name)));
        // The member dismisses the house ad: the ad break is cancelled, which closes the player.
        shadowOf(adBreak).receiveResult(house, HouseAdActivity.RESULT_AD_DISMISSED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(adBreak).getResultCode());
        assertTrue(adBreak.isFinishing());
    }

    @Test
    public void adBreakWithNoTvOffersEndsWithoutAHouseAd() throws Exception {
        signIn();
        AdWaterfall.getInstance().reset();
        AdWaterfall.getInstance().setAdTags(categories().getCategories().get(0).buildAdTags());
        // As TvCategoriesViewModel stores an answer that carries no TV offers.
        InboxDollarsApplication.getInstance().getSharedPreferences().edit()
                .putString("tvOffers", "{\"offers\":[]}").commit();

        AdWaterfallActivity adBreak = start(AdWaterfallActivity.class, new Intent(app(), AdWaterfallActivity.class));
        // No network shows an ad and there is no offer for a house ad: the break ends and the video plays.
        assertTrue(adBreak.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adBreak).getResultCode());
    }

    @Test
    public void recreatedPlayerScreenHoldsOnePlayer() throws Exception {
        signIn();
        TvCategoriesList list = categories();
        JWPlayerActivity player = startPlayer(list, list.getCategories().get(0));
        // The screen comes back with its saved state, as after the app's process was restored.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(player), "controller");
        JWPlayerActivity again = (JWPlayerActivity) controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JWPlayerFragment).count());
    }

    @Test
    public void tvListAsksForTheOffersOnce() throws Exception {
        signIn();
        List<Object> offers = new ArrayList<>();
        List<Object> lists = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void on(OffersEvent event) {
                offers.add(event);
            }

            @Subscribe
            public void on(TvCategoriesEvent event) {
                lists.add(event);
            }
        };
        BusProvider.getBus().register(listener);
        MainActivity main = start(MainActivity.class, link("cashsite://tv"));
        TvCategoriesViewModel model = new ViewModelProvider(ShopJobTest.find(main, TvCategoriesFragment.class)).get(TvCategoriesViewModel.class);
        // The categories, their offers, the categories again: then the list is done loading.
        assertTrue(await(() -> lists.size() >= 2 && Boolean.FALSE.equals(model.getLoadingData().getValue())));
        BusProvider.getBus().unregister(listener);
        assertEquals(1, offers.size());
    }
}
