/*
 * Binds the six text views of the account activation layout into the fragment's fields and clears
 * them again. bind looks up each id in source through the finder, which fails with the quoted
 * field description if a view is missing. It then casts the view to the field's declared type.
 * unbind sets the same six fields back to null, so the fragment keeps no views once they are gone.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class AccountActivationFragment$$ViewBinder<T extends AccountActivationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast pair must name the same id; the description string only shows up in the
    // error raised when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_having_trouble, "field 'tvHavingTrouble'");
    target.tvHavingTrouble = finder.castView(view, R.id.tv_having_trouble, "field 'tvHavingTrouble'");
    view = finder.findRequiredView(source, R.id.tv_having_trouble_info, "field 'tvHavingTroubleInfo'");
    target.tvHavingTroubleInfo = finder.castView(view, R.id.tv_having_trouble_info, "field 'tvHavingTroubleInfo'");
    view = finder.findRequiredView(source, R.id.tv_lost_activation_email, "field 'tvLostEmail'");
    target.tvLostEmail = finder.castView(view, R.id.tv_lost_activation_email, "field 'tvLostEmail'");
    view = finder.findRequiredView(source, R.id.tv_email_info, "field 'tvEmailInfo'");
    target.tvEmailInfo = finder.castView(view, R.id.tv_email_info, "field 'tvEmailInfo'");
    view = finder.findRequiredView(source, R.id.tv_send_new_email, "field 'tvBtnSendNewEmail'");
    target.tvBtnSendNewEmail = finder.castView(view, R.id.tv_send_new_email, "field 'tvBtnSendNewEmail'");
    view = finder.findRequiredView(source, R.id.tv_activate_account_info, "field 'tvActivateAccountInfo'");
    target.tvActivateAccountInfo = finder.castView(view, R.id.tv_activate_account_info, "field 'tvActivateAccountInfo'");
  }

  @Override public void unbind(T target) {
    target.tvHavingTrouble = null;
    target.tvHavingTroubleInfo = null;
    target.tvLostEmail = null;
    target.tvEmailInfo = null;
    target.tvBtnSendNewEmail = null;
    target.tvActivateAccountInfo = null;
  }
}
