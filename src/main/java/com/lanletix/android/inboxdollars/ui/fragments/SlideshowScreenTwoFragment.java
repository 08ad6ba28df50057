/*
 * Second page of a slideshow. Its setupViews announces on the event bus that the earnings slide is
 * shown, marks its position on the dot indicator and styles the description. It then chooses which
 * navigation and pointer views are visible and fills the stats panel. The stats panel animates a
 * balance figure and copies survey and unread-email counts from shared preferences. Close and next
 * taps reach onCloseClicked and onNextClicked through the view binder. Both only post bus events,
 * and close also finishes the hosting activity.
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

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowDismissedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowEarningsShownEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowThirdScreenRequestedEvent;
import com.lanletix.android.inboxdollars.ui.views.DummyCirclePageIndicator;

import java.util.Locale;

import unnamed.BusProvider;
import unnamed.BaseFragment;
import unnamed.TypefaceLoader;

public class SlideshowScreenTwoFragment extends BaseFragment {
    /**
     * Position passed to the page indicator in setupViews, so the indicator highlights this
     * slide's dot.
     */
    public final static int SCREEN_INDEX = 1;
    private static final String TAG = SlideshowScreenTwoFragment.class.getSimpleName();
    @Bind(R.id.pagerIndicator)
    public DummyCirclePageIndicator pageIndicator;
    @Bind(R.id.txt_description)
    public TextView txtDescription;
    @Bind(R.id.grp_slideshow_nav)
    public View grpSlideshowNav;
    @Bind(R.id.grp_slideshow_nav_survey_focused)
    public View grpSlideshowNavSurveyFocused;
    @Bind(R.id.grp_highlight)
    public View grpHighlight;
    @Bind(R.id.iv_more)
    public View ivMore;
    @Bind(R.id.iv_pointer)
    public View ivPointer;
    @Bind(R.id.iv_pointer_down)
    public View ivPointerDown;

    /**
     * The bundle is attached with setArguments, so the framework restores it when it re-creates
     * the fragment.
     */
    public static SlideshowScreenTwoFragment newInstance(Bundle bundle) {
        SlideshowScreenTwoFragment fragment = new SlideshowScreenTwoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Inflate the layout for this fragment.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_slideshow_2;
    }

    @Override
    public void refreshContent() {

    }

    @Override
    public void setupViews() {
        // Tells subscribers on the shared bus that this earnings slide is being displayed.
        BusProvider.getInstance().post(new SlideshowEarningsShownEvent());
        pageIndicator.setCurrentPage(SCREEN_INDEX);

        // TypefaceLoader receives the path pattern and the style name as separate arguments.
        Typeface handleeFont =
                TypefaceLoader.getInstance(InboxDollarsApplication.getInstance()).getTypeface("fonts/Handlee-%s.ttf", "Regular");
        txtDescription.setTypeface(handleeFont);

        InboxDollarsApplication.getInstance().getPreferences();

        // The survey-focused navigation variant and the more indicator are set to GONE. That
        // removes them from layout as well as hiding them, so the standard navigation group takes
        // their place.
        grpSlideshowNavSurveyFocused.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);

        // The highlight is shown with the upward pointer while the downward pointer is removed.
        grpHighlight.setVisibility(View.VISIBLE);
        ivPointer.setVisibility(View.VISIBLE);
        ivPointerDown.setVisibility(View.GONE);

        // The dimension is converted to whole pixels. The cast below assumes the highlight's
        // parent gives it margin layout params; otherwise it throws ClassCastException.
        int endMarginAmountLarge = getResources().getDimensionPixelOffset(R.dimen.margin_end_amount_large);
        ((ViewGroup.MarginLayoutParams) grpHighlight.getLayoutParams()).setMarginEnd(endMarginAmountLarge);

        populateStats();
    }

    /**
     * Fills the stats panel inside the current view. When getView returns null there is no view to
     * fill, and nothing happens. Views here are looked up by id instead of through bound fields.
     */
    private void populateStats() {
        View view = getView();
        if (view != null) {
            SharedPreferences prefs = getPreferences();
            final TextView txtBalance = ButterKnife.findById(view, R.id.txt_balance_value);
            // Counts the balance from 0 to 30 over 1000 ms. Each frame formats the value with two
            // decimals in the default locale. For example, an animated 12.5f becomes "$12.50", or
            // "$12,50" in a locale that uses comma decimals.
            final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 30.0f);
            animator.setDuration(1000);
            animator.addUpdateListener(animation1 -> {
                // Guards against the balance label missing from the layout; the animator still
                // runs, but it writes nothing.
                if (txtBalance != null) {
                    HeapInternal.suppress_android_widget_TextView_setText(txtBalance,
                            String.format(Locale.getDefault(), "$%.2f", (float) animation1.getAnimatedValue()));
                }
            });
            animator.start();
            // A missing key or a count of 0 leaves the label's layout text unchanged. Only
            // positive counts are written, so 3 becomes "3". The unread-email count below follows
            // the same rule.
            int surveysCount = prefs.getInt("surveysCount", 0);
            if (surveysCount > 0) {
                HeapInternal.suppress_android_widget_TextView_setText(
                        (TextView) ButterKnife.findById(view, R.id.txt_surveys_value),
                        String.format(Locale.getDefault(), "%d", surveysCount));
            }
            int emailsCount = prefs.getInt("unreadEmailsCount", 0);
            if (emailsCount > 0) {
                HeapInternal.suppress_android_widget_TextView_setText(
                        (TextView) ButterKnife.findById(view, R.id.txt_paidemail_value),
                        String.format(Locale.getDefault(), "%d", emailsCount));
            }
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        // Dismissal is announced on the bus first, and only then is the hosting activity finished.
        BusProvider.getInstance().post(new SlideshowDismissedEvent());

        getActivity().finish();
    }

    @OnClick({R.id.btn_next, R.id.grp_slide_content})
    public void onNextClicked() {
        // Only asks for the next slide through the bus; moving to it is left to subscribers.
        BusProvider.getInstance().post(new SlideshowThirdScreenRequestedEvent());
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
    public boolean onMenuItemClicked(MenuItem item) {
        return false;
    }

    /**
     * No analytics screen name and no title are given for this slide.
     */
    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }
}
