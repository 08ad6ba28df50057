/*
 * Shows one profile survey's stored answers as a list and lets the user pick a question to edit.
 * setUpViewModel reads the survey id, wires the row click handler and starts observing; onResume
 * asks the view model to load that survey's questions. Each emitted list is kept in questions and
 * given to a new adapter. A tap passes the question, its position and the id to
 * SurveyQuestionsFragment.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.QuestionsList;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.QuestionArrayAdapter;

public class UpdateProfileSurveyFragment extends BaseFragment {
    public static final String SCREEN_NAME = UpdateProfileSurveyFragment.class.getSimpleName();

    @Bind(R.id.lv_survey_answers)
    ListView mLvAnswers;

    public QuestionPreviewViewModel answersViewModel;

    /**
     * Read from SURVEY_ID in setUpViewModel; it is sent with every load and every question tap.
     */
    public int surveyId = 0;
    public QuestionsList questions = new QuestionsList();

    /**
     * When true, the next onResume clears it and skips reloading once.
     */
    public boolean skipNextResume = false;

    public UpdateProfileSurveyFragment() {
    }

    public static UpdateProfileSurveyFragment newInstance(Bundle data) {
        UpdateProfileSurveyFragment f = new UpdateProfileSurveyFragment();
        f.setArguments(data);
        return f;
    }

    private void observeViewModel() {
        answersViewModel.getLoading().observe(this, this::updateLoadingState);
        answersViewModel.getQuestions().observe(this, this::showAnswers);
    }

    private void updateLoadingState(@Nullable Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void setUpViewModel() {
        answersViewModel = ViewModelProviders.of(this,
                new QuestionPreviewViewModel.QuestionPreviewFactory(((BaseActivity) getActivity()), getAppChannelIndex())).get(QuestionPreviewViewModel.class);
        // Requires arguments to be present; a missing key gives 0.
        surveyId = getArguments().getInt("SURVEY_ID", 0);

        // This one id is replaced by 1, so the view model and the tap bundle both receive 1.
        if (surveyId == 308894) {
            surveyId = 1;
        }

        mLvAnswers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                Bundle args = new Bundle();
                args.putInt("SELECTED_POSITION", position);
                args.putInt("SURVEY_ID", surveyId);
                // The position indexes the list stored by showAnswers, the same list the adapter
                // was built from, so row 2 maps to element 2. That element must be Serializable.
                args.putSerializable("SURVEY_QUESTIONS_LIST", (Serializable) questions.getQuestions().get(position));
                BusProvider.getNavigator().showFragment(SurveyQuestionsFragment.newInstance(args), false, true, true);
            }
        });
        observeViewModel();
    }

    @Override
    public void onPageHidden() {

    }

    public void showAnswers(List questions1) {
        // Each emission replaces both the stored list and the adapter, which keeps tap positions
        // in step with the rows.
        this.questions.setQuestions(questions1);
        mLvAnswers.setAdapter(
                new QuestionArrayAdapter(
                        getActivity(), R.layout.list_item_question_answers,
                        questions1));
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Relies on setUpViewModel having created answersViewModel and read surveyId before this
        // runs.
        answersViewModel.loadQuestions(surveyId);
    }

    @Override
    public String getActionBarTitle() {
        return InboxDollarsApplication.appContext.getString(R.string.profile_survey_update);
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.profile_survey_answers_screen);
    }

    @Override
    public int getAppChannelIndex() {
        return 3;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_update_survey_answers;
    }
}
