/*
 * Shows the details of one pending earning passed in its arguments under OFFER_DETAILS_KEY: a
 * styled name, the amount, and the qualification and credit-timing text as rendered HTML. The view
 * binder assigns the annotated fields, and initViews fills them through bindEarningDetails.
 * newInstance is the way to attach the argument bundle.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.PendingEarning;
import com.lanletix.android.inboxdollars.ui.activities.BaseNavigationActivity;

import unnamed.BaseFragment;

public class MultistepEarningDetailsFragment extends BaseFragment {
    public static final String TAG = MultistepEarningDetailsFragment.class.getSimpleName();

    public static final String OFFER_DETAILS_KEY = "multistep_offer_details";

    /**
     * Package-private so the view binder can assign them.
     */
    @Bind(R.id.tv_earning_name)
    TextView earningName;
    @Bind(R.id.tv_earning_amount)
    TextView earningAmount;
    @Bind(R.id.tv_offer_qualification_details)
    TextView qualificationDetails;
    @Bind(R.id.tv_offer_credit_timing)
    TextView creditTIming;

    public static MultistepEarningDetailsFragment newInstance(Bundle args) {
        MultistepEarningDetailsFragment fragment = new MultistepEarningDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multistep_offer_details;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initViews() {
        bindEarningDetails();
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.current_earnings_page_analytics);
    }

    @Override
    public int getScreenId() {
        return 33;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void bindEarningDetails() {
        // Nothing is filled in unless the host is a BaseNavigationActivity and the arguments carry
        // a PendingEarning; otherwise the views keep their layout text.
        if (getActivity() != null && getActivity() instanceof BaseNavigationActivity) {
            Bundle args = getArguments();
            if (args != null) {
                PendingEarning pendingEarning = args.getParcelable(OFFER_DETAILS_KEY);
                if (pendingEarning != null) {
                    String labelWithDetails = getResources().getString(R.string.earning_details, pendingEarning.getLabel());
                    SpannableStringBuilder sb = new SpannableStringBuilder(labelWithDetails);
                    StyleSpan bss = new StyleSpan(Typeface.BOLD);
                    // The formatted label must contain "- ". Text before it is bold, text after
                    // the dash is italic, and the dash itself stays plain, so "Survey - Step 2"
                    // gives bold "Survey " and italic " Step 2". Without "- ", indexOf returns -1
                    // and setSpan throws on the bad range.
                    sb.setSpan(bss, 0, labelWithDetails.indexOf("- "), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    sb.setSpan(new StyleSpan(Typeface.ITALIC), labelWithDetails.indexOf("- ") + 1, labelWithDetails.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    earningName.setText(sb);
                    String amount = pendingEarning.getAmount();

                    // Whole amounts get two zero decimals, so "5" shows as "5.00", while "5.5"
                    // already has a dot and is shown unchanged.
                    if (!amount.contains(".")) {
                        amount += ".00";
                    }
                    earningAmount.setText(amount);
                    // Qualification and timing arrive as HTML markup and are shown as styled text.
                    qualificationDetails.setText(Html.fromHtml(pendingEarning.getQualification()));
                    creditTIming.setText(Html.fromHtml(pendingEarning.getTiming()));
                }
            }
        }
    }
}
