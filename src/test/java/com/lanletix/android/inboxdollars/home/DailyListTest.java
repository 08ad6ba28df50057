package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyTrayPresenter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.BusProvider;
import unnamed.DailyListFragment;
import unnamed.MainTabController;

/** Daily list: the tray's "view details" opens today's to-do list; an activity's button is tracked and counts as done. */
/* A tall phone, so every row of the lists is laid out at once. */
@Config(qualifiers = "h2000dp")
public class DailyListTest extends JobTest {

    @Test
    public void trayOpensTheDailyListAndAClickedActivityComesBackDone() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        assertTrue(await(() -> Screens.fragment(main, HomeFragment.class) != null));

        main.findViewById(R.id.txt_view_details_list).performClick();
        DailyListFragment[] list = new DailyListFragment[1];
        assertTrue("daily list shown", await(() -> (list[0] = Screens.fragment(main, DailyListFragment.class)) != null
                && Screens.text(list[0].getView(), "Check an offer") != null));
        assertEquals("daily_list", list[0].getArguments().getString("daily_type"));
        assertTrue(Screens.text(list[0].getView(), "Read an email") != null);

        View row = row(list[0], "Check an offer");
        row.performClick();
        row.findViewById(R.id.btn_link).performClick();
        assertTrue("activity page opened", await(() -> Screens.fragment(main, WebViewFragment.class) != null));
        String url = Screens.fragment(main, WebViewFragment.class).getArguments().getString("url");
        assertTrue(url, url.endsWith("/_{{session}}_/offers"));

        main.findViewById(R.id.txt_view_details_list).performClick();
        assertTrue("clicked activity done", await(() -> (list[0] = Screens.fragment(main, DailyListFragment.class)) != null
                && list[0].isResumed() && Screens.text(list[0].getView(), "Done") != null));
    }

    @Test
    public void trayStopsWithItsDestroyedScreen() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        DailyTrayPresenter tray = ((MainTabController) main.navigator).dailyProgressHelper;
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(main), "controller")).close();
        // Its countdown no longer ticks, and it is off the bus (Otto refuses to unregister it).
        tray.txtTimeRemaining.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", tray.txtTimeRemaining.getText().toString());
        assertThrows(IllegalArgumentException.class, () -> BusProvider.getBus().unregister(tray));
    }

    static View row(DailyListFragment fragment, String text) {
        ViewGroup list = fragment.getView().findViewById(R.id.activities_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no activity " + text);
    }
}
