/*
 * Shows the last slideshow page, at zero-based index 3. setupViews marks the page indicator,
 * applies a loaded typeface to the description, hides the survey-focused nav group and the more
 * icon, and shows the amount with a wider end margin. It then runs animateCounters, which counts
 * the survey and paid-email numbers up from 0 to 10 and fills in the balance saved in preferences.
 * Done and close both post SlideshowDismissedEvent on the bus and then finish the host activity.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.lanletix.android.inboxdollars.navigation.events.SlideshowDismissedEvent;
import com.lanletix.android.inboxdollars.ui.views.DummyCirclePageIndicator;

import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.TypefaceLoader;

public class SlideshowScreenFourFragment extends BaseFragment {
    /**
     * Zero-based slot given to the page indicator; screens one and three use 0 and 2.
     */
    public static final int PAGE_INDEX = 3;
    private static final String TAG = SlideshowScreenFourFragment.class.getSimpleName();
    @Bind(R.id.pagerIndicator)
    public DummyCirclePageIndicator pageIndicator;
    @Bind(R.id.txt_description)
    public TextView txtDescription;
    @Bind(R.id.txt_amount)
    public View txtAmount;
    @Bind(R.id.iv_more)
    public View ivMore;
    @Bind(R.id.grp_highlight)
    public View grpHighlight;
    @Bind(R.id.grp_slideshow_nav_survey_focused)
    public View grpSlideshowNavSurveyFocused;

    /**
     * Creates a new instance of {@link SlideshowScreenFourFragment} class.
     *
     * @return An instance of the created fragment.
     */
    public static SlideshowScreenFourFragment newInstance(Bundle arguments) {
        SlideshowScreenFourFragment fragment = new SlideshowScreenFourFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slideshow_4;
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

        Typeface typeface = TypefaceLoader.getInstance(InboxDollarsApplication.getInstance()).getTypeface("fonts/Handlee-%s.ttf", "Regular");
        txtDescription.setTypeface(typeface);

        InboxDollarsApplication.getInstance().getCurrentUser();

        grpSlideshowNavSurveyFocused.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        txtAmount.setVisibility(View.VISIBLE);

        // The dimension is read in whole pixels; the cast needs txtAmount's parent to supply
        // MarginLayoutParams, otherwise a ClassCastException is thrown.
        int marginRightForLargeAmount = getResources().getDimensionPixelOffset(R.dimen.margin_end_amount_large);
        ((ViewGroup.MarginLayoutParams) txtAmount.getLayoutParams()).setMarginEnd(marginRightForLargeAmount);

        animateCounters();
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        // Otto delivers the event synchronously, so subscribers run before finish is called;
        // getActivity() must be non-null, so this works only while the fragment is attached.
        BusProvider.getInstance().post(new SlideshowDismissedEvent());
        getActivity().finish();
    }

    @OnClick({R.id.btn_close, R.id.grp_slide_content})
    public void onCloseClicked() {
        BusProvider.getInstance().post(new SlideshowDismissedEvent());
        getActivity().finish();
    }

    private void animateCounters() {
        View view = getView();
        // Without a content view there is nothing to fill, so neither the animation nor the
        // balance is set.
        if (view == null) {
            return;
        }

        SharedPreferences settings = getPreferences();

        final TextView txtSurveysCount = ButterKnife.findById(view, R.id.txt_surveys_value);
        final TextView txtUnreadEmails = ButterKnife.findById(view, R.id.txt_paidemail_value);

        // Counts from 0 to 10 over 1000 ms; with the default accelerate-decelerate interpolator
        // the midpoint at 500 ms gives 5, and every update writes the same value to both counters.
        ValueAnimator va = ValueAnimator.ofInt(0, 10);
        va.setDuration(1000);
        va.addUpdateListener(animation -> {
            // findById returns null when the layout lacks an id, so each counter is checked on its
            // own.
            if (txtSurveysCount != null) {
                txtSurveysCount.setText(String.format(Locale.getDefault(), "%d", (int) animation.getAnimatedValue()));
            }
            if (txtUnreadEmails != null) {
                txtUnreadEmails.setText(String.format(Locale.getDefault(), "%d", (int) animation.getAnimatedValue()));
            }
        });
        va.start();

        // A missing balance key gives null, which leaves the balance text view empty.
        String balance = settings.getString("balance", null);
        final TextView txtBalanceValue = ButterKnife.findById(view, R.id.txt_balance_value);
        if (txtBalanceValue != null) {
            txtBalanceValue.setText(balance);
        }
    }
}
