/*
 * Shows the first slideshow page, at zero-based index 0, and fills its survey, paid-email and
 * balance values from a loaded HomeInfo. setupViews marks the indicator, hides the survey-focused
 * nav group and the more icon, and shows the amount with a wider end margin. Next posts
 * SlideshowSecondScreenRequestedEvent and leaves moving on to whoever handles it. Close posts
 * SlideshowDismissedEvent and finishes the activity. onHomeInfoLoaded is an Otto subscriber, so it
 * runs only while this fragment is registered on the bus.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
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
import com.lanletix.android.inboxdollars.navigation.events.SlideshowSecondScreenRequestedEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.ui.views.DummyCirclePageIndicator;

import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import com.squareup.otto.Subscribe;

public class SlideshowScreenOneFragment extends BaseFragment {
    public static final int PAGE_INDEX = 0;
    private static final String TAG = SlideshowScreenOneFragment.class.getSimpleName();
    @Bind(R.id.pagerIndicator)
    public DummyCirclePageIndicator pageIndicator;
    @Bind(R.id.grp_slideshow_nav)
    public View grpSlideshowNav;
    @Bind(R.id.grp_slideshow_nav_survey_focused)
    public View grpSlideshowNavSurveyFocused;
    @Bind(R.id.txt_amount)
    public View txtAmount;
    @Bind(R.id.iv_more)
    public View ivMore;

    /**
     * Creates a new instance of {@link SlideshowScreenOneFragment} class.
     *
     * @return An instance of the created fragment.
     */
    public static SlideshowScreenOneFragment newInstance(Bundle arguments) {
        SlideshowScreenOneFragment fragment = new SlideshowScreenOneFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slideshow_1;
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
        InboxDollarsApplication.getInstance().getCurrentUser();
        grpSlideshowNavSurveyFocused.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        txtAmount.setVisibility(View.VISIBLE);

        // Same large end margin as the other pages; the cast throws ClassCastException unless the
        // parent layout supplies MarginLayoutParams.
        int marginRightForLargeAmount = getResources().getDimensionPixelOffset(R.dimen.margin_end_amount_large);
        ((ViewGroup.MarginLayoutParams) txtAmount.getLayoutParams()).setMarginEnd(marginRightForLargeAmount);
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    @OnClick({R.id.btn_next, R.id.grp_slide_content})
    public void onNextClicked() {
        // Unlike close, this does not finish the activity; it only posts, and the activity stays
        // open.
        BusProvider.getInstance().post(new SlideshowSecondScreenRequestedEvent());
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        BusProvider.getInstance().post(new SlideshowDismissedEvent());
        getActivity().finish();
    }

    /**
     * Updates each of the three values independently when the load event arrives; views absent
     * from the layout are skipped.
     */
    @Subscribe
    public void onHomeInfoLoaded(HomeInfoLoadedEvent event) {
        HomeInfo homeInfo = event.getHomeInfo();
        // A null or unsuccessful result leaves whatever the views already show, so a failed load
        // never blanks them.
        if (homeInfo == null || !homeInfo.isSuccess()) {
            return;
        }

        View view = getView();
        // The event can arrive before the view exists or after it is destroyed; getView() is null
        // then and nothing is written.
        if (view == null) {
            return;
        }

        final TextView txtSurveysCount = ButterKnife.findById(view, R.id.txt_surveys_value);
        if (txtSurveysCount != null) {
            // Counts are formatted with the default locale, so a survey count of 12 shows as 12 in
            // Western digits but in the local digit set elsewhere.
            txtSurveysCount.setText(String.format(Locale.getDefault(), "%d", homeInfo.getSurveyCount()));
        }

        final TextView txtPaidEmailCount = ButterKnife.findById(view, R.id.txt_paidemail_value);
        if (txtPaidEmailCount != null) {
            txtPaidEmailCount.setText(String.format(Locale.getDefault(), "%d", homeInfo.getUnreadMailCount()));
        }

        final TextView txtBalanceValue = ButterKnife.findById(view, R.id.txt_balance_value);
        if (txtBalanceValue != null) {
            txtBalanceValue.setText(homeInfo.getBalance());
        }
    }
}
