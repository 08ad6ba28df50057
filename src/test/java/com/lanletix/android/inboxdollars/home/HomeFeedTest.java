package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.events.SecondHomeClickTrackingEvent;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.annotation.Config;

import unnamed.BusProvider;

/** Home: the main screen opens on the home feed of the member's tiles; a tile tap is tracked and routed by type. */
/* A tall phone, so every row of the lists is laid out at once. */
@Config(qualifiers = "h2000dp")
public class HomeFeedTest extends JobTest {

    /** Records the click tracking answers the app receives. */
    public static class Tracked {
        volatile SecondHomeClickTrackingEvent event;

        @Subscribe
        public void on(SecondHomeClickTrackingEvent e) {
            event = e;
        }
    }

    @Test
    public void homeShowsTheMembersTilesAndAnOfferTileOpensTheOfferAfterTrackingTheTap() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        HomeFragment[] home = new HomeFragment[1];
        assertTrue("home feed shown", await(() -> (home[0] = Screens.fragment(main, HomeFragment.class)) != null
                && Screens.text(home[0].getView(), "Try the Grocery Saver app") != null));

        Tracked tracked = new Tracked();
        BusProvider.getInstance().register(tracked);
        View row = row(home[0], "Try the Grocery Saver app");
        row.findViewById(R.id.rl_list_row).performClick();
        assertTrue("offer details opened", await(() -> Screens.fragment(main, OfferDetailsFragment.class) != null));
        assertTrue("tap tracked", await(() -> tracked.event != null && tracked.event.getData() != null
                && tracked.event.getData().isSuccess()));
        BusProvider.getInstance().unregister(tracked);
    }

    static View row(HomeFragment home, String title) {
        android.view.ViewGroup list = home.getView().findViewById(R.id.rv_home_items);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Screens.text(child, title) != null) return child;
        }
        throw new AssertionError("no tile " + title);
    }
}
