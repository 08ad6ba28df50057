package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.SplashActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;

import org.junit.Test;

/** App start, splash routing, log in. */
public class StartPathTest extends JobTest {

    @Test
    public void appStartsAndSplashSendsAMemberWithoutAccountToTheIntro() {
        assertEquals(InboxDollarsApplication.class, app().getClass());
        assertNotNull(app().getSharedPreferences(app().getPackageName() + "_preferences", 0));
        start(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginWithANewMemberOpensTheMainScreen() throws Exception {
        Intent main = signIn();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
