package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.ChangePasswordActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.profile.ProfileFragment;


import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.BackendServer;
import unnamed.BusProvider;

/** A new member signed in changes the password from the profile screen. */
abstract class ChangePasswordFlow extends JobTest {

    /** The stand-in's answer to a login (apm-1) with these credentials. */
    static int loginStatus(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(BackendServer.API_URL_SETTING)
                + "?cmd=apm-1").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("emailAddress=" + URLEncoder.encode(email, "UTF-8") + "&pswd=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .get("status").getAsInt();
        }
    }

    final String[] member = new String[2];

    /** Signs a new member in, opens the profile and changes the password there, typing current as the old one. */
    MainActivity changePassword(String current, String newPassword) throws Exception {
        MainActivity main = start(MainActivity.class, signIn(member));
        // The profile screen, shown as the app shows its screens (nothing in the app opens it).
        BusProvider.getInstance().showFragment(ProfileFragment.newInstance(null), false, true, true);
        assertTrue("profile not loaded from the server", await(() ->
                main.findViewById(R.id.profile_edt_email) != null
                        && member[0].equals(((EditText) main.findViewById(R.id.profile_edt_email)).getText().toString())));
        main.findViewById(R.id.profile_btn_change_password).performClick();
        Intent asked = nextStarted();
        ChangePasswordActivity change = start(ChangePasswordActivity.class, asked);
        ((EditText) change.findViewById(R.id.profile_edt_current_password)).setText(current == null ? member[1] : current);
        ((EditText) change.findViewById(R.id.profile_edt_new_password)).setText(newPassword);
        ((EditText) change.findViewById(R.id.profile_edt_confirm_password)).setText(newPassword);
        change.findViewById(R.id.profile_btn_change_password).performClick();
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        shadowOf(main).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        return main;
    }
}
