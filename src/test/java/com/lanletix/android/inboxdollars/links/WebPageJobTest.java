package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfig;
import unnamed.BaseUrls;
import unnamed.WebAppBridge;
import com.lanletix.android.inboxdollars.models.UserXP;

import com.google.gson.Gson;
import android.preference.PreferenceManager;

/**
 * In-app web pages, profile (its account settings page), search, sweepstakes, earnings ledger,
 * Refer: member pages load from the site host with the session marker the site resolves from the member's cookie.
 */
public class WebPageJobTest extends LinkJobTest {

    private static void assertLoads(String path, String page) {
        ActivityController<MainActivity> c = open("cashsite://" + path);
        assertEquals(path, WebViewFragment.class, shown(c.get()).getClass());
        assertEquals(path, BaseUrls.wwwBaseUrl + "/_{{session}}_" + page, loadedPage(c.get()));
        c.pause().stop().destroy();
    }

    @Test
    public void memberPagesLoadOnTheSite() throws Exception {
        member();
        assertTrue(BaseUrls.wwwBaseUrl.startsWith(System.getProperty("inboxdollars.api.url").replaceAll("/$", "")));
        assertLoads("profile", "/members/myAccount/settings");
        assertLoads("search", "/search-and-earn");
        assertLoads("sweeps/quest", "/sweeps/faq");
        assertLoads("earnings", "/members/myAccount/ledger");
        assertLoads("refer", "/refer");
    }

    @Test
    public void appLinksInAPageOpenNativeScreensAndStoreLinksTheStore() throws Exception {
        member();
        ActivityController<MainActivity> c = open("cashsite://search");
        WebView web = shown(c.get()).getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BaseUrls.wwwBaseUrl + "/learn-and-earn"));
        settle();
        assertEquals(HomeFragment.class, shown(c.get()).getClass());
        assertTrue(shown(c.get()).getArguments().getBoolean("force_learn_and_earn"));

        String store = "market://details?id=com.example.game";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, store));
        Intent started = nextStarted();
        while (started != null && !Intent.ACTION_VIEW.equals(started.getAction())) started = nextStarted();
        assertEquals(store, started.getDataString());
    }

    @Test
    public void pageReportsXpProgressThroughTheAndroidBridge() throws Exception {
        member();
        ActivityController<MainActivity> c = open("cashsite://search");
        WebView web = shown(c.get()).getView().findViewById(R.id.web_view);
        WebAppBridge bridge = (WebAppBridge) shadowOf(web).getJavascriptInterface("Android");
        bridge.updateCurrentProgress("250");
        bridge.updateCurrentProgress("a lot");
        settle();
        UserXP xp = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(app()).getString("xp", ""), UserXP.class);
        assertEquals(250, xp.getProgress());
    }

    @Test
    public void termsFromTheLoginScreenOpenInTheWebPageScreen() {
        Intent intent = new Intent(app(), WebViewActivity.class);
        String terms = AppConfig.termsOfUseUrl();
        intent.putExtra("url", terms);
        intent.putExtra("title_for_action_bar", app().getString(R.string.terms_amp_conditions));
        WebViewActivity screen = start(WebViewActivity.class, intent);
        settle();
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals(terms, shadowOf(web).getLastLoadedUrl());
        assertEquals(app().getString(R.string.terms_amp_conditions), screen.getTitle().toString());
    }
}
