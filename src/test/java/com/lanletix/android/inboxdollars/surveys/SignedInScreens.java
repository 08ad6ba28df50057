package com.lanletix.android.inboxdollars.surveys;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/** Job tests of a signed-in member: a cashsite:// link to the main screen and what it then shows. */
abstract class SignedInScreens extends JobTest {

    /** Signs a new member in through the login screen, then opens the link on the main screen. */
    MainActivity openSignedIn(String path) throws IOException {
        signIn();
        return open(path);
    }

    /** Opens the link on a new main screen. */
    MainActivity open(String path) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link("cashsite://" + path));
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Starts the activity with the intent the app sent. */
    <A extends Activity> A openActivity(Class<A> type, android.content.Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The fragment of the type once it is shown in the activity. */
    static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " not shown: " + activity.getSupportFragmentManager().getFragments());
        }
        return type.cast(found[0]);
    }

    /** The visible texts under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Waits until a visible text under the view contains the part. */
    static boolean showsText(View view, String part) {
        return await(() -> texts(view).stream().anyMatch(t -> t.contains(part)));
    }

    static boolean showsText(Activity activity, String part) {
        return showsText(activity.getWindow().getDecorView(), part);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
