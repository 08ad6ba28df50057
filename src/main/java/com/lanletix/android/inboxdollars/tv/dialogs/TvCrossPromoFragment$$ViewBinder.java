/*
 * Wires the cross-promo dialog's views to its fields and click handlers. bind looks up each
 * required view in source by ID, stores four of them as fields, and attaches debounced click
 * listeners that call closePopUp and onCompleteSurveyClicked; unbind nulls the four fields again.
 */
package com.lanletix.android.inboxdollars.tv.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class TvCrossPromoFragment$$ViewBinder<T extends TvCrossPromoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grp_survey_promo, "field 'grpSurveyPromo'");
    target.grpSurveyPromo = view;
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.tv_get_double_xp, "field 'tvGetDoubleXP'");
    target.tvGetDoubleXP = finder.castView(view, R.id.tv_get_double_xp, "field 'tvGetDoubleXP'");
    view = finder.findRequiredView(source, R.id.tv_completed_all_videos, "field 'tvCompletedAllVideos'");
    target.tvCompletedAllVideos = finder.castView(view, R.id.tv_completed_all_videos, "field 'tvCompletedAllVideos'");
    // The close icon is not kept as a field; only its click listener holds a reference to target.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'closePopUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopUp();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complete_survey, "method 'onCompleteSurveyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteSurveyClicked(v);
      }
    });
  }

  /**
   * Clears only the field references; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.grpSurveyPromo = null;
    target.tvGet = null;
    target.tvGetDoubleXP = null;
    target.tvCompletedAllVideos = null;
  }
}
