package com.lanletix.android.inboxdollars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.lanletix.android.inboxdollars.ui.activities.MMLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's manifest is read by the host and an activity of the first commit starts from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestStartTest {

    @Test
    public void manifestDeclaresTheLauncherAndTheLinkFilter() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(app.getPackageName() + ".ui.activities.SplashActivity", launcher.getComponent().getClassName());
        ResolveInfo link = app.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("cashsite://surveys")), 0);
        assertEquals(app.getPackageName() + ".ui.activities.MainActivity", link.activityInfo.name);
    }

    @Test
    public void accountLoginActivityStartsAndCancelsWithoutAResponse() {
        MMLoginActivity activity = Robolectric.buildActivity(MMLoginActivity.class).setup().get();
        assertNotNull(activity.getWindow().getDecorView());
        activity.finish();
        assertTrue(activity.isFinishing());
    }
}
