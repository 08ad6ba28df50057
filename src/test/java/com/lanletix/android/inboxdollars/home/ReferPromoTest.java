package com.lanletix.android.inboxdollars.home;

import static com.lanletix.android.inboxdollars.home.RatingPromptTest.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.refer.ReferFriendsPromotionFragment;

import org.junit.Test;

import server.StandInMembers;

/**
 * Refer promo: the referral promotion (with the server's referral bonus) is offered to a member from the fourth
 * membership day, as the server counts it; a new member is not offered it.
 */
public class ReferPromoTest extends JobTest {

    @Test
    public void referPromoShowsFromMembershipDayFour() throws Exception {
        MainActivity main = mainScreenOfMemberOfDays(3);
        ReferFriendsPromotionFragment[] shown = new ReferFriendsPromotionFragment[1];
        for (int i = 0; i < 10 && (shown[0] = promo(main)) == null; i++) runFor(500);
        assertNotNull("shown on day 4", shown[0]);
        TextView bonus = shown[0].getDialog().findViewById(R.id.txt_referral_bonus);
        assertEquals(main.getString(R.string.referral_bonus, "$1"), bonus.getText().toString());
    }

    @Test
    public void noReferPromoForANewMember() throws Exception {
        MainActivity main = mainScreenOfMemberOfDays(0);
        runFor(3000);
        assertNull(promo(main));
    }

    /** A member who signed up the days ago logs in; the main screen, once a tab is opened (the home info asked). */
    static MainActivity mainScreenOfMemberOfDays(int daysAgo) throws Exception {
        String[] member = newMember();
        StandInMembers.registeredDaysAgo(member[0], daysAgo);
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_edt_email)).setText(member[0]);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(member[1]);
        login.findViewById(R.id.login_btn_login).performClick();
        MainActivity main = start(MainActivity.class, nextStarted());
        runFor(1500);
        ((TabLayout) main.findViewById(R.id.tabs_bottom)).getTabAt(2).view.performClick();
        runFor(1500);
        return main;
    }

    static ReferFriendsPromotionFragment promo(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(ReferFriendsPromotionFragment.TAG);
        return f instanceof ReferFriendsPromotionFragment && f.isAdded()
                && ((ReferFriendsPromotionFragment) f).getDialog() != null
                && ((ReferFriendsPromotionFragment) f).getDialog().isShowing() ? (ReferFriendsPromotionFragment) f : null;
    }
}
