package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.SignUpActivity;
import com.lanletix.android.inboxdollars.ui.activities.SplashActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;
import com.lanletix.android.inboxdollars.ui.fragments.SettingsFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/**
 * The app on a phone of 360 x 740 dp, laid out and drawn with native graphics. From the first screen each step is a
 * touch at a control's centre, as a finger gives it; a step fails when its control is 0 px, lies off the screen or
 * the touch lands on another view. Each screen passed on the way shows no control of 0 px.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest extends JobTest {

    @Test
    public void eachWayInFromTheFirstScreenIsReachedByTouch() throws Exception {
        start(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        StartActivity first = start(StartActivity.class, nextStarted());
        touch(first.findViewById(R.id.start_btn_sign_up));
        shows(start(SignUpActivity.class, started(SignUpActivity.class)));

        touch(first.findViewById(R.id.start_btn_sign_in));
        LoginActivity login = shows(start(LoginActivity.class, started(LoginActivity.class)));
        String[] member = newMember();
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(member[0]);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(member[1]);
        touch(login.findViewById(R.id.login_btn_login));

        MainActivity main = shows(start(MainActivity.class, started(MainActivity.class)));
        TabLayout tabs = main.findViewById(R.id.tabs_bottom);
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            assertEquals(i, tabs.getSelectedTabPosition());
            shows(main);
        }

        // the toolbar: balance, More, the overflow's Settings, then the paid emails
        touch(main.findViewById(R.id.txt_earnings));
        shows(main, WebViewFragment.class);
        touch(main.findViewById(R.id.iv_more));
        shows(main, MoreFragment.class);
        touch(find(main.getWindow().getDecorView(), v -> v.getClass().getSimpleName().equals("OverflowMenuButton")));
        touch(find(popupWindowRoot(), v -> v.getParent() instanceof AdapterView && find(v, t -> t instanceof TextView
                && "Settings".contentEquals(((TextView) t).getText())) != null));
        shows(main, SettingsFragment.class);
        touch(main.findViewById(R.id.txt_emails));
        shows(main, PaidEmailFragment.class);
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the stand-in's answers reach the screen, then checks that no shown control is 0 px. */
    private static <A extends Activity> A shows(A activity) {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
        zeroSizedControl(activity.getWindow().getDecorView());
        return activity;
    }

    /** As {@link #shows(Activity)}, for the main screen showing a fragment of the type in its content. */
    private static Fragment shows(MainActivity main, Class<? extends Fragment> type) {
        Fragment shown = shows(main).getSupportFragmentManager().findFragmentById(R.id.grp_content);
        assertEquals(type, shown.getClass());
        return shown;
    }

    /** The root of the newest window, such as the overflow menu's popup. */
    private static View popupWindowRoot() throws Exception {
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        return roots.get(roots.size() - 1);
    }

    /** The first shown view that matches, or null. */
    private static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static void zeroSizedControl(View view) {
        // a view still waiting for its layout (an answer that came in just now) is looked at on a later screen
        if (view.getVisibility() != View.VISIBLE || view.isLayoutRequested()) return;
        if (view.isClickable() && view.isEnabled()) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) zeroSizedControl(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A finger's touch at the control's centre; the touch must land on the control (or a view inside it). */
    private static void touch(View control) {
        assertTrue("no control to touch", control != null);
        shadowOf(Looper.getMainLooper()).idle();
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name(control) + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        assertTrue(name(control) + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View target = root;
        for (Object t; target instanceof ViewGroup && (t = ReflectionHelpers.getField(target, "mFirstTouchTarget")) != null; ) {
            target = ReflectionHelpers.getField(t, "child");
        }
        // a list takes the touch itself and hands the tap to the row under it
        boolean reached = target instanceof AdapterView && control.getParent() == target;
        for (View v = target; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) reached = v == control;
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue("the touch on " + name(control) + " reached " + name(target), reached);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }
}
