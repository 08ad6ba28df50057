package com.lanletix.android.inboxdollars;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Base of the job tests: the app runs on Robolectric from its manifest (the real Application), against the backend
 * stand-in on 127.0.0.1 that {@link BackendStandIn} starts and points the app at ({@code inboxdollars.api.url}). Helpers
 * start activities the way the app does and wait for the stand-in's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** The stand-in's address, as BackendStandIn set it before this test's Application was made. */
    private static String baseUrl() {
        return System.getProperty(BackendServer.API_URL_SETTING);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and waits (up to 10 s) for the condition, letting network threads answer. */
    protected static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Ends every activity this test made, as the end of its process ends them, and runs what that leaves on the main
     * looper. The app's bus and view model stores are process-wide statics: a live screen of this test would answer the
     * next test's events. Robolectric drops the looper's queue between tests: Compose's process-wide
     * AndroidUiDispatcher would then wait for ever on a dispatch it had posted, and later Compose screens stay blank.
     */
    @After
    public void endActivities() {
        List<Activity> live = new ArrayList<>();
        for (Stage stage : Stage.values()) {
            if (stage != Stage.DESTROYED) live.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        for (Activity activity : live) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(activity), "controller")).close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity with the intent, shown unless it finished in onCreate. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** A cashsite:// link as the system delivers it: a VIEW intent for the activity whose filter takes it. */
    protected static Intent link(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setClassName(app(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A new member on the stand-in, made by its sign-up path; returns {email, password}. */
    protected static String[] newMember() throws IOException {
        String email = "m" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String password = "Green7Tree!x";
        String body = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&confirm_password=" + URLEncoder.encode(password, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + "signup").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() < 400);
        c.getInputStream().close();
        return new String[] {email, password};
    }

    /** Logs a new member in through the app's own login screen and returns the intent it sends to the main screen. */
    protected static Intent signIn() throws IOException {
        return signIn(new String[2]);
    }

    /** As {@link #signIn()}, filling member with the new member's {email, password}. */
    protected static Intent signIn(String[] member) throws IOException {
        System.arraycopy(newMember(), 0, member, 0, 2);
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(member[0]);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(member[1]);
        View button = login.findViewById(R.id.login_btn_login);
        button.performClick();
        Intent main = nextStarted();
        assertTrue("login did not reach the main screen", main != null);
        return main;
    }

    /** A command of the stand-in, as the app sends it; returns the answer. */
    protected static String command(String cmd, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(BackendServer.API_URL_SETTING) + "?cmd=" + cmd).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
