package com.lanletix.android.inboxdollars.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.lanletix.android.inboxdollars.models.OfferPost;

import unnamed.GameDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J26 offers tab, J27 online offer details, J28 game details: from the main screen's Offers tab. */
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
