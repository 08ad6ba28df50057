/*
 * Shows the answer statistics for the latest Learn and Earn question. initViews gets a
 * PollStatsViewModel scoped to this fragment and picks the follow-up label from saved preferences.
 * It then subscribes to the stats LiveData and asks the model to load stats for the poll and
 * question ids also stored in preferences. When a list arrives, showStats fills the RecyclerView
 * and uses the first stat's title as the question text. The more-surveys link opens a saved survey
 * URL in a WebViewFragment, but only when that URL is non-empty.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.PollStatsAdapter;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStat;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;

public class PollResultsFragment extends BaseFragment {

    public static final String TAG = PollResultsFragment.class.getSimpleName();

    public PollStatsViewModel viewModel;
    /**
     * Set in initViews and read again in sendToSurveys, so a click before initViews would find it
     * null.
     */
    public SharedPreferences prefs;

    @Bind(R.id.tv_followup_type)
    TextView mTvFollowupType;

    @Bind(R.id.tv_le_stats_question)
    TextView mTvStatsQuestion;

    @Bind(R.id.rw_stats)
    RecyclerView mRwStats;

    /**
     * argumentsIn may be null; the callers here pass null, because this screen takes its data from
     * preferences.
     */
    public static PollResultsFragment newInstance(Bundle argumentsIn) {
        PollResultsFragment pollResultsFragment = new PollResultsFragment();
        pollResultsFragment.setArguments(argumentsIn);


        return pollResultsFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_le_stats;
    }

    //region Lifecycle Callbacks


    @Override
    public void refreshData() {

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
        // ViewModelProviders returns the same model for this fragment across configuration
        // changes, and the factory runs only when none exists yet. The host must be a
        // BaseActivity.
        viewModel = ViewModelProviders.of(this, new PollStatsViewModel.PollStatsViewModelFactory((BaseActivity) getActivity(), getAppChannelIndex())).get(PollStatsViewModel.class);
        mRwStats.setLayoutManager(new LinearLayoutManager(getActivity()));

        prefs = ((BaseActivity) getActivity()).getAppPreferences();
        String takeOffer = prefs.getString("latest_le_survey_type", "");
        // The match ignores case. For example, "offer", "OFFER" or a missing value (the ""
        // default) show the offer label, while "survey" or any other value shows the survey label.
        if (takeOffer.equalsIgnoreCase("offer") || takeOffer.isEmpty()) {
            mTvFollowupType.setText(getActivity().getString(R.string.le_take_my_offer));
        } else {
            mTvFollowupType.setText(getActivity().getString(R.string.le_take_my_survey));
        }

        observeStats();
        // Missing ids reach loadPollStats as empty strings.
        String pollId = prefs.getString("latest_le_poll_id", "");
        String questionId = prefs.getString("latest_le_question_id", "");
        viewModel.loadPollStats(pollId, questionId);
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

    //region Utils
    private void observeStats() {
        // With this fragment as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        viewModel.getPollStats().observe(this, new Observer<List<LearnAndEarnPollStat>>() {
            @Override
            public void onChanged(
                    @Nullable List<LearnAndEarnPollStat> learnAndEarnPollStatList) {
                showStats(learnAndEarnPollStatList);
            }
        });
    }

    /**
     * This reads element 0, so the list must be non-empty. PollStatsViewModel posts only non-empty
     * lists. Each update replaces the adapter with a new one.
     */
    public void showStats(List<LearnAndEarnPollStat> learnAndEarnPollStatList) {
        PollStatsAdapter adapter = new PollStatsAdapter(getActivity(), learnAndEarnPollStatList);
        mRwStats.setAdapter(adapter);

        mTvStatsQuestion.setText(learnAndEarnPollStatList.get(0).getTitle());
    }

    @OnClick(R.id.ll_more_surveys)
    public void sendToSurveys() {
        ((LearnAndEarnActivity) getActivity()).dismissActivity();
        // Both values default to empty. With an empty URL nothing opens, though dismissActivity
        // has already run.
        String surveyUrl = prefs.getString("latest_le_survey_url", "");
        String title = prefs.getString("latest_le_survey_title", "");
        if (!TextUtils.isEmpty(surveyUrl)) {
            // The activity is finished first; the web view is shown by the bus navigator, not by
            // this activity.
            getActivity().finish();
            Bundle extras = new Bundle();
            extras.putString("title_for_action_bar", title);
            extras.putString("url", surveyUrl);
            extras.putBoolean("extra_cancel_survey", true);
            extras.putBoolean("EXTRA_BUTTON_INITIATED", true);
            extras.putInt("app_channel_index", 41);
            BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(extras), false, true, true);
        }
    }
    //endregion


}
