package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Answer rules: Next on a profile question with no answer chosen asks for one and stays on the question; with one chosen it moves on. */
public class ProfileAnswerRulesTest extends SignedInScreens {

    @Test
    public void nextWithoutAnAnswerAsksForOneAndStaysWithOneMovesOn() throws Exception {
        MainActivity main = openSignedIn("personalize");
        SurveyQuestionsFragment questions = shown(main, SurveyQuestionsFragment.class);
        assertTrue(showsText(questions.getView(), "What is your gender?"));
        ViewPager pager = questions.getView().findViewById(R.id.pager);
        shadowOf(main).clickMenuItem(R.id.action_next);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please select an answer!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());

        rowOf(questions.getView(), "Female").performClick();
        shadowOf(main).clickMenuItem(R.id.action_next);
        assertTrue(await(() -> pager.getCurrentItem() == 1));
        assertTrue(showsText(questions.getView(), "Which year were you born?"));
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    private static View rowOf(View v, String text) {
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
