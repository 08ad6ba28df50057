/*
 * Shows what the user earned for an answer and offers the next survey. The answer and the fallback
 * flag are static fields set by newInstance. They are read again from this fragment's arguments in
 * initViews and before the earn button acts, so at those points each instance uses its own
 * arguments. In fallback mode the matched-survey text is hidden and the button is relabelled. The
 * button then opens the survey list instead of the follow-up URL, while see-results swaps in
 * PollResultsFragment.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.LearnAndEarnFormatter;

public class SurveyFragment extends BaseFragment {
    public static final String TAG = SurveyFragment.class.getSimpleName();

    @Bind(R.id.divider)
    View mDivider;

    @Bind(R.id.tv_le_question_header)
    TextView mQuestionHeader;


    @Bind(R.id.btn_earn)
    RobotoButton mBtnEarn;

    @Bind(R.id.tv_matched_survey)
    RobotoTextView mTvMatchedASurvey;

    /**
     * Static, set in newInstance and again from this fragment's arguments before use. A missing
     * "is_fallback_surveys" extra reads as false.
     */
    public static boolean isFallback;
    /**
     * Static and shared across instances, like isFallback.
     */
    public static LearnAndEarnQuestionAnswer answer;

    /**
     * extras must not be null, because values are read from it right away.
     */
    public static SurveyFragment newInstance(Bundle extras) {
        SurveyFragment surveyFragment = new SurveyFragment();
        surveyFragment.setArguments(extras);
        answer = extras.getParcelable("parcelable_question_answer");
        isFallback = extras.getBoolean("is_fallback_surveys");
        return surveyFragment;
    }


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_le_survey;
    }


      @Override
    public boolean onMenuItemClicked(MenuItem item) {
        return false;
    }

    @Override
    public int getAppChannelIndex() {
        return 41;
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        readArguments();
        // This formats the cash amount plus a sweeps phrase; a sweeps amount of 5 gives "and 5
        // sweeps". The header text set here is then replaced by updateQuestionHeader.
        String youHaveEarnedMessage =
                String.format(getActivity().getString(R.string.le_you_have_earned), answer.getCashAmount(),
                        "and " + answer.getSweepsAmount() + " sweeps");
        mQuestionHeader.setText(youHaveEarnedMessage);
        mQuestionHeader.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);

        updateQuestionHeader();
        // Outside fallback mode, the matched text and button label keep their layout values.
        if (isFallback) {
            // INVISIBLE hides the text but keeps its space in the layout.
            mTvMatchedASurvey.setVisibility(View.INVISIBLE);
            mBtnEarn.setText(getActivity().getString(R.string.le_take_a_survey));
        }
        onViewsInitialized();
    }

    @Override
    public void refreshData() {

    }

    //region Utils


    private void readArguments() {
        Bundle args = getArguments();
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        answer = args.getParcelable("parcelable_question_answer");
        isFallback = args.getBoolean("is_fallback_surveys");
    }

    private void updateQuestionHeader() {
        String gainedProgressText= LearnAndEarnFormatter.getGainedProgressText(getActivity(),answer);
        mQuestionHeader.setText(gainedProgressText);
    }

    @OnClick(R.id.tv_see_results)
    public void navigateToStats() {
        if (getActivity() != null) {
            PollResultsFragment pollResultsFragment = PollResultsFragment.newInstance(null);
            ((LearnAndEarnActivity) getActivity()).replaceFragment(pollResultsFragment, true);
        }

    }
    //endregion

    //region UI Listeners

    @OnClick(R.id.btn_earn)
    public void sendToSurveys() {
        // This re-reads the arguments so that values set by a later newInstance call do not decide
        // what this button opens.
        readArguments();
        ((LearnAndEarnActivity)getActivity()).dismissActivity();

        if (!isFallback) {
            Bundle extras = new Bundle();
            // If the follow-up has no title, the generic survey label is used. The follow-up
            // itself must be non-null.
            String title = answer.getFollowup().getTitle() != null ? answer.getFollowup().getTitle() : getString(R.string.label_survey);
            extras.putString("title_for_action_bar", title);
            extras.putString("url", answer.getFollowup().getUrl());
            extras.putBoolean("extra_cancel_survey", true);
            extras.putBoolean("EXTRA_BUTTON_INITIATED", true);
            extras.putInt("app_channel_index",getAppChannelIndex());

            BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(extras), false, true, true);

        }
        else{
            // add a fragment for other surveys
            SurveysFragment surveysFragment = SurveysFragment.newInstance(null);
            // The survey list gets null arguments.
            BusProvider.getNavigator().showFragment(surveysFragment, false, true, true);
        }

    }


    //endregion

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    public String getToolbarSubtitle() {
        return null;
    }
}
