/*
 * Binds the reward text view into the winning fragment and gives the choose-reward button a
 * debounced click handler that calls chooseYourReward. unbind clears only the text view, because
 * the button is never stored.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class PostSignupWinningFragment$$ViewBinder<T extends PostSignupWinningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_reward, "field 'txtReward'");
    // castView throws if the view found is not a TextView.
    target.txtReward = finder.castView(view, R.id.txt_reward, "field 'txtReward'");
    view = finder.findRequiredView(source, R.id.btn_choose_your_reward, "method 'chooseYourReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseYourReward();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtReward = null;
  }
}
