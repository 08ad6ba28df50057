package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J32 answer rules: Next on a profile question with no answer chosen asks for one and stays on the question. */
public class ProfileAnswerRulesTest extends SignedInScreens {

    @Test
    public void nextWithoutAnAnswerAsksForOneAndStays() throws Exception {
        MainActivity main = openSignedIn("personalize");
        SurveyQuestionsFragment questions = shown(main, SurveyQuestionsFragment.class);
        assertTrue(showsText(questions.getView(), "What is your gender?"));
        ViewPager pager = questions.getView().findViewById(R.id.pager);
        shadowOf(main).clickMenuItem(R.id.action_next);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please select an answer!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
    }
}
