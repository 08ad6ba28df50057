/*
 * Shows a full-screen panel between videos that reacts to reward results from a view model scoped
 * to the activity. setupViews gets that view model, collapses the result views and observes reward
 * events. A non-status event expands either the reward layout or the close-to-earning layout. When
 * that expansion ends, a countdown starts, and its finish requests the next ad. Separately,
 * onResume posts this fragment as a Runnable after a timeout. If that fires first, it records a
 * timeout and disables like and dislike, the same end state a reaction tap reaches. onPause and
 * onDestroyView pause or cancel both the countdown and the timeout, and onResume restarts them.
 */
package com.lanletix.android.inboxdollars.ui.videos;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.SingleTierProgressView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.CountdownTimer;
import unnamed.ArcadeLoader;
import androidx.annotation.Nullable;
import unnamed.PreferenceFlags;
import unnamed.NavigationPath;
import unnamed.DeepLinkRouter;
import unnamed.NcraveReward;
import unnamed.NcraveViewModel;
import androidx.lifecycle.ViewModelProviders;

public class NcraveInterstitialFragment extends BaseFragment implements CountdownTimer.Listener, Runnable {

    private final static String TAG = NcraveInterstitialFragment.class.getSimpleName();

    /**
     * Delay in milliseconds before run() records a timeout; the delay is posted from onResume.
     */
    private static int TIMEOUT_MS = 5000;
    @Bind(R.id.progress_view)
    public SingleTierProgressView progressView;
    @Bind(R.id.txt_close_to_earning)
    public TextView txtCloseToEarning;
    @Bind(R.id.txt_watch_more)
    public TextView txtWatchMore;
    @Bind(R.id.txt_seconds)
    public TextView txtSeconds;
    @Bind(R.id.checklist_congratulations)
    public View mChecklistCongratulations;
    @Bind(R.id.txt_reward)
    public TextView txtReward;
    /**
     * Length of each countdown in seconds. showRewardText also shows it as the first value of the
     * seconds label.
     */
    private static int COUNTDOWN_SECONDS = 7;
    @Bind(R.id.btn_keep_watching)
    public View btnKeepWatching;
    @Bind(R.id.grp_motion)
    public ConstraintLayout grpMotion;
    @Bind(R.id.btn_like)
    public ImageButton btnLike;
    @Bind(R.id.btn_dislike)
    public ImageButton btnDislike;

    /**
     * Created in the constructor with the no-argument Handler, so it posts to the looper of the
     * thread that built the fragment. The only Runnable posted to it is this fragment itself.
     */
    private Handler handler;
    /**
     * Null until a result layout finishes expanding, and set back to null by cancelCountdown.
     */
    private CountdownTimer countdownTimer;
    /**
     * Shared with the hosting activity. The click handlers and the countdown finish all
     * dereference it, so they rely on setupViews having found an activity.
     */
    private NcraveViewModel ncraveActivityViewModel;

    public NcraveInterstitialFragment() {
        handler = new Handler();
    }

    public static NcraveInterstitialFragment newInstance(Bundle bundle) {
        NcraveInterstitialFragment fragment = new NcraveInterstitialFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Cancels the timer and drops the reference, so later calls to pauseCountdown and
     * resumeCountdown see no timer and do nothing.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel(true);
            countdownTimer = null;
        }
    }

    /**
     * The measured height is read before the height is forced to 1, and stored under tag_height.
     * Using 1 instead of 0 matches the start value of createExpandAnimator, so a later expansion
     * begins from the collapsed size.
     */
    private void collapseView(View v) {
        int closedHeight = v.getMeasuredHeight();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = 1;
        v.setLayoutParams(lp);
        v.setTag(R.id.tag_height, closedHeight);
        v.setVisibility(View.GONE);
    }

    /**
     * Each frame writes the animated height into the layout params and makes the view visible. The
     * first frame therefore undoes the GONE set by collapseView. For example, 1 to 120 grows the
     * view over the set's duration.
     */
    private ValueAnimator createExpandAnimator(final View v, int targetHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, targetHeight);
        valueAnimator.addUpdateListener(animator -> {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = (int) animator.getAnimatedValue();
            v.setLayoutParams(layoutParams);
            v.setVisibility(View.VISIBLE);
        });

        return valueAnimator;
    }

    /**
     * Runs on every resume, so reaction buttons disabled by a tap or a timeout work again when the
     * fragment returns. The close-to-earning text is hidden at the same time.
     */
    private void enableReactionButtons() {
        btnLike.setEnabled(true);
        btnDislike.setEnabled(true);
        txtCloseToEarning.setVisibility(View.GONE);
    }

    /**
     * Measures at exactly the parent's current width with unbounded height, which gives the
     * natural height the wrapped content needs. Before the parent is laid out its width is 0, and
     * the result reflects that.
     */
    private int measureHeight(View v) {
        View parent = (View) v.getParent();
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    private void observeRewards() {
        // Observation is tied to the view lifecycle owner, so it stops when the fragment's view is
        // destroyed.
        ncraveActivityViewModel.getRewardEvents().observe(getViewLifecycleOwner(), this::handleReward);
    }

    /**
     * The pair's first value is cast to a reward, and its second is compared with "status". A null
     * pair, or a reward already marked handled, is ignored, and a "status" event changes no view.
     * Any other event chooses the layout by hasReward: true expands the reward text and fills its
     * label, and false expands the close-to-earning rows.
     */
    private void handleReward(Pair pair) {
        if (pair == null) {
            return;
        }

        NcraveReward reward = (NcraveReward) pair.first;
        if (reward.isHandled()) {
            return;
        }

        if (!"status".equals(pair.second)) {
            if (reward.hasReward()) {
                animateRewardLayout();
                showRewardText(reward);
            } else {
                animateNoRewardLayout();
                showCloseToEarningText(reward);
            }
        }
    }

    private void showRewardText(NcraveReward reward) {
        String rewardAmount = reward.getRewardAmount();
        String fullText = getString(R.string.text_reward, rewardAmount);
        // Finds the amount inside the formatted text so that only that part is enlarged 1.25x and
        // bolded. For example, "You earned 5 points" with amount "5" gives start 11 and end 12.
        int rewardTextStartIndex = fullText.indexOf(rewardAmount);
        int rewardTextEndIndex = rewardTextStartIndex + rewardAmount.length();
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new RelativeSizeSpan(1.25f), rewardTextStartIndex, rewardTextEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), rewardTextStartIndex, rewardTextEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        HeapInternal.suppress_android_widget_TextView_setText(txtReward, spannableString);
        // The seconds label is set to the full countdown length before the countdown starts.
        HeapInternal.suppress_android_widget_TextView_setText(txtSeconds,
                String.format(Locale.getDefault(), "%d", COUNTDOWN_SECONDS));
    }

    private void startCountdown() {
        // A running timer is paused before its reference is replaced, because once the field is
        // overwritten it can no longer be paused or cancelled from here.
        pauseCountdown();
        countdownTimer = new CountdownTimer(this, COUNTDOWN_SECONDS);
        countdownTimer.start();
    }

    private void showCloseToEarningText(NcraveReward reward) {
        HeapInternal.suppress_android_widget_TextView_setText(txtCloseToEarning,
                getString(R.string.text_close_to_earning, reward.getRewardAmount()));
    }

    private void showChecklistIfFirstVideo() {
        SharedPreferences prefs = getPreferences();
        // The flag defaults to true, so a missing key counts as the first video. It is turned off
        // only when the checklist view exists, and it is written through the application's
        // preferences, not this fragment's getPreferences.
        if (prefs.getBoolean("clicked_watch_a_video", true)) {
            if (mChecklistCongratulations != null) {
                mChecklistCongratulations.setVisibility(View.VISIBLE);
                InboxDollarsApplication.getInstance().getPreferences().edit().putBoolean("clicked_watch_a_video", false).apply();
            }
        }
    }

    private void resumeCountdown() {
        // Only a paused timer is resumed; timers in any other state are left alone.
        if (countdownTimer != null && CountdownTimer.CountdownState.PAUSED.equals(countdownTimer.getState())) {
            countdownTimer.resume();
        }
    }

    @Override
    public void reset() {
        // Does nothing until the view exists; otherwise it collapses the result views so they can
        // expand again.
        if (getView() != null) {
            collapseAllViews();
            showChecklistIfFirstVideo();
        }
    }

    private void pauseCountdown() {
        if (countdownTimer != null && CountdownTimer.CountdownState.RUNNING.equals(countdownTimer.getState())) {
            countdownTimer.pause();
        }
    }

    private void animateNoRewardLayout() {
        txtCloseToEarning.setVisibility(View.VISIBLE);
        // The close-to-earning and seconds rows expand to fixed dimension heights, while
        // watch-more and keep-watching expand to their measured natural heights. All four run
        // together for the platform's short animation time.
        int closeToEarningTargetHeight = getResources().getDimensionPixelSize(R.dimen.height_close_to_earning);
        int secondsTargetHeight = getResources().getDimensionPixelSize(R.dimen.height_videos_seconds);
        long animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(animDuration);
        // When the set ends, the listener starts the countdown and removes the pending timeout.
        set.addListener(new FragmentAnimatorListener(this));
        set.playTogether(
                createExpandAnimator(txtCloseToEarning, closeToEarningTargetHeight),
                createExpandAnimator(txtWatchMore, measureHeight(txtWatchMore)),
                createExpandAnimator(btnKeepWatching, measureHeight(btnKeepWatching)),
                createExpandAnimator(txtSeconds, secondsTargetHeight)
        );
        set.start();
    }

    /**
     * Works like the no-reward layout, but it expands the reward text instead of the
     * close-to-earning and watch-more rows.
     */
    private void animateRewardLayout() {

        int secondsTargetHeight = getResources().getDimensionPixelSize(R.dimen.height_videos_seconds);
        long animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(animDuration);
        set.addListener(new FragmentAnimatorListener(this));
        set.playTogether(
                createExpandAnimator(txtReward, measureHeight(txtReward)),
                createExpandAnimator(btnKeepWatching, measureHeight(btnKeepWatching)),
                createExpandAnimator(txtSeconds, secondsTargetHeight)
        );
        set.start();
    }

    /**
     * Collapses the progress view and four result views; the close-to-earning text is not
     * collapsed here.
     */
    private void collapseAllViews() {
        collapseView(progressView);
        collapseView(txtWatchMore);
        collapseView(txtReward);
        collapseView(btnKeepWatching);
        collapseView(txtSeconds);
    }

    /**
     * Inflate the layout for this fragment.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ncrave_videos_no_reward;
    }

    @Override
    public int getScreenType() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ncrave_no_reward_page_analytics);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.videos);
    }

    @Override
    public void setupViews() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (ncraveActivityViewModel == null && activity != null) {
            // The view model is keyed by the activity's hashCode as a string, so fragments in the
            // same activity instance get the same view model. Because of the null check, it is
            // looked up only once per fragment instance.
            ncraveActivityViewModel = ViewModelProviders.of(activity,
                    new NcraveViewModel.Factory(activity, getScreenType())).get(Integer.toString(activity.hashCode()), NcraveViewModel.class);
        }

        // Without an activity or a view, nothing is set up and reward events are not observed.
        if (ncraveActivityViewModel == null || getView() == null) {
            return;
        }

        collapseAllViews();
        observeRewards();
        showChecklistIfFirstVideo();
    }

    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        // Routes to the home path, passing the current preferences and a fixed set of flags.
        DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.Home.getPath(), new PreferenceFlags(true, true, false));
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void refreshContent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelCountdown();
        // Removing this fragment from the handler stops a pending timeout from running after the
        // view is gone, when the buttons it touches may be null.
        handler.removeCallbacks(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing keeps the timer's place so onResume can continue it. The timeout is dropped here
        // and posted again on resume.
        pauseCountdown();
        handler.removeCallbacks(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        enableReactionButtons();

        resumeCountdown();
        // After resuming, the timeout is posted unless a countdown is running. On first resume no
        // timer exists, so run fires after 5000 ms unless a result animation ends first and
        // removes it.
        if (countdownTimer == null || !CountdownTimer.CountdownState.RUNNING.equals(countdownTimer.getState())) {
            handler.postDelayed(this, TIMEOUT_MS);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new ArcadeLoader(this, false);
    }

    @OnClick(R.id.btn_keep_watching)
    public void requestAd() {
        // The countdown is cancelled first, so its finish cannot request a second ad.
        cancelCountdown();
        ncraveActivityViewModel.requestAd();
    }

    /**
     * Timeout path run by the handler. It pauses any countdown, reports "timeout" progress to the
     * view model and disables both reaction buttons until the next resume.
     */
    @Override
    public void run() {

        pauseCountdown();
        ncraveActivityViewModel.trackProgress("timeout", false);
        btnLike.setEnabled(false);
        btnDislike.setEnabled(false);
    }

    /**
     * Like and dislike follow the same steps as the timeout path and differ only in the progress
     * label sent.
     */
    @OnClick(R.id.btn_dislike)
    public void trackActiveDislikeProgress() {
        pauseCountdown();
        ncraveActivityViewModel.trackProgress("active_dislike", false);
        btnLike.setEnabled(false);
        btnDislike.setEnabled(false);
    }

    @OnClick(R.id.btn_like)
    public void trackActiveLikeProgress() {
        pauseCountdown();
        ncraveActivityViewModel.trackProgress("active_like", false);
        btnLike.setEnabled(false);
        btnDislike.setEnabled(false);
    }

    @Override
    public void onStart(CountdownTimer timer) {

    }

    @Override
    public void onTick(CountdownTimer timer) {
        // Shows the timer's remaining value minus one, and skips the update once the label field
        // has been cleared.
        if (txtSeconds != null) {
            HeapInternal.suppress_android_widget_TextView_setText(txtSeconds,
                    String.format(Locale.getDefault(), "%d", timer.getRemaining() - 1));
        }
    }

    @Override
    public void onFinish(CountdownTimer timer) {
        // When the countdown runs out without a tap on keep-watching, the next ad is requested
        // automatically.
        ncraveActivityViewModel.requestAd();
    }

    /**
     * Holds the fragment weakly, so a running animation does not keep a discarded fragment
     * reachable. If the fragment has been collected, the end callback does nothing.
     */
    public static class FragmentAnimatorListener implements Animator.AnimatorListener {

        private WeakReference<NcraveInterstitialFragment> fragmentRef;

        public FragmentAnimatorListener(NcraveInterstitialFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            NcraveInterstitialFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The countdown starts and the timeout is removed together. From the moment a
                // result is shown, the countdown alone decides when the next ad is requested.
                fragment.startCountdown();
                fragment.handler.removeCallbacks(fragment);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
