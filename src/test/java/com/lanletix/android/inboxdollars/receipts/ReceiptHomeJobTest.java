package com.lanletix.android.inboxdollars.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity;

import org.junit.Test;

import unnamed.AllStoresBottomSheet;
import unnamed.DefaultPreferenceTracker;

public class ReceiptHomeJobTest extends JobTest {

    /** The receipts home once the main screen shows it. */
    private static View home(MainActivity main) {
        View[] found = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DefaultPreferenceTracker && f.getView() != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static int items(View home, int list) {
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }

    private static int pages(View home, int pager) {
        ViewPager p = home.findViewById(pager);
        return p.getAdapter() == null ? 0 : p.getAdapter().getCount();
    }

    /**
     * The receipts tab shows the stand-in's banner, stores, offers (two a page) and categories; the banner
     * opens the first offer it rolls up.
     */
    @Test
    public void receiptsTabShowsBannersStoresOffersAndCategories() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        TabLayout tabs = main.findViewById(R.id.tabs_bottom);
        tabs.getTabAt(2).view.performClick();
        View home = home(main);
        assertTrue("receipts home not shown", home != null);
        assertTrue(await(() -> pages(home, R.id.pagerBanner) == 1 && items(home, R.id.rvFeatured) == 2
                && pages(home, R.id.offersPager) == 2 && items(home, R.id.rvCategories) == 2));
        // the banner rolls up its offers; the first one's details open (after what the main screen started)
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        ((ViewPager) home.findViewById(R.id.pagerBanner)).getChildAt(0).findViewById(R.id.image).performClick();
        Intent details = nextStarted();
        assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("8001", details.getStringExtra("offerDetailsId"));
    }

    /** By its link; an offer added to the list is on the member's list, and upload then asks for the store. */
    @Test
    public void magicReceiptsLinkAddToListThenUpload() throws Exception {
        String token = ReceiptsJobTest.member();
        MainActivity main = start(MainActivity.class, link("cashsite://magicreceipts"));
        View home = home(main);
        assertTrue("receipts home not shown", home != null);
        ViewPager offers = home.findViewById(R.id.offersPager);
        assertTrue(await(() -> pages(home, R.id.offersPager) == 2));
        View oats = null;
        for (int i = 0; i < offers.getChildCount(); i++) {
            View card = offers.getChildAt(i).findViewById(R.id.firstOffer);
            if (shows(card, "Oat Crunch Cereal")) oats = card;
        }
        oats.findViewById(R.id.cbAddToList).performClick();
        assertTrue(await(() -> ReceiptsJobTest.onList(token, "8001")));
        home.findViewById(R.id.uploadReceipt).performClick();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.grp_content);
        assertTrue(await(() -> fragment.getChildFragmentManager().findFragmentByTag(AllStoresBottomSheet.class.getSimpleName()) != null));
    }
}
