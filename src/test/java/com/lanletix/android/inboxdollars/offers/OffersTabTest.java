package com.lanletix.android.inboxdollars.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.lanletix.android.inboxdollars.ui.offers.OffersPagerAdapter;
import com.lanletix.android.inboxdollars.ui.offers.OffersViewModel2;
import com.lanletix.android.inboxdollars.ui.playtime.PlaytimeInterstitialActivity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.GameFragment2;
import unnamed.GameTabFragment;
import com.lanletix.android.inboxdollars.models.OfferPost;

import unnamed.GameDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Offers tab, online offer details, game details: from the main screen's Offers tab. */
@Config(qualifiers = "w411dp-h2000dp")
public class OffersTabTest extends JobTest {

    /** Signs in, opens the main screen and taps its Offers tab; returns the ALL list once its first page is in. */
    static RecyclerView openOffersTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabs_bottom);
        tabs.getTabAt(0).view.performClick();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = main.findViewById(R.id.lv_offers)) != null && list[0].getChildCount() > 0);
        return list[0];
    }

    static String texts(View v) {
        if (v instanceof TextView) return "'" + ((TextView) v).getText() + "' ";
        StringBuilder b = new StringBuilder(v.getClass().getSimpleName() + "[");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.append("]").toString();
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void offersTabShowsItsTabsAndTheStandInsOffers() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        RecyclerView list = openOffersTab(main);
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals(main.getString(R.string.free_offers), tabs.getTabAt(1).getText().toString());
        assertTrue(texts(list.getChildAt(0)), shows(list.getChildAt(0), "Open a savings account")
                || shows(list.getChildAt(0), "Join the recipe club"));
        assertTrue(texts(list.getChildAt(0)), shows(list.getChildAt(0), "25.0") || shows(list.getChildAt(0), "0.5"));
    }

    @Test
    public void appsTabShowsTheStandInsAppOffers() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        openOffersTab(main);
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(OffersPagerAdapter.Tab.APPS.getCode()).view.performClick();
        RecyclerView[] apps = new RecyclerView[1];
        assertTrue(await(() -> (apps[0] = main.findViewById(R.id.lv_apps_offers)) != null && apps[0].getChildCount() > 0));
        assertTrue(texts(apps[0]), shows(apps[0], "Puzzle Tower"));
        assertTrue(texts(apps[0]), shows(apps[0], "Farm Valley"));
        View noApps = ((View) apps[0].getParent()).findViewById(R.id.tv_no_apps);
        assertTrue("No apps shown under the apps", await(() -> noApps.getVisibility() == View.GONE));
    }

    /**
     * Every offers list hears every page (they are told apart only by offset and by which tab is visible), so the
     * ALL list is paged here after the FREE list has had its first page: from the Playtime link, "No thanks" on the
     * interstitial goes back to ALL, whose pages then arrive alone.
     */
    @Test
    public void allOffersComeFiftyAPageAndTheNextOnScroll() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://playtime"));
        Intent[] started = new Intent[1];
        assertTrue(await(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null
                && PlaytimeInterstitialActivity.class.getName().equals(started[0].getComponent().getClassName())));
        Intent interstitial = started[0];
        Fragment offers = main.getSupportFragmentManager().findFragmentById(R.id.grp_content);
        GameTabFragment free = null;
        for (Fragment f : offers.getChildFragmentManager().getFragments()) if (f instanceof GameTabFragment) free = (GameTabFragment) f;
        OffersViewModel2 freeList = new ViewModelProvider(free).get(OffersViewModel2.class);
        assertTrue(await(() -> Boolean.FALSE.equals(freeList.getLoading().getValue())));

        start(PlaytimeInterstitialActivity.class, interstitial).findViewById(R.id.btn_no).performClick();
        RecyclerView[] all = new RecyclerView[1];
        assertTrue(await(() -> {
            for (Fragment f : offers.getChildFragmentManager().getFragments()) {
                if (f instanceof GameFragment2 && f.getView() != null) all[0] = f.getView().findViewById(R.id.lv_offers);
            }
            return all[0] != null && all[0].getAdapter().getItemCount() > 0;
        }));
        RecyclerView list = all[0];
        assertEquals(50, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)), shows(list.getChildAt(0), "Open a savings account"));

        list.scrollToPosition(49);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 53));
        list.scrollToPosition(52);
        assertTrue(await(() -> shows(list, "Daily quiz 50")));
    }

    @Test
    public void anOfferOpensItsDetailsWithTheStandInsCopy() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        RecyclerView list = openOffersTab(main);
        list.getChildAt(0).performClick();
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentById(R.id.grp_content) instanceof OfferDetailsFragment));
        View details = main.getSupportFragmentManager().findFragmentById(R.id.grp_content).getView();
        assertTrue(texts(details), await(() -> shows(details, "Credits in")));
        assertTrue(shows(details, "Join the recipe club") || shows(details, "Open a savings account"));
    }

    @Test
    public void aGameWithGoalsOpensTheGameDetails() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        RecyclerView list = openOffersTab(main);
        View[] game = new View[1];
        assertTrue(texts(list), await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), "Farm Valley")) game[0] = list.getChildAt(i);
            return game[0] != null;
        }));
        game[0].performClick();
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentById(R.id.grp_content) instanceof GameDetailFragment));
        OfferPost post = (OfferPost) main.getSupportFragmentManager().findFragmentById(R.id.grp_content)
                .requireArguments().getSerializable(GameDetailFragment.ARG_OFFER);
        assertEquals("Farm Valley", post.getHeader());
        assertEquals(2, post.getGoals().size());
    }
}
