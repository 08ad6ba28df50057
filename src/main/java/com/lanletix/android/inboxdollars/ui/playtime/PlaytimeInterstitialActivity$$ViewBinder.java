/*
 * Hooks the interstitial's play and no buttons to the activity. bind finds each required view by
 * id and gives it a debouncing click listener that calls onPlayClicked or onNoClicked. No fields
 * are assigned, so unbind has nothing to clear.
 */
package com.lanletix.android.inboxdollars.ui.playtime;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class PlaytimeInterstitialActivity$$ViewBinder<T extends PlaytimeInterstitialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_play, "method 'onPlayClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no, "method 'onNoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
  }
}
