package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/**
 * XP rewards: a member who reached a tier gets its Scratch button; the stand-in draws and pays the prize of the
 * card it sends, and scratching the card reveals it.
 */
public class ScratchCardTest extends SignedInScreens {

    @Test
    public void scratchingTheTiersCardRevealsThePrizeTheServerPaid() throws Exception {
        signIn();
        // The member finishes an offer worth 100 XP on its page (the first tier ends at 100 XP).
        String session = ViewModelRegistry.get(AccountStore.class).getSession();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("inboxdollars.api.url")
                + "offer/complete?id=8001&goal=1&session=" + session).openConnection();
        assertTrue(c.getResponseCode() < 400);
        c.getInputStream().close();

        XPRewardsFragment rewards = shown(open("xp/rewards"), XPRewardsFragment.class);
        View root = rewards.getView();
        TextView scratch = root.findViewById(R.id.grp_first_reward).findViewById(R.id.btn_action);
        assertTrue(await(() -> scratch.getVisibility() == View.VISIBLE && "Scratch".contentEquals(scratch.getText())));
        scratch.performClick();

        ViewGroup card = root.findViewById(R.id.grp_scratch);
        assertTrue(await(() -> card.getChildCount() > 0));
        View surface = card.getChildAt(0);
        assertEquals("the prize stays hidden until the card is scratched", View.GONE, root.findViewById(R.id.grp_prize).getVisibility());
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int step = 1; step <= 10; step++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + step, MotionEvent.ACTION_MOVE,
                    surface.getWidth() * step / 10f, surface.getHeight() * step / 10f, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, surface.getWidth(), surface.getHeight(), 0));
        assertEquals(View.VISIBLE, root.findViewById(R.id.grp_prize).getVisibility());
        assertTrue(showsText(root.findViewById(R.id.txt_prize_amount), "winner"));
        assertEquals("a cash prize can be shared", View.VISIBLE, root.findViewById(R.id.ll_social_share).getVisibility());
    }

    @Test
    public void eachTierPromisesItsLevelsTopPrize() throws Exception {
        signIn();
        XPRewardsFragment rewards = shown(open("xp/rewards"), XPRewardsFragment.class);
        TextView prompt = rewards.getView().findViewById(R.id.grp_second_reward).findViewById(R.id.txt_prompt);
        // The stand-in's second level runs from 100 to 300 XP and its top prize is 250.
        assertTrue(await(() -> prompt.getText().toString().equals(XPRewardsFragment.winnerPromptPrefix + "$250")));
    }
}
