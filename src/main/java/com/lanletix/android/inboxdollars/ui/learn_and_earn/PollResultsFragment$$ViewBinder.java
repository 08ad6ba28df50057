/*
 * Binds the three views of the poll results layout into PollResultsFragment's fields, casting each
 * one to its field type. It also gives the more-surveys container a debouncing click listener that
 * calls sendToSurveys. unbind nulls only the three fields and leaves the listener on its view.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Bindings for {@link PollResultsFragment} class.
 */
@SuppressWarnings("unchecked")
public class PollResultsFragment$$ViewBinder<T extends PollResultsFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mTvFollowupType =
			finder.castView(finder.findRequiredView(source, R.id.tv_followup_type, "field 'mTvFollowupType'"), R.id.tv_followup_type, "field 'mTvFollowupType'");
		target.mTvStatsQuestion =
			finder.castView(finder.findRequiredView(source, R.id.tv_le_stats_question, "field 'mTvStatsQuestion'"), R.id.tv_le_stats_question, "field 'mTvStatsQuestion'");
		target.mRwStats =
			finder.castView(finder.findRequiredView(source, R.id.rw_stats, "field 'mRwStats'"), R.id.rw_stats, "field 'mRwStats'");
		View view;
		// The container is not kept in a field; if ll_more_surveys is missing, bind fails with
		// this description.
		view = finder.findRequiredView(source, R.id.ll_more_surveys, "method 'sendToSurveys'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.sendToSurveys();
			}
		});
	}

	public void unbind(T target) {
		target.mTvFollowupType = null;
		target.mTvStatsQuestion = null;
		target.mRwStats = null;
	}
}
