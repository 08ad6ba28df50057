package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.BackgroundLocationPromptActivity;
import com.lanletix.android.inboxdollars.ui.activities.LocationPromptActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import org.junit.Test;

/** Prompts: the main screen's prompt queue shows the location prompt; allowing it leads on to the background prompt. */
public class PromptsTest extends JobTest {

    @Test
    public void mainScreenQueuesTheLocationPromptAndAllowingItAsksForBackgroundLocation() throws Exception {
        start(MainActivity.class, signIn());
        Intent prompt = nextStartedOf(LocationPromptActivity.class);

        LocationPromptActivity location = start(LocationPromptActivity.class, prompt);
        location.findViewById(R.id.btn_ok).performClick();
        String[] asked = shadowOf(location).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        shadowOf(app()).grantPermissions(asked);
        location.onRequestPermissionsResult(LocationPromptActivity.LOCATION_PERMISSION_REQUEST_CODE, asked,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(BackgroundLocationPromptActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(location.isFinishing());
    }

    /** The next started activity of the class, skipping others the app starts first. */
    static Intent nextStartedOf(Class<?> type) {
        for (int i = 0; i < 10; i++) {
            Intent next = nextStarted();
            if (next == null) break;
            if (type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }
}
