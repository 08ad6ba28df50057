package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import unnamed.DailyListFragment;
import unnamed.MessageDialogFragment;

/** Daily goals: the tray's goal details offer the month bonus once a goal day is reached; the server's refusal shows. */
@Config(qualifiers = "h2000dp")
public class DailyGoalsClaimTest extends JobTest {

    @Test
    public void claimingTheMonthBonusBeforeEnoughGoalDaysShowsTheError() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        assertTrue(await(() -> Screens.fragment(main, HomeFragment.class) != null));

        main.findViewById(R.id.txt_view_details).performClick();
        DailyListFragment[] goals = new DailyListFragment[1];
        assertTrue("claim offered", await(() -> (goals[0] = Screens.fragment(main, DailyListFragment.class)) != null
                && goals[0].getView().findViewById(R.id.btn_claim).getVisibility() == View.VISIBLE
                && goals[0].getView().findViewById(R.id.btn_claim).isEnabled()));
        assertEquals("daily_goal", goals[0].getArguments().getString("daily_type"));

        goals[0].getView().findViewById(R.id.btn_claim).performClick();
        assertTrue("refusal shown", await(() -> Screens.fragment(main, MessageDialogFragment.class) != null));
        assertEquals(main.getString(R.string.error_daily_bonus_bonus_claimed),
                Screens.fragment(main, MessageDialogFragment.class).getArguments().getString("dialog_message"));
    }

}
