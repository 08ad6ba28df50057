package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment;
import com.lanletix.android.inboxdollars.ui.surveys.PostSignupNotWinningFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;
import com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment;

import org.junit.Test;

/** J31-J38: the surveys tab, profile survey, paid email, XP rewards and the post-signup screen. */
public class EarningScreensTest extends SignedInScreens {

    @Test
    public void surveysTabAsksANewMemberForTheProfileSurvey() throws Exception {
        MainActivity main = openSignedIn("surveys");
        SurveysFragment surveys = shown(main, SurveysFragment.class);
        assertTrue(showsText(surveys.getView(), "Take your first survey to earn $5.00 free"));
    }

    @Test
    public void personalizeShowsTheServersProfileQuestions() throws Exception {
        MainActivity main = openSignedIn("personalize");
        SurveyQuestionsFragment questions = shown(main, SurveyQuestionsFragment.class);
        assertTrue(showsText(questions.getView(), "What is your gender?"));
    }

    @Test
    public void surveyOneWithAStoredCountryShowsItsQuestionsAndStopsLoading() throws Exception {
        signIn();
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("pref_key_user_country_code", "US").apply();
        SurveyQuestionsFragment questions = shown(open("personalize"), SurveyQuestionsFragment.class);
        assertTrue(await(() -> showsText(questions.getView(), "What is your gender?")));
        assertTrue(await(() -> Boolean.FALSE.equals(questions.viewModel.getLoading().getValue())));
    }

    @Test
    public void postSignupModalForAMemberUnderTheThresholdIsTheNotWinningScreen() throws Exception {
        shown(openSignedIn("postSignupModal"), PostSignupNotWinningFragment.class);
    }

    @Test
    public void paidEmailShowsItsTabs() throws Exception {
        PaidEmailFragment inbox = shown(openSignedIn("paidemail"), PaidEmailFragment.class);
        assertTrue(showsText(inbox.getView(), "Read"));
    }

    @Test
    public void xpRewardsShowsTheRewardsScreen() throws Exception {
        shown(openSignedIn("xp/rewards"), XPRewardsFragment.class);
    }
}
