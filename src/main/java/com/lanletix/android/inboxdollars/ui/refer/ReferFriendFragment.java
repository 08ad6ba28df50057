/*
 * Shows a referral screen: the user's referral earnings, the bonus and cap, the shared percentage,
 * a list of referrals and an entry point to the calculator dialog. initViews builds the ViewModel
 * and the list, then observeViewModel subscribes one handler to each of nine LiveData values.
 * onResume asks the ViewModel to fetch settings again, which feeds those handlers. The
 * availability mode and the suppressed flag are kept in fields, because applyAvailabilityViews
 * needs both whenever either one changes. A RESTRICTED mode shows a blocking message, and closing
 * it navigates to another screen.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import androidx.lifecycle.ViewModelProviders;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ArcadeLoader;
import unnamed.BaseFragment;
import unnamed.BonusDisplayMode;
import unnamed.CurrencyFormatter;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;
import unnamed.ReferFriendsTab;
import unnamed.ReferralAdapter;

public class ReferFriendFragment extends BaseFragment {
    public static final String TAG = "ReferFriendFragment";

    /**
     * Created empty in initViews and filled later by updateReferrals. Other handlers also push the
     * percent, the bonus and the mode into it.
     */
    private ReferralAdapter referralAdapter;
    private ReferFriendViewModel viewModel;

    @Bind(R.id.sw_refer_friends)
    ScrollView content;
    @Bind(R.id.tv_refer_friends_unavailable)
    TextView txtReferFriendsUnavailable;
    @Bind(R.id.referrals)
    RecyclerView referrals;
    @Bind(R.id.refer_friends)
    ReferFriendsView referFriends;
    @Bind(R.id.txt_earnings)
    TextView txtEarnings;
    @Bind(R.id.txt_referral_bonus)
    TextView txtReferralBonus;
    @Bind(R.id.txt_referral_cap)
    TextView txtReferralCap;
    @Bind(R.id.txt_referrals_title)
    TextView txtReferralTitle;
    @Bind(R.id.txt_share_percent)
    TextView txtSharePercent;
    @Bind(R.id.txt_percent)
    TextView txtPercent;
    @Bind(R.id.txt_share_highlight)
    TextView txtShareHighlight;
    @Bind(R.id.txt_share_description)
    TextView txtShareDescription;
    @Bind(R.id.txt_calculator)
    TextView txtCalculator;

    /**
     * Used until the availability LiveData first delivers a value.
     */
    private BonusDisplayMode availability = BonusDisplayMode.FULL_AVAILABILITY;
    /**
     * Set by updateSuppressed. When true, applyAvailabilityViews hides all offer views whatever
     * the mode.
     */
    private boolean suppressed = false;
    /**
     * Stops the restricted message from opening twice while one is showing; cleared when it is
     * closed.
     */
    private boolean restrictedDialogShown = false;

    /**
     * @param bundle bundle to be delivered to fragment
     * @return an instance of ReferFriendFragment
     */
    public static ReferFriendFragment newInstance(final Bundle bundle) {
        final ReferFriendFragment fragment = new ReferFriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen resumes, so the figures are fetched again on every return.
        // viewModel must already exist from initViews.
        viewModel.fetchReferralSettings();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArcadeLoader(this, false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refer_friend;
    }

    @Override
    public void initViews() {
        // The factory gets the hosting activity, cast to BaseActivity, and this screen's id.
        // Scoping to this fragment keeps the same ViewModel across configuration changes.
        viewModel = ViewModelProviders.of(this, new ReferFriendViewModel.ReferFriendViewModelFactory(
                (BaseActivity) getActivity(),
                getScreenId())).get(ReferFriendViewModel.class);
        referrals.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, so the RecyclerView has something to draw before
        // data arrives.
        referralAdapter = new ReferralAdapter(new ArrayList<>());
        referrals.setAdapter(referralAdapter);
        referrals.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.white)
                .sizeResId(R.dimen.referral_item_separator_height)
                .build());
        // Subscribing last makes sure every view and the adapter exist before any LiveData
        // delivers its current value.
        observeViewModel();
    }

    // Observe ViewModel data
    private void observeViewModel() {
        //turn on or off page content
        viewModel.getSuccess().observe(this, this::updateContentVisibility);
        //update referrals list
        viewModel.getReferrals().observe(this, this::updateReferrals);
        //change share percent
        viewModel.getRemaining().observe(this, this::updateSharePercent);
        //show or hide loading
        viewModel.getLoading().observe(this, this::updateAvailable);
        //suppress or restore the referral offer views
        viewModel.getEnabled().observe(this, this::updateSuppressed);
        //change earnings amount
        viewModel.getPayout().observe(this, this::updateEarnings);
        //change referral bonus amount
        viewModel.getAmount().observe(this, this::updateReferralBonus);
        //change referral cap amount
        viewModel.getPending().observe(this, this::updateReferralCap);
        //change availability status
        viewModel.getAvailability().observe(this, this::onAvailabilityChanged);
    }

    // Turn on or off page content
    private void updateContentVisibility(final Boolean available) {
        // A null value counts as unavailable, so the unavailable message shows until success is
        // reported as true.
        if (available != null && available) {
            content.setVisibility(View.VISIBLE);
            txtReferFriendsUnavailable.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.GONE);
            txtReferFriendsUnavailable.setVisibility(View.VISIBLE);
        }
    }

    // update referral adapter
    private void updateReferrals(final List referralList) {
        // A null or empty list hides the title and the list. A non-empty list shows them again.
        if (referralList != null && referralList.size() > 0) {
            txtReferralTitle.setVisibility(View.VISIBLE);
            referrals.setVisibility(View.VISIBLE);
            // The list is replaced only when non-empty. An empty update hides the list but leaves
            // the old items in the adapter.
            referralAdapter.setReferrals(referralList);
            // Redraws the whole list, because the adapter is not told which rows changed.
            referralAdapter.notifyDataSetChanged();
        } else {
            txtReferralTitle.setVisibility(View.GONE);
            referrals.setVisibility(View.GONE);
        }
    }

    // change percent sign
    private void updateSharePercent(final Integer percentage) {
        if (percentage != null) {
            // The adapter also receives the percentage, and the full redraw shows it in every row.
            referralAdapter.setPercent(percentage);
            referralAdapter.notifyDataSetChanged();
            // Formats with the device locale, so the digits follow the user's locale.
            txtSharePercent.setText(String.format(Locale.getDefault(), "%d", percentage));
            final String new_sign = getString(R.string.sign_percent);
            final SpannableString span = new SpannableString(new_sign);
            // Raises only the last character of the sign string into superscript.
            span.setSpan(new SuperscriptSpan(), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txtPercent.setText(span);
        }
    }

    // loading indicator
    private void updateAvailable(final Boolean loading) {
        // Null is treated as not loading and hides the indicator.
        if (loading != null && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    // update refer friends view
    private void updateSuppressed(final Boolean suppressed) {
        if (suppressed != null) {
            referFriends.setSuppressed(suppressed);
            // Stored before the re-layout, because applyAvailabilityViews reads the field, not
            // this argument.
            this.suppressed = suppressed;
            applyAvailabilityViews();
        }
    }

    // update earnings
    private void updateEarnings(final Double payout) {
        if (payout != null) {
            final String amount = CurrencyFormatter.formatAmount(payout);
            final String earnings_message = getString(R.string.referral_earnings, amount);
            final SpannableString span = new SpannableString(earnings_message);
            // Bolds and doubles the size of the last amount.length() characters. That covers the
            // amount only when the formatted message ends with it. For a 20-character message with
            // a 5-character amount, the spans cover positions 15 to 20.
            final int begin_pos = earnings_message.length() - amount.length();
            span.setSpan(new RelativeSizeSpan(2.0f), begin_pos, earnings_message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), begin_pos, earnings_message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txtEarnings.setText(span);
        }
    }

    // update referral bonus
    private void updateReferralBonus(final Double bonus) {
        if (bonus != null) {
            final String amount = CurrencyFormatter.formatAmount(bonus);
            final String referralBonus = getString(R.string.referral_bonus, amount);
            final SpannableString span = new SpannableString(referralBonus);
            // Shrinks only the first character to 85 percent.
            span.setSpan(new RelativeSizeSpan(0.85f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txtReferralBonus.setText(span);
            // The adapter gets the raw bonus value, not the formatted text.
            referralAdapter.setBonusAmount(bonus);
        }
    }

    // update referral cap
    private void updateReferralCap(final Integer cap) {
        if (cap != null) {
            // A cap of 0 uses its own message instead of showing the number.
            if (cap != 0) {
                txtReferralCap.setText(getString(R.string.referral_cap, cap.toString()));
            } else {
                txtReferralCap.setText(getString(R.string.referral_cap_zero));
            }
        }
    }

    // manage availability views
    private void onAvailabilityChanged(final BonusDisplayMode availability) {
        // Saved so that later passes triggered by updateSuppressed reapply the same mode.
        this.availability = availability;
        referralAdapter.setAvailability(availability);
        applyAvailabilityViews();
    }

    private void applyAvailabilityViews() {
        // Every view is reset to visible first. Views hidden by an earlier mode come back before
        // the current mode and the suppressed flag hide what they need.
        txtReferralCap.setVisibility(View.VISIBLE);
        txtReferralBonus.setVisibility(View.VISIBLE);
        txtShareHighlight.setVisibility(View.VISIBLE);
        txtSharePercent.setVisibility(View.VISIBLE);
        txtPercent.setVisibility(View.VISIBLE);
        txtShareDescription.setVisibility(View.VISIBLE);
        txtCalculator.setVisibility(View.VISIBLE);
        // RESTRICTED hides no views itself, and FULL_AVAILABILITY matches no case, so every view
        // stays visible for it.
        switch (availability) {
            case FULL_AVAILABILITY_UNCAPPED:
                txtReferralCap.setVisibility(View.VISIBLE);
                break;
            case ONLY_REFERRAL_SHARING:
                txtReferralBonus.setVisibility(View.GONE);
                txtReferralCap.setVisibility(View.GONE);
                txtShareHighlight.setText(R.string.earn);
                break;
            case ONLY_BONUS_AMOUNT:
                txtShareHighlight.setVisibility(View.GONE);
                txtSharePercent.setVisibility(View.GONE);
                txtPercent.setVisibility(View.GONE);
                txtShareDescription.setVisibility(View.GONE);
                break;
            // The non-cancelable message is shown once until it is closed, including passes
            // triggered by updateSuppressed. Closing the message calls onRestrictedDialogClosed.
            case RESTRICTED:
                if (restrictedDialogShown) {
                    break;
                }
                restrictedDialogShown = true;
                final Bundle bundle = new Bundle();
                bundle.putString("dialog_title", "");
                bundle.putString("dialog_message",getString(R.string.refer_friend_restricted_error));
                final MessageDialogFragment dialog =MessageDialogFragment.newInstance(
                        bundle,this::onRestrictedDialogClosed);
                // setCancelable(false) blocks dismissal by the back button or an outside touch, so
                // the message is closed only through its own action and callback.
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(),MessageDialogFragment.TAG);
                break;
        }

        // Applied after the mode switch, so suppression overrides whatever the mode made visible.
        if (suppressed) {
            txtReferralCap.setVisibility(View.GONE);
            txtReferralBonus.setVisibility(View.GONE);
            txtShareHighlight.setVisibility(View.GONE);
            txtSharePercent.setVisibility(View.GONE);
            txtPercent.setVisibility(View.GONE);
            txtShareDescription.setVisibility(View.GONE);
            txtCalculator.setVisibility(View.GONE);
        }
    }

    /**
     * This runs when the restricted message is closed. It navigates to the route built by
     * ReferFriendsTab from the shared preferences.
     */
    private void onRestrictedDialogClosed(final int finish){
        // Cleared before navigating, so a later RESTRICTED pass can show the message again.
        restrictedDialogShown = false;
        BusProvider.getInstance()
                .showFragment(new ReferFriendsTab()
                                .createFragment(getSharedPreferences(),
                                        null,
                                        null),
                        true,
                        true,
                        false);
    }

    @Override
    public String getTitle() {
        // Reads the title through the application instance, not the fragment's own context.
        return InboxDollarsApplication.getInstance().getString(R.string.refer);
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        return false;
    }

    @Override
    public int getScreenId() {
        // Passed to the ViewModel factory in initViews.
        return 36;
    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.refer_friend_analytics_page);
    }

    @Override
    public String getPageTag() {
        return TAG;
    }

    /**
     * Display calculator dialog
     */
    @OnClick(R.id.txt_calculator)
    public void onCalculatorClicked() {
        try {
            // getValue returns null until a LiveData has a value. Unboxing that null throws, the
            // catch swallows the exception and no dialog opens.
            final double amount = viewModel.getAmount().getValue();
            final int pending = viewModel.getPending().getValue();
            final int limit = viewModel.getLimit().getValue();
            final int remaining = viewModel.getRemaining().getValue();
            final BonusDisplayMode availability = viewModel.getAvailability().getValue();
            // Argument mapping: pending fills the bonusCap slot, limit the bonusCount slot and
            // remaining the earningsPercent slot.
            final CalculatorDialog dialog = CalculatorDialog.newInstance(amount, pending, limit, remaining, availability);
            dialog.show(getFragmentManager(), CalculatorDialog.TAG);
        } catch (Exception e) {
            //ignore missing values
        }
    }
}
