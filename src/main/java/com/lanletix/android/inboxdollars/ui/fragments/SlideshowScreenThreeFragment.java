/*
 * Shows the third slideshow page, at zero-based index 2, with a multi-tier progress view and
 * survey, paid-email and balance values. setupViews sets tier thresholds of 30, 80 and 200 and a
 * progress of 60, turns highlighting off and requests the long animation. It also applies a loaded
 * typeface and adjusts the nav and amount views, then calls restoreStats to show values saved in
 * preferences. onHomeInfoLoaded, an Otto subscriber, later overwrites those values with a
 * successful server result. Next posts SlideshowFourthScreenRequestedEvent; close posts
 * SlideshowDismissedEvent and finishes the activity.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowDismissedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowFourthScreenRequestedEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.ui.views.DummyCirclePageIndicator;
import com.lanletix.android.inboxdollars.ui.views.MultiTierProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import com.squareup.otto.Subscribe;
import unnamed.TypefaceLoader;

public class SlideshowScreenThreeFragment extends BaseFragment {
    /**
     * Thresholds handed to the progress view in this order: 30, 80, 200.
     */
    public static final int TIER_ONE_THRESHOLD = 30;
    public static final int TIER_TWO_THRESHOLD = 80;
    public static final int TIER_THREE_THRESHOLD = 200;
    public static final int DEFAULT_PROGRESS = 60;
    public static final int PAGE_INDEX = 2;
    private static final String TAG = SlideshowScreenThreeFragment.class.getSimpleName();
    @Bind(R.id.progress_view)
    public MultiTierProgressView progressView;
    @Bind(R.id.pagerIndicator)
    public DummyCirclePageIndicator pageIndicator;
    @Bind(R.id.txt_description)
    public TextView txtDescription;
    @Bind(R.id.grp_slideshow_nav)
    public View grpSlideshowNav;
    @Bind(R.id.grp_slideshow_nav_survey_focused)
    public View grpSlideshowNavSurveyFocused;
    @Bind(R.id.txt_amount)
    public View txtAmount;
    @Bind(R.id.iv_more)
    public View ivMore;

    /**
     * Creates a new instance of {@link SlideshowScreenThreeFragment} class.
     *
     * @return An instance of the created fragment.
     */
    public static SlideshowScreenThreeFragment newInstance(Bundle arguments) {
        SlideshowScreenThreeFragment fragment = new SlideshowScreenThreeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slideshow_3;
    }

    @Override
    public void onResumeContent() {

    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void setupViews() {
        pageIndicator.setCurrentPage(PAGE_INDEX);
        List<Integer> tiers = new ArrayList<>();
        tiers.add(TIER_ONE_THRESHOLD);
        tiers.add(TIER_TWO_THRESHOLD);
        tiers.add(TIER_THREE_THRESHOLD);
        progressView.setTiers(tiers);
        progressView.setHighlightingActive(false);
        progressView.setLongAnimationRequested(true);
        // Progress 60 is at least the first threshold of 30 and below the second of 80, so by
        // value it lies between the first two tiers.
        progressView.setProgress(DEFAULT_PROGRESS);

        Typeface typeface = TypefaceLoader.getInstance(InboxDollarsApplication.getInstance()).getTypeface("fonts/Handlee-%s.ttf", "Regular");
        txtDescription.setTypeface(typeface);

        InboxDollarsApplication.getInstance().getCurrentUser();

        grpSlideshowNavSurveyFocused.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        txtAmount.setVisibility(View.VISIBLE);

        int marginRightForLargeAmount = getResources().getDimensionPixelOffset(R.dimen.margin_end_amount_large);
        ((ViewGroup.MarginLayoutParams) txtAmount.getLayoutParams()).setMarginEnd(marginRightForLargeAmount);

        // Runs last and needs getView() to be non-null; if called before the view exists it shows
        // nothing.
        restoreStats();
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    /**
     * Posts only; the activity stays open and showing the fourth page is left to the event's
     * subscribers.
     */
    @OnClick({R.id.btn_next, R.id.grp_slide_content})
    public void onNextClicked() {
        BusProvider.getInstance().post(new SlideshowFourthScreenRequestedEvent());
    }

    /**
     * Fills the three values from preferences, writing each only when it holds something, so a
     * missing key keeps the layout's own text. The layout must contain all three ids, because the
     * casts are not null-checked.
     */
    private void restoreStats() {
        View view = getView();
        if (view == null) {
            return;
        }

        SharedPreferences settings = getPreferences();

        String balance = settings.getString("balance", null);
        // TextUtils.isEmpty is true for both null and an empty string, so either one keeps the
        // current balance text.
        if (!TextUtils.isEmpty(balance)) {
            ((TextView) ButterKnife.findById(view, R.id.txt_balance_value)).setText(balance);
        }

        int surveysCount = settings.getInt("surveysCount", 0);
        // A stored count of 0 and a missing key look the same and are skipped; a stored 7 is shown
        // as 7.
        if (surveysCount > 0) {
            ((TextView) ButterKnife.findById(view, R.id.txt_surveys_value)).setText(String.format(Locale.getDefault(), "%d", surveysCount));
        }

        int unreadEmailsCount = settings.getInt("unreadEmailsCount", 0);
        if (unreadEmailsCount > 0) {
            ((TextView) ButterKnife.findById(view, R.id.txt_paidemail_value)).setText(String.format(Locale.getDefault(), "%d", unreadEmailsCount));
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        BusProvider.getInstance().post(new SlideshowDismissedEvent());
        getActivity().finish();
    }

    /**
     * Overwrites the values from restoreStats once a successful HomeInfo arrives; unlike
     * restoreStats it writes zero counts too, so a survey count of 0 shows as 0.
     */
    @Subscribe
    public void onHomeInfoLoaded(HomeInfoLoadedEvent event) {
        HomeInfo homeInfo = event.getHomeInfo();
        // A null or unsuccessful result returns early, keeping the preference values on screen.
        if (homeInfo == null || !homeInfo.isSuccess()) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        ((TextView) ButterKnife.findById(view,
                R.id.txt_surveys_value)).setText(String.format(Locale.getDefault(), "%d", homeInfo.getSurveyCount()));

        ((TextView) ButterKnife.findById(view,
                R.id.txt_paidemail_value)).setText(String.format(Locale.getDefault(), "%d", homeInfo.getUnreadMailCount()));

        ((TextView) ButterKnife.findById(view,
                R.id.txt_balance_value)).setText(homeInfo.getBalance());
    }

}
