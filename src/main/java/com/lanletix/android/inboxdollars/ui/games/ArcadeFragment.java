/*
 * Arcade screen that lists games in a two-column grid, with a first-time bonus promo and a
 * tutorial dialog. After loading completes, setupArcadeViews gets an ArcadeViewModel scoped to
 * this fragment, prepares the grid, attaches observers to the model's LiveData and then asks for
 * games. In the updates that come back, the game list gets a session placeholder in its URLs and
 * is cached and shown, the bonus flag toggles the promo, the loading flag toggles the progress
 * indicator and the tutorial trigger opens a dialog. Tapping a game or its leaderboard caches that
 * game and opens the matching fragment through the bus.
 */
package com.lanletix.android.inboxdollars.ui.games;

import androidx.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ArcadeGame;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

import java8.util.stream.StreamSupport;

import unnamed.AnalyticsTracker;
import unnamed.ArcadeBonusState;
import unnamed.ArcadeGameCache;
import unnamed.ArcadeGamesAdapter;
import unnamed.ArcadeLoader;
import unnamed.BaseFragment;
import unnamed.AppUtils;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;
import unnamed.AccountStore;
import unnamed.PreferencesHelper;
import unnamed.TutorialDialogFragment;

public class ArcadeFragment extends BaseFragment
        implements ArcadeGamesAdapter.ArcadeGameListener {

    public static final String TAG = ArcadeFragment.class.getSimpleName();
    public static final String SELECTED_GAME_ID_KEY = "selected_game_id";

    @Bind(R.id.grp_first_time_bonus) View grpFirstTimeBonus;
    @Bind(R.id.tv_play_first_game) TextView tvPlayFirstTime;
    @Bind(R.id.tv_scratch_for_win) TextView tvScratchForWin;
    @Bind(R.id.rw_games) RecyclerView rwGames;
    @Bind(R.id.header) View header;

    private ArcadeGamesAdapter gamesAdapter;
    private ArcadeViewModel viewModel;

    public static ArcadeFragment newInstance(Bundle args) {
        ArcadeFragment fragment = new ArcadeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getFragmentId() {
        return 44;
    }

    @Override
    public String getAnalyticsName() {
        return getString(R.string.games_page_analytics);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_games;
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

        new ArcadeLoader(this, false);

        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadComplete() {
        setupArcadeViews();
    }

    private void setupArcadeViews() {
        // ViewModelProviders keeps one model per fragment, so the factory, with its activity and
        // list id, is used only the first time; later calls return the existing model and its
        // current values.
        viewModel = ViewModelProviders.of(this,
                new ArcadeViewModel.ArcadeViewModelFactory((BaseActivity) getActivity(), getFragmentId()))
                .get(ArcadeViewModel.class);
        // The two columns here must match the spanCount given to the decoration below for the
        // spacing to line up.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rwGames.setLayoutManager(layoutManager);
        // With includeEdge true and 10dp spacing, the outer edges get 10dp and the gap between the
        // columns is split 5dp + 5dp; see getItemOffsets.
        rwGames.addItemDecoration(new GridSpacingItemDecoration(2,
                AppUtils.dpToPx(10), true));
        rwGames.setItemAnimator(new DefaultItemAnimator());

        // Observers go on before requestGames; LiveData also delivers each stream's latest value
        // once the view is active, including the tutorial trigger posted in the model's
        // constructor.
        observeViewModel();

        viewModel.requestGames();

        markFirstVisit();

        // log analytics
        AnalyticsTracker.instance
                .logEvent2(InboxDollarsApplication.getInstance(), "arcade_visit");
    }

    //marks first time user visits arcade
    private void markFirstVisit() {
        // Writes the flag only when it is not yet set, so later visits leave the preference
        // untouched.
        SharedPreferences sp = InboxDollarsApplication.getInstance().getSharedPreferences();

        boolean hasVisited = PreferencesHelper.isArcadeVisited(sp);
        if (!hasVisited) {
            PreferencesHelper.setArcadeVisited(sp, true);
        }
    }

    private void observeViewModel() {
        // Each observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and no callback reaches released views.
        viewModel.getGamesReady().observe(getViewLifecycleOwner(), ArcadeFragment::onLoadingStateChanged);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showMessageDialog);
        // The loading stream drives the progress indicator: true shows it, while false or null
        // hides it.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onFirstTimeBonusFlagChanged);
        viewModel.getGames().observe(getViewLifecycleOwner(), this::showGames);
        viewModel.getBonusActive().observe(getViewLifecycleOwner(), this::updateFirstTimeBonus);
        viewModel.getTutorialTrigger().observe(getViewLifecycleOwner(), this::showTutorialDialog);
    }

    private static void onLoadingStateChanged(Boolean isLoading) {
    }

    private void onFirstTimeBonusFlagChanged(Boolean loading) {
        if (loading != null && loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void showGames(List<ArcadeGame> games) {
        // Both a null list and an empty list lead to the no-games dialog.
        if (games != null && games.size() > 0) {
            //rewrite session
            final String sessionId = ViewModelRegistry.get(AccountStore.class).getSession();
            StreamSupport.stream(games).forEach(game -> rewriteGameUrl(sessionId, game));

            //update games cache
            ArcadeGameCache.getInstance().cacheGames(games);

            //update recycler view with games list
            gamesAdapter = new ArcadeGamesAdapter(getActivity(), games, ArcadeFragment.this);
            // Each list that arrives gets a new adapter, which replaces any earlier one.
            rwGames.setAdapter(gamesAdapter);
        } else {
            showNoGamesDialog();
        }
    }

    //replaces the session id in the game url with a session placeholder
    private static void rewriteGameUrl(final String sessionId, final ArcadeGame game) {
        // String.replace changes every occurrence: with session id abc, each abc in the URL
        // becomes _{{session}}_, and a URL without the id is left unchanged.
        game.setUrl(game.getUrl().replace(sessionId, "_{{session}}_"));
    }

    private void updateFirstTimeBonus(Boolean bonusActive) {

        // The shared ArcadeBonusState records the server flag, with null treated as false, before
        // the promo decision is made.
        ViewModelRegistry.get(ArcadeBonusState.class)
                .setBonusActive(bonusActive != null && bonusActive);

        // The promo needs both of these preference flags as well as the server flag.
        boolean isFirstTimeBonusActive = getSharedPreferences()
                .getBoolean("is_arcade_first_time_bonus_active", false);
        boolean areGamesActive = getSharedPreferences()
                .getBoolean("are_games_active", false);

        boolean isDimissed = ViewModelRegistry.get(ArcadeBonusState.class).isBonusDismissed();
        // Example: bonusActive true with both preferences true shows the promo unless it was
        // dismissed earlier; bonusActive true with are_games_active false hides it and marks it
        // dismissed, so later updates keep it hidden.
        if (isDimissed || bonusActive == null || !bonusActive
                || !(isFirstTimeBonusActive && areGamesActive)) {
            // Hide bonus promo
            ViewModelRegistry.get(ArcadeBonusState.class).setBonusDismissed(true);
            grpFirstTimeBonus.setVisibility(View.GONE);
        } else {
            // Show bonus promo
            styleFirstTimeBonusText();
            grpFirstTimeBonus.setVisibility(View.VISIBLE);
        }
    }

    private void showTutorialDialog(Integer id) {
        FragmentActivity activity = getActivity();
        // Shows the dialog only when the fragment is visible to the user, attached, given a
        // non-null id, and the first-time bonus preference is off.
        if (getUserVisibleHint()
                && activity != null
                && id != null
                && !getSharedPreferences()
                .getBoolean("is_arcade_first_time_bonus_active", false)) {
            try {
                TutorialDialogFragment.newInstance(id)
                        .show(activity.getSupportFragmentManager(), "TUTORIAL_DIALOG_GAMES");
                // Clearing posts null, which this method ignores, so the dialog is not shown again
                // on the next delivery; if show throws, the trigger stays set.
                viewModel.clearTutorialTrigger();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showMessageDialog(String message) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle args = new Bundle();
            // Both dialogs here pass their text under dialog_message and use the same fragment
            // tag.
            args.putString("dialog_message", message);
            MessageDialogFragment.newInstance(args, null)
                    .show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private void showNoGamesDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("dialog_message", getString(R.string.no_games));
            MessageDialogFragment.newInstance(args, null)
                    .show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private void styleFirstTimeBonusText() {
        // The font is loaded from assets again on every call.
        Typeface font = Typeface
                .createFromAsset(InboxDollarsApplication.getInstance().getAssets(),
                        "fonts/Handlee-Regular.ttf");
        tvScratchForWin.setTypeface(font);

        String wholeMsg, firstGameMsg, fillUpYourBarMsg;

        // Use Spannable for setting a different text color for certain strings
        SpannableStringBuilder str = new SpannableStringBuilder();
        wholeMsg = getString(R.string.play_your_first_game);
        str.append(wholeMsg);
        firstGameMsg = getString(R.string.first_game);
        fillUpYourBarMsg = getString(R.string.fill_up_your_bar);
        // indexOf gives where each phrase starts inside the full message, so both phrases must
        // appear in play_your_first_game; a missing phrase gives -1, and setSpan rejects a start
        // of -1.
        int greenTextStart = str.toString().indexOf(firstGameMsg);
        int greenTextStart2 = str.toString().indexOf(fillUpYourBarMsg);

        // Each span colors only the matched phrase; for example, a phrase found at index 9 with
        // length 10 covers characters 9 to 18, and INCLUSIVE_EXCLUSIVE extends the color to text
        // inserted at its start but not at its end.
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.dark_green)),
                greenTextStart, greenTextStart + firstGameMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.dark_green)),
                greenTextStart2, greenTextStart2 + fillUpYourBarMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPlayFirstTime.setText(str);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Hides the progress indicator when an ErrorEvent is delivered on the bus.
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

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        // This screen handles no menu items.
        return false;
    }

    @Override
    public void refreshContent() {
    }

    /**
     * The view binder calls this when the close icon is tapped; setting the dismissed flag makes
     * updateFirstTimeBonus keep the promo hidden on later updates.
     */
    @OnClick(R.id.iv_close)
    public void hideFirstTimeBonusPromo() {
        //Mark the bonus promo as dismissed
        ViewModelRegistry.get(ArcadeBonusState.class).setBonusDismissed(true);
        grpFirstTimeBonus.setVisibility(View.GONE);
    }

    @Override
    public void onGameClicked(ArcadeGame arcadeGame) {
        //update handle to current game
        ArcadeGameCache.getInstance().cacheGame(arcadeGame);

        // Open detailed fragment on selected game
        Bundle args = new Bundle();
        // The detail fragment receives the game's offer id under game_id, and the game itself has
        // just been cached.
        args.putString("game_id", arcadeGame.getOfferId());

        BusProvider.getInstance().showFragment(GameDetailsFragment.newInstance(args),
                false, true, true);
    }

    /**
     * LeaderboardFragment gets no arguments; the only per-game state set here is the cached game.
     */
    @Override
    public void onLeaderboardClicked(ArcadeGame arcadeGame) {
        //update handle to current game
        ArcadeGameCache.getInstance().cacheGame(arcadeGame);

        // Open leaderboard fragment
        BusProvider.getInstance().showFragment(LeaderboardFragment.newInstance(null),
                false, true, true);
    }

    /**
     * Adds spacing around grid cells based on each item's column, position % spanCount; with
     * includeEdge the outer edges get the full spacing, otherwise only the inner gaps are filled.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 2 and spacing 10: column 0 gets left 10 and right 5,
                // column 1 gets left 5 and right 10, so the inner gap is 5 + 5 = 10, the same as
                // the edges; integer division rounds down when spacing is not a multiple of
                // spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows are spaced by one full step.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spanCount 2 and spacing 10: column 0 gets left 0 and right 5,
                // column 1 gets left 5 and right 0, so there is no outer margin.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get top spacing, which forms the gap between rows.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
