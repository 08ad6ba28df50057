/*
 * Connects the views of an inflated surveys layout to the matching fields of a SurveysFragment and
 * detaches them again. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target. unbind sets those same seven fields back to null, so the fragment no
 * longer holds views after teardown.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class SurveysFragment$$ViewBinder<T extends SurveysFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.lv_native_surveys, "field 'rvSurveys'");
    target.rvSurveys = finder.castView(view, R.id.lv_native_surveys, "field 'rvSurveys'");
    view = finder.findRequiredView(source, R.id.btn_spins_available, "field 'spinsButton'");
    target.spinsButton = finder.castView(view, R.id.btn_spins_available, "field 'spinsButton'");
    view = finder.findRequiredView(source, R.id.ll_spins_container, "field 'llSpinsContainer'");
    target.llSpinsContainer = finder.castView(view, R.id.ll_spins_container, "field 'llSpinsContainer'");
    view = finder.findRequiredView(source, R.id.tv_no_surveys, "field 'tvNoSurveys'");
    target.tvNoSurveys = view;
    // Only the title lookup is optional, so txtGpsTitle stays null when the layout lacks that id.
    // Every other lookup is required and fails with the quoted field name when its id is missing.
    view = finder.findOptionalView(source, R.id.txt_gps_title, null);
    target.txtGpsTitle = finder.castView(view, R.id.txt_gps_title, "field 'txtGpsTitle'");
    view = finder.findRequiredView(source, R.id.btn_complete_gps_now, "method 'goToProfileSurvey'");
    target.btnCompleteGpsNow = finder.castView(view, R.id.btn_complete_gps_now, "field 'btnCompleteGpsNow'");
    // The debouncing listener sends taps on the complete-now button to goToProfileSurvey on the
    // same target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToProfileSurvey();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.switcher = null;
    target.rvSurveys = null;
    target.spinsButton = null;
    target.llSpinsContainer = null;
    target.tvNoSurveys = null;
    target.txtGpsTitle = null;
    target.btnCompleteGpsNow = null;
  }
}
