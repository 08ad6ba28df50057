/*
 * Connects the views of an earnings tracker fragment's inflated layout to that fragment's fields
 * and click handlers, in the ButterKnife ViewBinder form. bind looks up each view by resource id
 * through the Finder. It casts the view to the field's type wherever the field is narrower than
 * View. It also attaches debounced click listeners that call the fragment's handler methods.
 * unbind later clears the view fields again, so bind has to run before the fragment reads any of
 * them.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * T is bounded by the fragment type so the binder can assign its package-private fields directly.
 */
public class EarningsTrackerFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.earnings.EarningsTrackerFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is absent from the layout. The
   * quoted description names the field or method that needed it, for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.current_earnings_list, "field 'currentEarningsCategories'");
    target.currentEarningsCategories = finder.castView(view, R.id.current_earnings_list, "field 'currentEarningsCategories'");
    view = finder.findRequiredView(source, R.id.rw_pending_earnings, "field 'pendingEarningsList'");
    target.pendingEarningsList = finder.castView(view, R.id.rw_pending_earnings, "field 'pendingEarningsList'");
    view = finder.findRequiredView(source, R.id.grp_earnings_tracker, "field 'grpEarningsTracker'");
    target.grpEarningsTracker = view;
    view = finder.findRequiredView(source, R.id.grp_earnings_list, "field 'grpEarningsList'");
    target.grpEarningsList = view;
    // One lookup serves both a field and a click handler, so the same view is cast for the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.btn_earnings_tracker, "field 'btnEarningsTracker' and method 'changeTrackedEarningsVisibility'");
    target.btnEarningsTracker = finder.castView(view, R.id.btn_earnings_tracker, "field 'btnEarningsTracker'");
    // DebouncingOnClickListener ignores a rapid repeat click, so the toggle is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changeTrackedEarningsVisibility();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner, "field 'spCategories'");
    target.spCategories = finder.castView(view, R.id.spinner, "field 'spCategories'");
    // Three ids (this one, the payment options button and the initial payment options button) all
    // route to onPaymentOptionsClicked.
    view = finder.findRequiredView(source, R.id.btn_amounts_request_payment, "field 'btnRequestPayment' and method 'onPaymentOptionsClicked'");
    target.btnRequestPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onPaymentOptionsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_amounts_payment_options, "field 'btnPaymentOptions' and method 'onPaymentOptionsClicked'");
    target.btnPaymentOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onPaymentOptionsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.earnings_pie_chart, "field 'earningsPieChart'");
    target.earningsPieChart = finder.castView(view, R.id.earnings_pie_chart, "field 'earningsPieChart'");
    view = finder.findRequiredView(source, R.id.tv_chart_total, "field 'tvChartTotal'");
    target.tvChartTotal = finder.castView(view, R.id.tv_chart_total, "field 'tvChartTotal'");
    view = finder.findRequiredView(source, R.id.tv_tracked_earnings, "field 'tvTrackedEarnings'");
    target.tvTrackedEarnings = finder.castView(view, R.id.tv_tracked_earnings, "field 'tvTrackedEarnings'");
    view = finder.findRequiredView(source, R.id.tv_available_earnings, "field 'tvAvailableEarnings'");
    target.tvAvailableEarnings = finder.castView(view, R.id.tv_available_earnings, "field 'tvAvailableEarnings'");
    // Views bound only for a method have no field, so nothing is cast here and unbind does not
    // clear them.
    view = finder.findRequiredView(source, R.id.btn_take_survey, "method 'onTakeSurveyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onTakeSurveyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_initial_payment_options, "method 'onPaymentOptionsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onPaymentOptionsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.grp_tracked_earnings, "method 'showTrackedEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.showTrackedEarnings();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.switcher = null;
    target.currentEarningsCategories = null;
    target.pendingEarningsList = null;
    target.grpEarningsTracker = null;
    target.grpEarningsList = null;
    target.btnEarningsTracker = null;
    target.spCategories = null;
    target.btnRequestPayment = null;
    target.btnPaymentOptions = null;
    target.earningsPieChart = null;
    target.tvChartTotal = null;
    target.tvTrackedEarnings = null;
    target.tvAvailableEarnings = null;
  }
}
