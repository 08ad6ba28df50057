/*
 * Connects an EarningsHeader to its views: the header container and four counter text views are
 * found, cast and stored, the surveys item and its separator are stored as plain views, and four
 * items get click listeners that call the header's navigation handlers. unbind clears the stored
 * views only.
 */
package com.lanletix.android.inboxdollars.ui.headers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class EarningsHeader$$ViewBinder<T extends EarningsHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws when its id is absent, so the inflated header layout must contain every
    // one of these ids, including the surveys item that EarningsHeader later hides.
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.header, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_current_earnings, "field 'tvCurrentEarnings'");
    target.tvCurrentEarnings = finder.castView(view, R.id.tv_current_earnings, "field 'tvCurrentEarnings'");
    view = finder.findRequiredView(source, R.id.tv_current_sweeps, "field 'tvCurrentSweeps'");
    target.tvCurrentSweeps = finder.castView(view, R.id.tv_current_sweeps, "field 'tvCurrentSweeps'");
    view = finder.findRequiredView(source, R.id.tv_current_mail, "field 'tvCurrentPaidMail'");
    target.tvCurrentPaidMail = finder.castView(view, R.id.tv_current_mail, "field 'tvCurrentPaidMail'");
    view = finder.findRequiredView(source, R.id.tv_current_surveys, "field 'tvCurrentSurveys'");
    target.tvCurrentSurveys = finder.castView(view, R.id.tv_current_surveys, "field 'tvCurrentSurveys'");
    // The surveys item is both kept as a field and wired to onSurveysClicked through the same
    // view.
    view = finder.findRequiredView(source, R.id.header_item_surveys, "field 'llItemSurveys' and method 'onSurveysClicked'");
    target.llItemSurveys = view;
    // The debouncing listener drops a second tap that comes before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurveysClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.separator_surveys, "field 'separator'");
    target.separator = view;
    // The earnings, sweeps and paid email items are only looked up for their listeners; no field
    // keeps them.
    view = finder.findRequiredView(source, R.id.header_item_earnings, "method 'onEarningsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarningsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.header_item_sweeps, "method 'onSweepsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSweepsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.header_item_paidemail, "method 'onPaidEmailsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaidEmailsClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llHeaderView = null;
    target.tvCurrentEarnings = null;
    target.tvCurrentSweeps = null;
    target.tvCurrentPaidMail = null;
    target.tvCurrentSurveys = null;
    target.llItemSurveys = null;
    target.separator = null;
  }
}
