package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantCoupon;
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDeal;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity;
import com.lanletix.android.inboxdollars.ui.shopcenter.OnlineFragment;

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BusProvider;
import unnamed.CouponSegmentFragment;
import unnamed.DealSegmentFragment;
import unnamed.MerchantCouponsFragment;
import unnamed.MerchantDetailsFragment;
import unnamed.ShopFavoritesFragment;

/** The shop center's online stores and a merchant's details, from their links. */
public class ShopJobTest extends JobTest {

    static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        await(() -> (found[0] = search(activity.getSupportFragmentManager(), type)) != null);
        assertNotNull(type.getSimpleName() + " not shown", found[0]);
        return type.cast(found[0]);
    }

    private static Object search(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
            Object inner = search(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits until the view shows the text, letting frames pass so lists lay out their rows. */
    static boolean showsSoon(Fragment f, String text) {
        return await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return f.getView() != null && shows(f.getView(), text);
        });
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Clicks the nearest clickable view holding the text. */
    static void click(View root, String text) {
        View hit = textView(root, text);
        assertNotNull("no view shows " + text, hit);
        while (hit != null && !hit.isClickable()) hit = (View) hit.getParent();
        hit.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View textView(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = textView(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void cashbackLinkOpensOnlineStoresWithTheShopHeaders() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://cashback"));
        OnlineFragment online = find(main, OnlineFragment.class);
        WebView web = online.getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/shopping"));
        assertEquals("ShopRewards Android/4.4", shadowOf(web).getLastAdditionalHttpHeaders().get("X-IBD-ID"));
        online.getView().findViewById(R.id.btn_all_stores).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/shopping/stores"));
    }

    /** Analytics as the app logs it: the names of its events. */
    @Implements(FirebaseAnalytics.class)
    public static class LoggedEvents {
        static final List<String> names = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            names.add(name);
        }
    }

    @Test
    @Config(shadows = LoggedEvents.class)
    public void eachOnlineStoresTabLogsItsOwnTap() throws Exception {
        LoggedEvents.names.clear();
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://cashback"));
        OnlineFragment online = find(main, OnlineFragment.class);
        online.getView().findViewById(R.id.btn_all_stores).performClick();
        List<String> taps = Arrays.asList(main.getString(R.string.shop_center_analytics_featured_tap),
                main.getString(R.string.shop_center_analytics_all_stores_tap));
        List<String> logged = new ArrayList<>(LoggedEvents.names);
        logged.retainAll(taps);
        // popular (featured) shown on opening, then the all-stores tab tapped
        assertEquals(taps, logged);
    }

    @Test
    public void merchantLinkShowsTheServersMerchant() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://shop/Id=301"));
        MerchantDetailsFragment details = find(main, MerchantDetailsFragment.class);
        assertTrue(showsSoon(details, "Furniture and decor."));
        assertTrue(showsSoon(details, "20% off decor"));
    }

    @Test
    public void anUnknownMerchantIsAnErrorAndTheMemberStays() throws Exception {
        signIn();
        int[] errors = new int[1];
        Object listener = new Object() {
            @Subscribe
            public void onError(ErrorEvent e) {
                errors[0]++;
            }
        };
        BusProvider.getBus().register(listener);
        try {
            MainActivity main = start(MainActivity.class, link("cashsite://shop/Id=999"));
            MerchantDetailsFragment details = find(main, MerchantDetailsFragment.class);
            // Both loads (view created, resumed) are answered with the server's error.
            assertTrue(await(() -> errors[0] >= 2));
            assertTrue(details.isResumed() && !main.isFinishing());
        } finally {
            BusProvider.getBus().unregister(listener);
        }
    }

    @Test
    public void favouriteThenUnfavouriteIsKeptByTheServer() throws Exception {
        signIn();
        MerchantDetailsFragment details = find(start(MainActivity.class, link("cashsite://shop/Id=302")), MerchantDetailsFragment.class);
        assertTrue(await(() -> Boolean.FALSE.equals(details.viewModel.getFavorite().getValue())));
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_favorite));
        assertTrue(await(() -> Boolean.TRUE.equals(details.viewModel.getFavorite().getValue())));

        // Opened again, the merchant comes back from the server as a favourite; a second tap removes it.
        MerchantDetailsFragment again = find(start(MainActivity.class, link("cashsite://shop/Id=302")), MerchantDetailsFragment.class);
        assertTrue(await(() -> Boolean.TRUE.equals(again.viewModel.getFavorite().getValue())));
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_favorite));
        assertTrue(await(() -> Boolean.FALSE.equals(again.viewModel.getFavorite().getValue())));
    }

    @Test
    public void anExpiredCouponIsStillListedWithItsDate() throws Exception {
        // The app keeps every coupon the server sends and shows its end date; it drops none for being past.
        signIn();
        MerchantDetailsFragment details = find(start(MainActivity.class, link("cashsite://shop/Id=302")), MerchantDetailsFragment.class);
        assertTrue(showsSoon(details, "View all 2"));
        click(details.getView(), "View all 2");
        MerchantCouponsFragment coupons = find(details.requireActivity(), MerchantCouponsFragment.class);
        assertTrue(showsSoon(coupons, "$5 off spring jackets"));
        assertTrue(shows(coupons.getView(), "SPRING5"));
        assertTrue(shows(coupons.getView(), "04/30/26"));
    }

    /** The slot of the shop page after the system re-creates its activity (say, on rotation). */
    private static View slotAfterRecreation(androidx.fragment.app.Fragment page, int slot) {
        ActivityController<PopularOffersActivity> host = Robolectric.buildActivity(PopularOffersActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commitNow();
        host.recreate();
        return host.get().getSupportFragmentManager().findFragmentByTag("page").getView().findViewById(slot);
    }

    /** Coupon and deal pages that the system re-creates still show their coupon and deal. */
    @Test
    public void recreatedCouponAndDealPagesKeepTheirOffers() throws Exception {
        signIn();
        View coupon = slotAfterRecreation(CouponSegmentFragment.Companion.newInstance(Arrays.asList(
                new MerchantCoupon("SPRING5", "$5 off spring jackets", "https://example.com", null))), R.id.coupon_one);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        assertTrue(shows(coupon, "SPRING5"));
        View deal = slotAfterRecreation(DealSegmentFragment.Companion.newInstance(Arrays.asList(
                new MerchantDeal("Free shipping on shoes", "https://example.com", null))), R.id.deal_one);
        assertEquals(View.VISIBLE, deal.getVisibility());
        assertTrue(shows(deal, "Free shipping on shoes"));
    }

    @Test
    public void tappingTheOnlineSpecialOfAMerchantThatDidNotLoadOpensNothingAndTheMemberStays() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://shop/Id=999"));
        MerchantDetailsFragment details = find(main, MerchantDetailsFragment.class);
        details.getView().findViewById(R.id.txt_online_special).performClick();
        assertTrue(details.isResumed() && !main.isFinishing());
    }

    @Test
    public void aMemberWithoutFavouritesSeesThePopularStores() throws Exception {
        signIn();
        ShopFavoritesFragment favourites = find(start(MainActivity.class, link("cashsite://shop")), ShopFavoritesFragment.class);
        assertTrue(await(() -> !favourites.viewModel.getItems2().getValue().isEmpty()));
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.grp_item_first).getVisibility());
    }
}
