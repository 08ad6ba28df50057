/*
 * Connects the sweeps header's view holder to its layout. bind looks up four required views by id:
 * the current total and the rewards center, weekly sweeps and more-info labels. It casts each view
 * to its field's type, and unbind clears all four.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class SecondSweepsAdapter$HeaderItemViewHolder$$ViewBinder<T extends com.lanletix.android.inboxdollars.adapters.SecondSweepsAdapter.HeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name in the message; a view
    // of the wrong type fails in castView.
    view = finder.findRequiredView(source, R.id.tv_current_sweeps, "field 'tvCurrentSweeps'");
    target.tvCurrentSweeps = finder.castView(view, R.id.tv_current_sweeps, "field 'tvCurrentSweeps'");
    view = finder.findRequiredView(source, R.id.tv_rewards_center, "field 'tvRewardsCenter'");
    target.tvRewardsCenter = finder.castView(view, R.id.tv_rewards_center, "field 'tvRewardsCenter'");
    view = finder.findRequiredView(source, R.id.tv_weekly_sweeps, "field 'tvWeeklySweeps'");
    target.tvWeeklySweeps = finder.castView(view, R.id.tv_weekly_sweeps, "field 'tvWeeklySweeps'");
    view = finder.findRequiredView(source, R.id.tv_sweeps_more_info, "field 'tvMoreInfo'");
    target.tvMoreInfo = finder.castView(view, R.id.tv_sweeps_more_info, "field 'tvMoreInfo'");
  }

  @Override public void unbind(T target) {
    target.tvCurrentSweeps = null;
    target.tvRewardsCenter = null;
    target.tvWeeklySweeps = null;
    target.tvMoreInfo = null;
  }
}
