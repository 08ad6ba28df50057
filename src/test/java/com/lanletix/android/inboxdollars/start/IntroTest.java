package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;
import com.lanletix.android.inboxdollars.ui.activities.SignUpActivity;
import com.lanletix.android.inboxdollars.ui.activities.SplashActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;

import org.junit.Test;

/** Intro: the tutorial pager and its buttons to sign up or log in. */
public class IntroTest extends JobTest {

    @Test
    public void introShowsTheTutorialAndLeadsToSignUpAndLogIn() {
        start(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        StartActivity intro = start(StartActivity.class, nextStarted());
        ViewPager pager = intro.findViewById(R.id.pagerIntroScreen);
        assertTrue(pager.getAdapter().getCount() > 1);
        intro.findViewById(R.id.start_btn_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), nextStarted().getComponent().getClassName());
        intro.findViewById(R.id.start_btn_sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
