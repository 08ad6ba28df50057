package com.lanletix.android.inboxdollars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's manifest is read by the host: its launcher and its link filter. */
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
}
