package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnQuestionFragment;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.OfferFragment;

import java.time.Duration;

import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;

import org.junit.Test;

/** Learn & Earn: the learnAndEarn link asks the server for today's poll, opens the popup, and an answer leads to the poll's follow-up. */
public class LearnAndEarnTest extends SignedInScreens {

    @Test
    public void learnAndEarnLinkOpensThePollAndAnAnswerShowsItsFollowUp() throws Exception {
        openSignedIn("learnAndEarn");
        Intent popup = null;
        for (int i = 0; i < 5 && popup == null; i++) {
            Intent next = nextStarted();
            if (next != null && LearnAndEarnActivity.class.getName().equals(next.getComponent().getClassName())) popup = next;
        }
        assertTrue("no Learn & Earn popup", popup != null);
        LearnAndEarnActivity activity = openActivity(LearnAndEarnActivity.class, popup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        LearnAndEarnQuestionFragment question = shown(activity, LearnAndEarnQuestionFragment.class);
        assertTrue(showsText(question.getView(), "Which planet is closest to the sun?"));
        RecyclerView answers = question.getView().findViewById(R.id.rw_stats);
        answers.getChildAt(0).performClick();
        question.getView().findViewById(R.id.btn_answer_and_earn).performClick();
        OfferFragment followUp = shown(activity, OfferFragment.class);
        assertTrue(showsText(followUp.getView(), "See today's offers"));
    }
}
