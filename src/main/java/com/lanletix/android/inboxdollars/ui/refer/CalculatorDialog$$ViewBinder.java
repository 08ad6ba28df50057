/*
 * Connects CalculatorDialog's views to its fields and its close button to onCloseClicked. bind
 * looks up each id in the source view, casts it to the field's declared type and assigns it.
 * unbind clears the same seven fields, so the dialog stops holding its views once they are
 * destroyed.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class CalculatorDialog$$ViewBinder<T extends CalculatorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent. The
    // layout must therefore contain every id bound here.
    view = finder.findRequiredView(source, R.id.txt_label_referral_bonus_count, "field 'txtLabelReferralBonusCount'");
    // castView casts to the field's type, so txt_value_friend_earnings must be an EditText in the
    // layout, because that field is declared as one.
    target.txtLabelReferralBonusCount = finder.castView(view, R.id.txt_label_referral_bonus_count, "field 'txtLabelReferralBonusCount'");
    view = finder.findRequiredView(source, R.id.txt_label_referral_bonus_cap, "field 'txtLabelReferralBonusCap'");
    target.txtLabelReferralBonusCap = finder.castView(view, R.id.txt_label_referral_bonus_cap, "field 'txtLabelReferralBonusCap'");
    view = finder.findRequiredView(source, R.id.txt_value_referral_bonus_amount, "field 'txtValueReferralBonusAmount'");
    target.txtValueReferralBonusAmount = finder.castView(view, R.id.txt_value_referral_bonus_amount, "field 'txtValueReferralBonusAmount'");
    view = finder.findRequiredView(source, R.id.txt_value_you_earn, "field 'txtValueYouEarn'");
    target.txtValueYouEarn = finder.castView(view, R.id.txt_value_you_earn, "field 'txtValueYouEarn'");
    view = finder.findRequiredView(source, R.id.txt_value_earnings_calculation, "field 'txtValueEarningsCalculation'");
    target.txtValueEarningsCalculation = finder.castView(view, R.id.txt_value_earnings_calculation, "field 'txtValueEarningsCalculation'");
    view = finder.findRequiredView(source, R.id.txt_value_bonus_calculation, "field 'txtValueBonusCalculation'");
    target.txtValueBonusCalculation = finder.castView(view, R.id.txt_value_bonus_calculation, "field 'txtValueBonusCalculation'");
    view = finder.findRequiredView(source, R.id.txt_value_friend_earnings, "field 'txtValueFriendEarnings'");
    target.txtValueFriendEarnings = finder.castView(view, R.id.txt_value_friend_earnings, "field 'txtValueFriendEarnings'");
    // The close button only gets a click listener and is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    // DebouncingOnClickListener ignores taps repeated before the main thread resets it, so a fast
    // double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * Called through ButterKnife.unbind from CalculatorDialog.onDestroyView. The listener on
   * btn_close stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.txtLabelReferralBonusCount = null;
    target.txtLabelReferralBonusCap = null;
    target.txtValueReferralBonusAmount = null;
    target.txtValueYouEarn = null;
    target.txtValueEarningsCalculation = null;
    target.txtValueBonusCalculation = null;
    target.txtValueFriendEarnings = null;
  }
}
