/*
 * Wires a direct-offer row into its holder. It copies eight views out of the row and hooks two of
 * them to holder methods: the info group calls seeEarningDetails and the details group calls
 * goToSupportPage. unbind clears the eight fields.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class EarningsTrackerAdapter$DirectOfferViewHolder$$ViewBinder<T extends EarningsTrackerAdapter.DirectOfferViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the click listeners below capture them. Each
   * findRequiredView throws with its quoted description if the id is missing, so the layout must
   * hold all eight ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.tv_earning_name, "field 'tvEarningName'");
    target.tvEarningName = finder.castView(view, R.id.tv_earning_name, "field 'tvEarningName'");
    view = finder.findRequiredView(source, R.id.tv_earning_amount, "field 'tvEarningAmount'");
    target.tvEarningAmount = finder.castView(view, R.id.tv_earning_amount, "field 'tvEarningAmount'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.iv_expand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.grp_earning_info, "field 'grpInfo' and method 'seeEarningDetails'");
    target.grpInfo = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap toggles the details only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.seeEarningDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.grp_earning_details, "field 'grpDetails' and method 'goToSupportPage'");
    target.grpDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToSupportPage();
      }
    });
    // This lookup comes last, so a missing id here throws after the earlier fields and both
    // listeners are already set.
    view = finder.findRequiredView(source, R.id.tv_pending_earning_time, "field 'tvPendingEarningTime'");
    target.tvPendingEarningTime = finder.castView(view, R.id.tv_pending_earning_time, "field 'tvPendingEarningTime'");
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvNew = null;
    target.tvEarningName = null;
    target.tvEarningAmount = null;
    target.ivExpand = null;
    target.ivInfo = null;
    target.grpInfo = null;
    target.grpDetails = null;
    target.tvPendingEarningTime = null;
  }
}
