package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import org.junit.Test;

/** Main shell: after log in, the main screen opens with its bottom tabs and loads home info from the server. */
public class MainShellTest extends JobTest {

    @Test
    public void mainScreenShowsTabsAndStoresTheMembersBalance() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        TabLayout tabs = main.findViewById(R.id.tabs_bottom);
        assertTrue(tabs.getTabCount() >= 4);
        assertTrue("home info not loaded", await(() -> main.getAppPreferences().contains("balance")));
        assertEquals(false, main.isFinishing());
    }
}
