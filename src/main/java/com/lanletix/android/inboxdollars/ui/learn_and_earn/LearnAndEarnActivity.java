/*
 * Shows the Learn and Earn popup as a shrunken, transparent activity. onCreate binds views, sizes
 * the window, then reads the question list and force flag from the intent and adds a splash
 * fragment to the container, where showQuestionFragment and replaceFragment later swap fragments.
 * The close icon and content-root clicks go through dismissActivity, which marks the dialog seen
 * today and posts a closed event before finishing. A rating-dialog request shows the rating dialog
 * and resets two launch counters in preferences.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnClosedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.LearnAndEarnSplashFragment;
import unnamed.PreferencesHelper;
import unnamed.RatingDialogFragment;
import unnamed.RatingDialogRequiredEvent;

public class LearnAndEarnActivity extends BaseActivity implements RatingDialogFragment.RatingListener {

    /**
     * Intent extra read in initContent; when true the popup opens even without questions.
     */
    public static final String EXTRA_IS_FORCED = "is_forced";

    @Bind(R.id.fl_learn_earn_container)
    FrameLayout mFlPopUp;

    @Bind(R.id.iv_le_close)
    ImageView mIvClose;

    /**
     * Filled from the intent's "parcelable_question" extra; may be null.
     */
    public LearnAndEarnQuestionList question;
    public boolean isForced = false;

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_learn_and_earn;
    }

    @Override
    public void navigateBack() {
        // nothing to do here
    }

    public void dismissActivity() {
        // The seen-today mark and closed event come before finish; overridePendingTransition after
        // finish swaps the exit for a scale-down.
        PreferencesHelper.markLeDialogSeenToday(InboxDollarsApplication.appContext, getAppPreferences());
        BusProvider.getInstance().post(new LearnAndEarnClosedEvent(this));
        finish();
        overridePendingTransition(0, R.anim.scale_down);
    }

    public void showQuestionFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_question", question);

        BaseFragment fragment;
        // A forced popup with no questions gets the poll results fragment with no arguments;
        // otherwise the question fragment receives the list under "parcelable_question".
        // commitAllowingStateLoss lets the swap run after state is saved, at the cost of not
        // surviving a restore.
        if (isForced && CollectionUtils.isEmpty(question.getQuestions())) {
            fragment = PollResultsFragment.newInstance(null);
        } else {
            fragment = LearnAndEarnQuestionFragment.newInstance(bundle);
        }

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_to_left_anim,
                        R.anim.right_to_left_anim,
                        R.anim.right_to_left_anim,
                        R.anim.right_to_left_anim)
                .replace(R.id.fl_learn_earn_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_le_close)
    public void closePopUp() {
        dismissActivity();
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        overridePendingTransition(R.anim.left_in, R.anim.right_to_left_anim);
        // addToBackStack decides whether back returns to the previous fragment; plain commit
        // throws if state is already saved, unlike showQuestionFragment.
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_learn_earn_container, fragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_learn_earn_container, fragment)
                    .commit();

        }
    }

    public void saveLaunchNumber(int number) {
        final SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("launchNumber", number);
        editor.apply();
    }

    public void saveLaunchesRequired(int number) {
        final SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lanuchesRequired", number);
        editor.apply();
    }

    public void setupWindow() {
        // A touch outside the window finishes the activity directly, without dismissActivity, so
        // no seen-today mark or closed event follows.
        this.setFinishOnTouchOutside(true);
        // Moves the close icon to the top of its parent's drawing order so later content does not
        // cover it.
        mIvClose.bringToFront();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthDiff = AppUtils.dpToPx(20);
        int heightDiff = AppUtils.dpToPx(60);
        // The window is the display size minus dpToPx(20) in width and dpToPx(60) in height,
        // leaving a border where the transparent background shows.
        getWindow().setLayout(metrics.widthPixels - widthDiff, metrics.heightPixels - heightDiff);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void initContent(Bundle savedInstanceState) {
        boolean questionAvailable = true;
        if (getIntent() != null) {
            question = getIntent().getParcelableExtra("parcelable_question");
            isForced = getIntent().getBooleanExtra(EXTRA_IS_FORCED, false);
            questionAvailable = checkQuestionAvailable();
        }
        // With no questions and no force flag, checkQuestionAvailable has already started
        // finishing and no splash is added. On recreation the fragment manager restores fragments
        // itself, so the splash is not added twice.
        if (savedInstanceState == null && (questionAvailable || isForced)) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_learn_earn_container, LearnAndEarnSplashFragment.newInstance(null))
                    .commit();
        }
    }

    public boolean checkQuestionAvailable() {
        // A null list or one without questions counts as empty and, unless forced, dismisses at
        // once; the return value reflects questions only, not the force flag.
        boolean questionListEmpty = question == null || CollectionUtils.isEmpty(question.getQuestions());
        if (questionListEmpty && !isForced) {
            dismissActivity();
        }
        return !questionListEmpty;
    }

    @OnClick(android.R.id.content)
    public void handleWindowClick() {
        dismissActivity();
    }

    @Override
    public void onRatingAction() {
        // Records in preferences that the store-review dialog should no longer be shown.
        final SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shouldShowStoreReviewDialog", false);
        editor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate; binding must precede setupWindow, which uses mIvClose.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
        setupWindow();
        initContent(savedInstanceState);
    }

    @Subscribe
    public void onRatingDialogRequiredEvent(RatingDialogRequiredEvent event) {
        // Acts only when this activity is the one in front.
        if (InboxDollarsApplication.appContext.getCurrentActivity() instanceof LearnAndEarnActivity) {
            FragmentManager supportFragmentManager =
                    getSupportFragmentManager();

            // state already saved: add the dialog through a transaction allowing state loss
            if (supportFragmentManager.isStateSaved()) {
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.add(
                        RatingDialogFragment.newInstance(null, this),
                        RatingDialogFragment.TAG);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                // show commits normally, which is allowed only before state is saved.
                RatingDialogFragment.newInstance(null, this)
                        .show(supportFragmentManager, RatingDialogFragment.TAG);
            }

            // Resets the launch number to 1 and the launches required to 10.
            saveLaunchNumber(1);
            saveLaunchesRequired(10);
        }
    }
}
