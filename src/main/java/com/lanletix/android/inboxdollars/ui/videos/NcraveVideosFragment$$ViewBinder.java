/*
 * Connects the fragment's layout to its code: bind finds the required description text view and
 * stores it on the target, then makes the get-started button call requestAd through a debouncing
 * click listener. unbind clears only the stored text view reference; the click listener is left on
 * the button.
 */
package com.lanletix.android.inboxdollars.ui.videos;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class NcraveVideosFragment$$ViewBinder<T extends NcraveVideosFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txt_description, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.btn_get_started, "method 'requestAd'");
    // The debouncing listener drops clicks that arrive right after one it has just handled, so
    // quick double taps do not request two ads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestAd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtDescription = null;
  }
}
