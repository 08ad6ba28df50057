package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.surveys.PostSignupNotWinningFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;

import org.junit.Test;

/** The surveys tab of a new member and the post-signup screen. */
public class EarningScreensTest extends SignedInScreens {

    @Test
    public void surveysTabAsksANewMemberForTheProfileSurvey() throws Exception {
        MainActivity main = openSignedIn("surveys");
        SurveysFragment surveys = shown(main, SurveysFragment.class);
        assertTrue(showsText(surveys.getView(), "Take your first survey to earn $5.00 free"));
    }

    @Test
    public void postSignupModalForAMemberUnderTheThresholdIsTheNotWinningScreenWhichOpensSurveys() throws Exception {
        MainActivity main = openSignedIn("postSignupModal");
        shown(main, PostSignupNotWinningFragment.class).getView().findViewById(R.id.btn_take_survey).performClick();
        shown(main, SurveysFragment.class);
    }
}
