/*
 * Attaches a poll-stat row's progress bar, answer text and percent text to its holder. bind looks
 * up each required view by id and stores it in pbStat, tvAnswer and tvStatPercent, and unbind
 * nulls all three fields so the holder no longer keeps the row's views.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class PollStatsAdapter$StatsAdapterViewHolder$$ViewBinder<T extends PollStatsAdapter.StatsAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is missing, lookup fails here and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.pb_stat, "field 'pbStat'");
    target.pbStat = finder.castView(view, R.id.pb_stat, "field 'pbStat'");
    view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer_name, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.tv_stat_percent, "field 'tvStatPercent'");
    target.tvStatPercent = finder.castView(view, R.id.tv_stat_percent, "field 'tvStatPercent'");
  }

  @Override
  public void unbind(T target) {
    target.pbStat = null;
    target.tvAnswer = null;
    target.tvStatPercent = null;
  }
}
