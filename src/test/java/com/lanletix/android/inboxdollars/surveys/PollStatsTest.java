package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnQuestionFragment;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.OfferFragment;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.PollResultsFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Poll stats: after answering, "see results" shows each answer's share of the counted votes, the member's own vote among them. */
public class PollStatsTest extends SignedInScreens {

    @Test
    public void pollResultsShowTheSharesOfTheCountedVotesWithTheMembersVote() throws Exception {
        openSignedIn("learnAndEarn");
        Intent popup = null;
        for (int i = 0; i < 5 && popup == null; i++) {
            Intent next = nextStarted();
            if (next != null && LearnAndEarnActivity.class.getName().equals(next.getComponent().getClassName())) popup = next;
        }
        LearnAndEarnActivity activity = openActivity(LearnAndEarnActivity.class, popup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        LearnAndEarnQuestionFragment question = shown(activity, LearnAndEarnQuestionFragment.class);
        assertTrue(showsText(question.getView(), "Mercury"));
        ((RecyclerView) question.getView().findViewById(R.id.rw_stats)).getChildAt(0).performClick();
        question.getView().findViewById(R.id.btn_answer_and_earn).performClick();
        shown(activity, OfferFragment.class).getView().findViewById(R.id.tv_see_results).performClick();

        // Votes before: Mercury 12, Venus 20, Mars 8; with the member's vote for Mercury 13 of 41 = 32%.
        PollResultsFragment results = shown(activity, PollResultsFragment.class);
        assertTrue(showsText(results.getView(), "Which planet is closest to the sun?"));
        RecyclerView stats = results.getView().findViewById(R.id.rw_stats);
        assertTrue(await(() -> stats.getAdapter() != null && stats.getAdapter().getItemCount() == 3));
        assertTrue(row(stats, "Mercury").contains("32%"));
    }

    private static List<String> row(RecyclerView stats, String answer) {
        for (int i = 0; i < stats.getChildCount(); i++) {
            List<String> texts = texts(stats.getChildAt(i));
            if (texts.contains(answer)) return texts;
        }
        throw new AssertionError(answer + " not among the stats: " + texts(stats));
    }
}
