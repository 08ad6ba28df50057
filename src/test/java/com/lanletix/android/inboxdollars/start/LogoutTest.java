package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.ForeignCountryActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.BackendServer;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** Log out from the More menu and on the server's "Not Logged In"; the country gate's log out. */
public class LogoutTest extends JobTest {

    private static boolean startedTheIntro() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (StartActivity.class.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    private static String session() {
        return ViewModelRegistry.get(AccountStore.class).getSession();
    }

    /** The view under root showing the text, or null. */
    private static View showing(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = showing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w320dp-h1600dp") // the whole More list on screen
    public void theMoreMenusLogOutEndsTheSession() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, link("cashsite://more"));
        String logout = app().getString(R.string.logout);
        View[] row = new View[1];
        assertTrue("no log-out entry", await(() -> (row[0] = showing(main.getWindow().getDecorView(), logout)) != null));
        View v = row[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not back at the intro", await(LogoutTest::startedTheIntro));
        assertNull(session());
    }

    @Test
    public void aSessionTheServerEndedSendsTheMemberBackToTheIntro() throws Exception {
        Intent main = signIn();
        String token = session();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(BackendServer.API_URL_SETTING)
                + "?cmd=apm-2").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
        start(MainActivity.class, main);
        assertTrue("not back at the intro", await(LogoutTest::startedTheIntro));
        assertNull(session());
    }

    @Test
    public void aMemberOutsideTheUsMeetsTheCountryGateWhoseLogOutEndsTheSession() throws Exception {
        LoginTest.logIn("canada@example.com", "Green7Tree!x");
        start(MainActivity.class, nextStarted());
        Intent[] gate = new Intent[1];
        assertTrue("no country gate", await(() -> (gate[0] = shadowOf(app()).getNextStartedActivity()) != null
                && ForeignCountryActivity.class.getName().equals(gate[0].getComponent().getClassName())));
        ForeignCountryActivity activity = start(ForeignCountryActivity.class, gate[0]);
        activity.findViewById(R.id.btn_logout).performClick();
        assertTrue("not back at the intro", await(LogoutTest::startedTheIntro));
        assertNull(session());
    }
}
