/*
 * Shows the high scores of the game held in ArcadeGameCache, with an all-time and a today tab.
 * setUpViewModel builds a LeaderboardViewModel scoped to this fragment, prepares the list,
 * subscribes to the model's error, loading and leaderboard LiveData, and then asks it to load
 * scores for the cached game id. The delivered leaderboard is kept in a field so the tab buttons
 * can later swap the list between its all-time and today scores, tracking each switch as a page
 * view. The play and select-another-game buttons open other screens through BusProvider.
 */
package com.lanletix.android.inboxdollars.ui.games;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.GameLeaderboard;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import unnamed.ArcadeGameCache;
import unnamed.ArcadeLoader;
import unnamed.BaseFragment;
import unnamed.LeaderboardAdapter;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;

public class LeaderboardFragment extends BaseFragment {

    public final static String TAG = "LeaderboardFragment";
    public final static String EXTRA_SELECTED_GAME_ID = "selected_game_id";

    @Bind(R.id.tv_game_title) TextView tvGameTitle;
    @Bind(R.id.rw_highscores) RecyclerView rwHighscores;
    @Bind(R.id.btn_alltime_highscores) Button btnAllTime;
    @Bind(R.id.btn_today_highscores) Button btnToday;
    @Bind(R.id.header) View header;

    private GameLeaderboard leaderboard;
    private LeaderboardAdapter adapter;

    private LeaderboardViewModel viewModel;

    public static LeaderboardFragment newInstance(Bundle args) {
        LeaderboardFragment fragment = new LeaderboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is built with this fragment and not kept; only its construction matters here.
        new ArcadeLoader(this, false);
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_leaderboard;
    }

    @Override
    public int getSourceId() {
        // Handed to the view model factory and passed on with the leaderboard request.
        return 44;
    }

    @Override
    public void onDataRefresh() {
        // empty
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void setUpViewModel() {
        // The host activity is cast to BaseActivity, so hosting this fragment in any other
        // activity throws ClassCastException here.
        LeaderboardViewModel.LeaderboardViewModelFactory factory =
                new LeaderboardViewModel.LeaderboardViewModelFactory((BaseActivity) getActivity(), getSourceId());
        // ViewModelProviders keeps one model per fragment across configuration changes; the
        // factory only runs when none exists yet.
        viewModel = ViewModelProviders.of(this, factory).get(LeaderboardViewModel.class);

        // Both the title and the game id come from the shared ArcadeGameCache, not from the
        // fragment arguments.
        tvGameTitle.setText(ArcadeGameCache.getInstance().getGameTitle());

        // highscores list
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rwHighscores.setLayoutManager(mLayoutManager);
        rwHighscores.setItemAnimator(new DefaultItemAnimator());

        observeViewModel();
        viewModel.loadData(ArcadeGameCache.getInstance().getGameId());
    }

    private void observeViewModel() {
        // Observers use this fragment as lifecycle owner, so they only get updates while it is
        // started and are dropped when it is destroyed.
        viewModel.getErrorMessage().observe(this, errorMessage -> showErrorDialog(errorMessage));
        viewModel.getLoading().observe(this, loading -> onLoadingChanged(loading));
        viewModel.getLeaderboard().observe(this, leaderboard -> showLeaderboard(leaderboard));
    }

    private void onLoadingChanged(Boolean loading) {
        // A null value counts as not loading and hides the progress.
        if(loading != null && loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void showLeaderboard(GameLeaderboard leaderboard) {
        this.leaderboard = leaderboard;

        // The all-time list is shown only when it has at least one score; for a null leaderboard
        // or an empty list the adapter is left as it was and no page is tracked, though the field
        // is still updated for the tab buttons.
        if(leaderboard != null && leaderboard.getScoresAllTime() != null && leaderboard.getScoresAllTime().size() > 0) {
            adapter = new LeaderboardAdapter(getActivity(), leaderboard.getScoresAllTime());
            rwHighscores.setAdapter(adapter);

            viewModel.trackPage(getString(R.string.all_time));
        }
    }

    private void showErrorDialog(String errorMessage) {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached; the dialog is then skipped.
        if(activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("dialog_message", errorMessage);
            MessageDialogFragment
                    .newInstance(bundle, null)
                    .show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @OnClick(R.id.btn_play)
    public void onPlayClicked() {
        Bundle args = new Bundle();
        // The next screen receives the cached game id under the key game_id.
        args.putString("game_id", ArcadeGameCache.getInstance().getGameId());
        BusProvider.getInstance().showFragment(GameDetailsFragment.newInstance(args), false, true, true);
    }

    @OnClick(R.id.btn_select_another_gane)
    public void onSelectAnotherGameClicked() {
        BusProvider.getInstance().showFragment(ArcadeFragment.newInstance(null), false, true, true);
    }

    @OnClick(R.id.btn_alltime_highscores)
    public void showAlltimeHighscores() {
        highlightTab(btnAllTime);
        resetTab(btnToday);

        // Unlike showLeaderboard, an empty list still replaces the adapter here. Before any
        // leaderboard arrives only the tab colours change, but the page is tracked anyway.
        if (leaderboard != null && leaderboard.getScoresAllTime() != null) {
            adapter = new LeaderboardAdapter(getActivity(), leaderboard.getScoresAllTime());
            rwHighscores.setAdapter(adapter);
        }

        viewModel.trackPage(getString(R.string.all_time));
    }

    @OnClick(R.id.btn_today_highscores)
    public void showTodayHighscores() {
        highlightTab(btnToday);
        resetTab(btnAllTime);

        if (leaderboard != null && leaderboard.getScoresToday() != null) {
            adapter =  new LeaderboardAdapter(getActivity(), leaderboard.getScoresToday());
            rwHighscores.setAdapter(adapter);
        }

        viewModel.trackPage(getString(R.string.today));
    }

    /**
     * The active tab gets a solid green background with white text; resetTab restores the grey
     * border drawable and grey text.
     */
    private void highlightTab(TextView view) {
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    private void resetTab(TextView view) {
        view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.grey_border_background));
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_grey));
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        hideProgress();
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.arcade);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Returning false leaves every menu item to other handlers.
     */
    @Override
    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

}
