package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.SharedSignInActivity;

import org.junit.Test;

/** Split tests: continuing as a saved account downloads the member's split tests and keeps them for the app. */
public class SplitTestJobTest extends LinkJobTest {

    @Test
    public void continuingAsASavedAccountKeepsTheSplitTests() throws Exception {
        member();
        nextStarted(); // the main screen the login opened
        SharedSignInActivity screen = start(SharedSignInActivity.class, new Intent(app(), SharedSignInActivity.class));
        tap(screen.getWindow().getDecorView(), app().getString(R.string.continue_from, app().getString(R.string.app_name)));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        assertTrue(prefs.getBoolean("is_split_test_downloaded", false));
        String tests = prefs.getString("split_test_data", "");
        assertTrue(tests, tests.contains("home_layout") && tests.contains("onboarding_list"));
    }
}
