/*
 * Wires a multistep-offer row into its holder. Three text views and a details button are copied
 * into fields, and both the button and the info group call seeEarningDetails on click. unbind
 * clears the four fields.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class EarningsTrackerAdapter$MultistepOfferViewHolder$$ViewBinder<T extends EarningsTrackerAdapter.MultistepOfferViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = finder.<RobotoTextView>castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.tv_earning_name, "field 'tvEarningName'");
    target.tvEarningName = finder.<RobotoTextView>castView(view, R.id.tv_earning_name, "field 'tvEarningName'");
    view = finder.findRequiredView(source, R.id.tv_earning_amount, "field 'tvEarningAmount'");
    target.tvEarningAmount = finder.<RobotoTextView>castView(view, R.id.tv_earning_amount, "field 'tvEarningAmount'");
    // The button is both a field and a click target, so the same view gets a cast and a listener.
    view = finder.findRequiredView(source, R.id.btn_earning_details, "field 'btnDetails' and method 'seeEarningDetails'");
    target.btnDetails = finder.<RobotoButton>castView(view, R.id.btn_earning_details, "field 'btnDetails'");
    // A tap calls seeEarningDetails, which opens the multistep details screen for the row's
    // current position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.seeEarningDetails();
      }
    });
    // The info group is looked up only to attach a listener. It has no field, so unbind has
    // nothing to clear for it, and its listener stays on the view.
    view = finder.findRequiredView(source, R.id.grp_earning_info, "method 'seeEarningDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.seeEarningDetails();
      }
    });
  }

  /**
   * Only the four fields are cleared; both click listeners remain attached.
   */
  @Override public void unbind(T target) {
    target.tvNew = null;
    target.tvEarningName = null;
    target.tvEarningAmount = null;
    target.btnDetails = null;
  }
}
