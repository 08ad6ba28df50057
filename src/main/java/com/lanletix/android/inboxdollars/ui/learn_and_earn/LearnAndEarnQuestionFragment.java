/*
 * Shows one poll question, collects the user's answers through a single- or multiple-choice
 * adapter, submits them through the view model and then moves to a follow-up screen. newInstance
 * puts the question in a static field, and initViews later reads it to fill the title, pick the
 * adapter and save the question and poll ids in preferences. The button handler moveToNext checks
 * for a selection, calls submitAnswer and registers the observer. openFollowup saves the
 * follow-up's details and replaces this fragment with an offer, survey or results screen.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.labo.kaji.fragmentanimations.FlipAnimation;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollAnswer;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestion;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionFollowup;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionTitle;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.PreferencesHelper;

public class LearnAndEarnQuestionFragment extends BaseFragment {

    public static final String TAG = LearnAndEarnQuestionFragment.class.getSimpleName();

    public static final String QUESTION_ANSWER_KEY = "parcelable_question_answer";

    public static final String QUESTION_KEY = "parcelable_question";

    public static final String FALLBACK_SURVEYS_KEY = "is_fallback_surveys";


    @Bind(R.id.tv_le_question_header)
    TextView mTvQuesiton;

    @Bind(R.id.tv_le_question_title)
    TextView mTvTitle;

    @Bind(R.id.rw_stats)
    RecyclerView mRwQuestions;

    @Bind(R.id.btn_answer_and_earn)
    Button mBtnEarn;

    public LearnAndEarnSingleAnswerAdapter singleAnswerAdapter;

    public LearnAndEarnMultipleAnswerAdapter multipleAnswerAdapter;

    public QuestionAnswerViewModel viewModel;

    public SharedPreferences prefs;

    /**
     * This is static, so every instance shares it. Each newInstance call overwrites it, and all
     * instances then read the most recent question.
     */
    public static LearnAndEarnQuestionList currentQuestion;


    public static LearnAndEarnQuestionFragment newInstance(Bundle args) {
        LearnAndEarnQuestionFragment fragment = new LearnAndEarnQuestionFragment();
        // This is assigned before the fragment is shown, so initViews can read it later. If args
        // has no QUESTION_KEY entry it becomes null, and initViews sets up no adapter.
        currentQuestion = args.getParcelable(QUESTION_KEY);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public boolean isAnimated() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_le_question;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public String getSectionName() {
        return null;
    }

    @Override
    public void initViews() {
        viewModel = ViewModelProviders.of(this,
                new QuestionAnswerViewModel.QuestionAnswerViewModelFactory(
                        (BaseActivity) getActivity(), getScreenId())).get(QuestionAnswerViewModel.class);
        prefs = ((BaseActivity) getActivity()).getAppPreferences();
        mRwQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (currentQuestion != null) {
            // Only the first question is displayed, and an empty question list throws here.
            // moveToNext reads this same first question when submitting.
            LearnAndEarnQuestion question = currentQuestion.getQuestions().get(0);
            LearnAndEarnQuestionTitle questionTitle = question.getQuestion();
            List<LearnAndEarnPollAnswer> questionAnswers = question.getAnswers();
            mTvTitle.setText(questionTitle.getTitle());

            // Type id "1" uses the single-choice adapter and "2" the multiple-choice one. Any
            // other value leaves both adapters null, and moveToNext treats that as no answer.
            if (question.getQuestion().getPollQuestionTypeId().equals("1")) {
                singleAnswerAdapter = new LearnAndEarnSingleAnswerAdapter(questionAnswers);
                mRwQuestions.setAdapter(singleAnswerAdapter);
            } else if (question.getQuestion().getPollQuestionTypeId().equals("2")) {
                multipleAnswerAdapter = new LearnAndEarnMultipleAnswerAdapter(questionAnswers);
                mRwQuestions.setAdapter(multipleAnswerAdapter);
            }
            // Both ids are written in one edit. apply writes them in the background without
            // blocking.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("latest_le_question_id", questionTitle.getId());
            editor.putString("latest_le_poll_id", questionTitle.getPollId());
            editor.apply();
        }
    }

    private void observeAnswers() {
        // Removing first keeps repeated button taps from stacking observers. Otherwise each
        // registered observer would call openFollowup for the same answer.
        viewModel.getAnswer().removeObservers(this);
        viewModel.getAnswer().observe(this, this::openFollowup);
    }

    public void openFollowup(LearnAndEarnQuestionAnswer answer)  {
        // A null answer or a missing follow-up goes to the results screen. It is the only path
        // here that passes true to replaceFragment.
        if (answer == null || answer.getFollowup() == null) {
            LearnAndEarnActivity activity = (LearnAndEarnActivity)getActivity();
            if (activity != null) {
                activity.replaceFragment(PollResultsFragment.newInstance(null), true);
            }
            return;
        }
        LearnAndEarnQuestionFollowup followup = answer.getFollowup();
        PreferencesHelper.saveScreenName(InboxDollarsApplication.appContext, getScreenName());
        // Each value is saved with its own edit and apply. A null title is stored as an empty
        // string.
        prefs.edit().putString("latest_le_survey_url", followup.getUrl()).apply();
        prefs.edit().putString("latest_le_survey_type", followup.getType()).apply();
        prefs.edit().putString("latest_le_survey_title", followup.getTitle() == null ? "" :
                followup.getTitle()).apply();
        Bundle args = new Bundle();
        args.putParcelable(QUESTION_ANSWER_KEY, answer);
        BaseFragment fragment;
        // The type is compared ignoring case. An offer with a non-empty url opens OfferFragment.
        // An offer with an empty or null url opens SurveyFragment with FALLBACK_SURVEYS_KEY set.
        // Any other type opens SurveyFragment.
        if (followup.getType().equalsIgnoreCase("offer")) {
            if (!TextUtils.isEmpty(followup.getUrl())) {
                // open offers
                fragment = OfferFragment.newInstance(args);
            } else {
                // open offers as surveys due to lack of link
                args.putBoolean(FALLBACK_SURVEYS_KEY, true);
                fragment = SurveyFragment.newInstance(args);
            }
        } else {
            fragment = SurveyFragment.newInstance(args);
        }
        // getActivity can return null when the observer fires after the fragment is detached, and
        // then no screen is opened.
        LearnAndEarnActivity activity = (LearnAndEarnActivity)getActivity();
        if (activity != null) {
            activity.replaceFragment(fragment, false);
        }
    }

    @OnClick(R.id.btn_answer_and_earn)
    public void moveToNext() {
        boolean hasAnswered = false;

        // initViews sets at most one adapter, so this order only decides which adapter gets asked.
        if (singleAnswerAdapter != null) {
            hasAnswered = singleAnswerAdapter.isAnswered();
        } else if (multipleAnswerAdapter != null) {
            hasAnswered = multipleAnswerAdapter.hasCheckedAnswer();
        } else {
            // With no adapter at all (unknown type or no question), the toast is shown and nothing
            // is submitted, but the observer is still registered.
            hideProgress();
            Toast.makeText(getActivity(),"Please select an answer!",Toast.LENGTH_SHORT).show();
            observeAnswers();
            return;
        }

        if (hasAnswered) {
            // The ids come from the first question, the same one initViews displayed.
            String questionId = currentQuestion.getQuestions().get(0).getQuestion().getId();
            String pollId = currentQuestion.getQuestions().get(0).getQuestion().getPollId();
            List<String> answerIds = new ArrayList<>();

            if (singleAnswerAdapter != null) {
                // The single-choice adapter returns its own selectedNames list, while the
                // multiple-choice adapter builds a new list of checked ids.
                answerIds = singleAnswerAdapter.getSelectedNames();
            } else if (multipleAnswerAdapter != null) {
                answerIds = multipleAnswerAdapter.getCheckedAnswers();
            }

            viewModel.submitAnswer(pollId, questionId, answerIds);
        } else {
            hideProgress();
            Toast.makeText(getActivity(),"Please select an answer!",Toast.LENGTH_SHORT).show();
        }
        // The observer is attached after submitAnswer. A LiveData observer also receives any value
        // already held as soon as this fragment is active, which can call openFollowup right away.
        observeAnswers();
    }

    @Override
    public int getScreenId() {
        return 41;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        return false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering plays the library's flip animation with the arguments shown. Leaving uses
        // whatever the base class returns.
        if (enter) {
            return FlipAnimation.create(4, true, 500);
         } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }
}
