/*
 * Binds the Learn and Earn screen for ButterKnife: bind finds the popup container and close icon,
 * stores them in the target's fields and attaches debounced click listeners calling closePopUp and
 * handleWindowClick; unbind clears both fields.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class LearnAndEarnActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_learn_earn_container, "field 'mFlPopUp'");
    target.mFlPopUp = finder.castView(view, R.id.fl_learn_earn_container, "field 'mFlPopUp'");
    view = finder.findRequiredView(source, R.id.iv_le_close, "field 'mIvClose' and method 'closePopUp'");
    target.mIvClose = finder.castView(view, R.id.iv_le_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closePopUp();
      }
    });
    // A click on the window's content root that no child consumes dismisses the screen.
    view = finder.findRequiredView(source, android.R.id.content, "method 'handleWindowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleWindowClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFlPopUp = null;
    target.mIvClose = null;
  }
}
