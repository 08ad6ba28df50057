/*
 * Shows a referral earnings calculator in a dialog: the user types a friend's earnings and sees
 * the resulting payout. newInstance packs the bonus figures and a BonusDisplayMode into the
 * arguments. onCreateDialogView binds the views, reads those arguments, hides the views the mode
 * does not use and draws the initial figures. After that, every edit of the earnings field runs
 * through afterTextChanged into updateEarnings, which combines the bonus and the shared percentage
 * as the mode requires. loadArguments must run before any use of availability, because both
 * switches read it.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseAlertDialogFragment;
import unnamed.BonusDisplayMode;
import unnamed.CurrencyFormatter;
import unnamed.MoneyInputFilter;

/**
 * Display calculation dialog with customized view
 */
public class CalculatorDialog extends BaseAlertDialogFragment implements TextWatcher {
    /**
     * These keys are shared by newInstance and loadArguments, so a value written under one key
     * must be read back under the same key.
     */
    private static final String BONUS_CAP_KEY = "bonus_cap";
    private static final String BONUS_COUNT_KEY = "bonus_count";
    private static final String BONUS_AMOUNT_KEY = "bonus_amount";
    private static final String EARNINGS_PERCENT_KEY = "earnings_percent";
    private static final String STATE_KEY = "state";
    private static final String PLUS_SIGN = "+";
    private static final String EMPTY_TEXT = "";
    private static final String ZERO_TEXT = "0.0";
    /**
     * Friend earnings up to this amount give no share; only the excess is multiplied by the
     * percentage.
     */
    private static final double FRIEND_EARNINGS_THRESHOLD = 5.0D;

    public static final String TAG = CalculatorDialog.class.getCanonicalName();

    @Bind(R.id.txt_label_referral_bonus_count)
    TextView txtLabelReferralBonusCount;
    @Bind(R.id.txt_label_referral_bonus_cap)
    TextView txtLabelReferralBonusCap;
    @Bind(R.id.txt_value_referral_bonus_amount)
    TextView txtValueReferralBonusAmount;
    @Bind(R.id.txt_value_you_earn)
    TextView txtValueYouEarn;
    @Bind(R.id.txt_value_earnings_calculation)
    TextView txtValueEarningsCalculation;
    @Bind(R.id.txt_value_bonus_calculation)
    TextView txtValueBonusCalculation;
    @Bind(R.id.txt_value_friend_earnings)
    EditText txtValueFriendEarnings;

    private double bonusAmount;
    private int bonusCount;
    private int bonusCap;
    private int earningsPercent;
    /**
     * Put in front of the bonus in the calculation text. onCreateDialogView clears it for
     * ONLY_BONUS_AMOUNT.
     */
    private String bonusSign = PLUS_SIGN;
    private BonusDisplayMode availability;

    /**
     * @param bonusAmount    referral bonus
     * @param bonusCap       referral cap
     * @param bonusCount     referral bonus count
     * @param earningsPercent referral percent
     * @param availability   availability
     * @return CalculatorDialog instance
     */
    public static CalculatorDialog newInstance(final double bonusAmount,
                                               final int bonusCap,
                                               final int bonusCount,
                                               final int earningsPercent,
                                               final BonusDisplayMode availability) {
        final CalculatorDialog dialog = new CalculatorDialog();
        final Bundle bundle = new Bundle();
        bundle.putDouble(BONUS_AMOUNT_KEY, bonusAmount);
        bundle.putInt(BONUS_CAP_KEY, bonusCap);
        bundle.putInt(BONUS_COUNT_KEY, bonusCount);
        bundle.putInt(EARNINGS_PERCENT_KEY, earningsPercent);
        // The mode is stored by its enum name and restored with valueOf, so renaming a constant
        // makes existing arguments fail to load.
        bundle.putString(STATE_KEY, availability.name());
        dialog.setArguments(bundle);
        return dialog;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        //remove the dimmed background behind the dialog
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onCreateDialogView(final View dialogView, final AlertDialog.Builder builder) {
        // Binding comes first because every later step writes to the bound views. loadArguments
        // must come before the switch, which reads availability.
        ButterKnife.bind(this, dialogView);
        loadArguments();
        // FULL_AVAILABILITY and RESTRICTED match no case here, so every view stays visible for
        // them.
        switch (availability) {
            case ONLY_REFERRAL_SHARING:
                txtLabelReferralBonusCount.setVisibility(View.GONE);
                txtLabelReferralBonusCap.setVisibility(View.GONE);
                txtValueReferralBonusAmount.setVisibility(View.GONE);
                txtValueBonusCalculation.setVisibility(View.GONE);
                break;
            case ONLY_BONUS_AMOUNT:
                txtValueEarningsCalculation.setVisibility(View.GONE);
                bonusSign = EMPTY_TEXT;
                break;
            case FULL_AVAILABILITY_UNCAPPED:
                txtLabelReferralBonusCap.setVisibility(View.GONE);
                break;
        }
        //listen for text changes
        txtValueFriendEarnings.addTextChangedListener(this);
        //keep the existing filters and add the currency filter to them
        final List<InputFilter> filters = new ArrayList<>(Arrays.asList(txtValueFriendEarnings.getFilters()));
        //add the new input filter
        filters.add(new MoneyInputFilter());
        //set the new filters
        txtValueFriendEarnings.setFilters(filters.toArray(new InputFilter[0]));
        //display the cap and it's maximum value
        txtLabelReferralBonusCap.setText(getString(
                R.string.referral_bonus_cap,
                bonusCount,
                bonusCap));
        //display the bonus amount
        txtValueReferralBonusAmount.setText(CurrencyFormatter.formatCurrency(bonusAmount));
        //display the initial bonus calculation
        txtValueBonusCalculation.setText(
                getString(R.string.bonus_calculation, bonusSign, CurrencyFormatter.formatAmount(bonusAmount)).trim());
        // Fills the result views with zero earnings before the user types. Zero is below the 5.0
        // threshold, so there is no shared amount and the total is only whatever bonus the mode
        // includes.
        updateEarnings(ZERO_TEXT);
    }

    // load values
    private void loadArguments() {
        // Without arguments the numeric fields keep their defaults and availability stays null.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            bonusAmount = arguments.getDouble(BONUS_AMOUNT_KEY);
            bonusCap = arguments.getInt(BONUS_CAP_KEY);
            bonusCount = arguments.getInt(BONUS_COUNT_KEY);
            earningsPercent = arguments.getInt(EARNINGS_PERCENT_KEY);
            availability = BonusDisplayMode.valueOf(arguments.getString(STATE_KEY));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone, so the fragment stops referencing
        // destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_calculator;
    }

    @Override
    public boolean hasCustomView() {
        return true;
    }

    @Override
    public void onConfigureDialog(final AlertDialog.Builder builder) {
        builder.setCancelable(true);
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }


    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Runs after every edit, deletions included, and passes the whole current text.
        updateEarnings(s.toString());
    }

    // update friend earnings
    private void updateEarnings(final String text) {
        // Text that is not a number, such as an empty field or a lone dot, throws
        // NumberFormatException. It is ignored, so the previous figures stay on screen.
        try {
            final double earnings = Double.parseDouble(text);
            double amount = 0.0D;
            // Example with bonusAmount 5.0, earningsPercent 10 and earnings 25.0:
            // ONLY_REFERRAL_SHARING gives 2.0, FULL_AVAILABILITY and FULL_AVAILABILITY_UNCAPPED
            // give 7.0, and ONLY_BONUS_AMOUNT gives 5.0. Any other mode leaves amount at 0.0.
            switch (availability) {
                case ONLY_REFERRAL_SHARING:
                    amount = calculateFriendEarnings(earnings);
                    break;
                case FULL_AVAILABILITY_UNCAPPED:
                    amount = bonusAmount + calculateFriendEarnings(earnings);
                    break;
                case ONLY_BONUS_AMOUNT:
                    amount = bonusAmount;
                    break;
                case FULL_AVAILABILITY:
                    amount = bonusAmount + calculateFriendEarnings(earnings);
                    break;
            }
            txtValueYouEarn.setText(CurrencyFormatter.formatCurrency(amount));
            // The calculation line repeats the typed earnings and the percentage, even in modes
            // where onCreateDialogView hid that view.
            txtValueEarningsCalculation.setText(
                    getString(R.string.earnings_calculation, CurrencyFormatter.formatAmount(earnings), earningsPercent));
        } catch (NumberFormatException e) {
        }
    }

    private double calculateFriendEarnings(final double earnings) {
        // Subtracts the threshold and clamps at zero, so earnings of 3.0 give 0 and earnings of
        // 25.0 give 20.0. The percentage is then applied as a fraction: 20.0 * 10 / 100 = 2.0.
        final double max = Math.max(earnings - FRIEND_EARNINGS_THRESHOLD, 0.0D);
        return max * earningsPercent / 100D;
    }

    /**
     * close dialog
     */
    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        // Reached through the debounced click binding on btn_close.
        dismiss();
    }
}
