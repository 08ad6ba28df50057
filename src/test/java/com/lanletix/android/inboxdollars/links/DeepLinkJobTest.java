package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.SettingsFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;
import com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment;

import org.junit.Test;
import unnamed.DailyListFragment;
import org.robolectric.android.controller.ActivityController;

/** Deep links: a cashsite:// link to the main screen shows the screen its path names. */
public class DeepLinkJobTest extends LinkJobTest {

    /** The screen a link shows, checked by its class and, for web pages, the page it loads. */
    private static void assertShows(String path, Class<? extends Fragment> screen, String page) {
        ActivityController<MainActivity> c = open("cashsite://" + path);
        Fragment shown = shown(c.get());
        assertEquals(path, screen, shown == null ? null : shown.getClass());
        if (page != null) {
            String url = shown.getArguments().getString("url");
            assertTrue(path + " opened " + url, page.startsWith("http") ? url.equals(page) : url.endsWith(page));
        }
        c.pause().stop().destroy();
    }

    @Test
    public void eachPathShowsItsScreen() throws Exception {
        member();
        assertShows("more", MoreFragment.class, null);
        assertShows("settings", SettingsFragment.class, null);
        assertShows("xp/rewards", XPRewardsFragment.class, null);
        assertShows("terms", WebViewFragment.class, "/terms");
        assertShows("privacy", WebViewFragment.class, "/privacy");
        assertShows("your_privacy_choices", WebViewFragment.class, "/privacy/your-privacy-choices");
        assertShows("notice/financial", WebViewFragment.class, null);
        assertShows("accessibility_statement", WebViewFragment.class, null);
        assertShows("link/https://www.sample-rewards.example/members/refer", WebViewFragment.class,
                "https://www.sample-rewards.example/members/refer");
        assertShows("daily_list", DailyListFragment.class, null);
        assertShows("no/such/path", HomeFragment.class, null);
    }
}
