package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** More menu and settings: a tap on a menu row opens its page. */
// a tall screen shows the whole menu list
@Config(qualifiers = "w320dp-h1600dp")
public class MoreMenuJobTest extends LinkJobTest {

    @Test
    public void moreMenuRowOpensItsPage() throws Exception {
        member();
        ActivityController<MainActivity> c = open("cashsite://more");
        tap(shown(c.get()).getView(), app().getString(R.string.home_tab_terms));
        assertEquals(WebViewFragment.class, shown(c.get()).getClass());
        assertTrue(loadedPage(c.get()).endsWith("/terms"));
    }

    @Test
    public void settingsRowOpensItsPage() throws Exception {
        member();
        ActivityController<MainActivity> c = open("cashsite://settings");
        tap(shown(c.get()).getView(), app().getString(R.string.support_center));
        assertEquals(WebViewFragment.class, shown(c.get()).getClass());
        assertTrue(loadedPage(c.get()), loadedPage(c.get()).startsWith("https://support.example"));
    }
}
