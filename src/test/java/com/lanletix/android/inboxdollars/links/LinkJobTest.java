package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;


import unnamed.AccountSessionManager;

/** Base of the links part's tests: a signed-in member, and the screen on top of an activity. */
abstract class LinkJobTest extends JobTest {

    /** A new member signed in through the app's own login screen; returns the session the app holds. */
    protected static String member() throws IOException {
        signIn();
        String session = AccountSessionManager.getInstance().getSession();
        assertTrue(session != null && !session.isEmpty());
        return session;
    }

    /** Lets the main looper and the stand-in's answers run for a moment. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The main screen opened by a cashsite:// link, as the system delivers it. */
    protected static ActivityController<MainActivity> open(String uri) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link(uri));
        c.create().start().postCreate(null).resume().visible();
        settle();
        return c;
    }

    /** The screen the main shell shows in its content area, or null. */
    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.grp_content);
    }

    /** Taps the view showing the text (the nearest clickable one holding it), as a person does. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertTrue("nothing to tap on " + text, v != null);
        v.performClick();
        settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page the shown web view loaded. */
    protected static String loadedPage(FragmentActivity activity) {
        WebView web = shown(activity).getView().findViewById(R.id.web_view);
        return shadowOf(web).getLastLoadedUrl();
    }
}
