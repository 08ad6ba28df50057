/*
 * Connects the coupons fragment's layout to its fields and click handler. bind looks up both
 * description TextViews by id, failing if either is missing, and casts each into the matching
 * field on the target. It also attaches a debounced click listener to the print button that calls
 * printNow. unbind nulls only the two TextView fields, because the button is never stored in a
 * field.
 */
package com.lanletix.android.inboxdollars.ui.coupons;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class CouponsFragment$$ViewBinder<T extends CouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_earning_description, "field 'tvEarningDescription'");
    target.tvEarningDescription = finder.castView(view, R.id.tv_earning_description, "field 'tvEarningDescription'");
    view = finder.findRequiredView(source, R.id.tv_coupons_description, "field 'tvCouponsDescription'");
    target.tvCouponsDescription = finder.castView(view, R.id.tv_coupons_description, "field 'tvCouponsDescription'");
    view = finder.findRequiredView(source, R.id.btn_print_now, "method 'printNow'");
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current click
    // has been dispatched, so a quick double tap runs printNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printNow();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvEarningDescription = null;
    target.tvCouponsDescription = null;
  }
}
