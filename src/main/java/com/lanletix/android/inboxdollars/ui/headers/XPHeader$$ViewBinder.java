/*
 * Binds the XP header's container and progress bar into fields, and wires debounced click handlers
 * on the progress bar and the info button to the header's methods. unbind clears only the two
 * fields.
 */
package com.lanletix.android.inboxdollars.ui.headers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class XPHeader$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.headers.XPHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'llHeaderView'");
    target.llHeaderView = finder.castView(view, R.id.header, "field 'llHeaderView'");
    // The progress bar is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.multi_tier_progress_view, "field 'progressView' and method 'onProgressClicked'");
    target.progressView = finder.castView(view, R.id.multi_tier_progress_view, "field 'progressView'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, which keeps a double tap from navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onProgressClicked(clickedView);
      }
    });
    // btn_info is never stored in a field; it only receives the click listener.
    view = finder.findRequiredView(source, R.id.btn_info, "method 'onInfoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onInfoClicked(clickedView);
      }
    });
  }

  /**
   * The click listeners stay set on the views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.llHeaderView = null;
    target.progressView = null;
  }
}
