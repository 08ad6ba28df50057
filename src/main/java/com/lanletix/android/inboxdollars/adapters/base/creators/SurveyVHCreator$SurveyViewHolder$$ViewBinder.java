/*
 * Connects a SurveyVHCreator.SurveyViewHolder to the views of one survey row. bind finds each
 * required view by resource id in the source, casts it to the type of the matching holder field
 * and stores it. For the earnings button, the update button and the featured icon it also installs
 * a listener that forwards clicks to the holder's handler methods. unbind clears the same seven
 * fields, so bind must run before the holder reads them.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class SurveyVHCreator$SurveyViewHolder$$ViewBinder<T extends SurveyVHCreator.SurveyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not return null when the id is missing from the source; it fails
        // with the given description, so a layout lacking any of these views stops binding.
        view = finder.findRequiredView(source, R.id.tv_native_survey_name, "field 'tvSurveyName'");
        target.tvSurveyName = finder.castView(view, R.id.tv_native_survey_name, "field 'tvSurveyName'");
        view = finder.findRequiredView(source, R.id.tv_native_survey_descr, "field 'tvSurveyDescr'");
        target.tvSurveyDescr = finder.castView(view, R.id.tv_native_survey_descr, "field 'tvSurveyDescr'");
        view = finder.findRequiredView(source, R.id.tv_survey_time, "field 'tvSurveyTime'");
        target.tvSurveyTime = finder.castView(view, R.id.tv_survey_time, "field 'tvSurveyTime'");
        view = finder.findRequiredView(source, R.id.btn_survey_earn_amount, "field 'btnSurveyEarning' and method 'onEarningsClicked'");
        target.btnSurveyEarning = finder.castView(view, R.id.btn_survey_earn_amount, "field 'btnSurveyEarning'");
        // The debouncing listener drops any further click until the main thread has run the
        // re-enable posted by the first one, so a fast double tap reaches onEarningsClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEarningsClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_survey_update, "field 'btnSurveyUpdate' and method 'onUpdateClicked'");
        target.btnSurveyUpdate = finder.castView(view, R.id.btn_survey_update, "field 'btnSurveyUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_green_checkmark, "field 'ivGreenCheckmark'");
        target.ivGreenCheckmark = finder.castView(view, R.id.iv_green_checkmark, "field 'ivGreenCheckmark'");
        view = finder.findRequiredView(source, R.id.img_featured, "field 'ivFeatured' and method 'onFeaturedIconClick'");
        // ivFeatured is declared as a plain View, so the found view is stored without a cast.
        target.ivFeatured = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeaturedIconClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvSurveyName = null;
        target.tvSurveyDescr = null;
        target.tvSurveyTime = null;
        target.btnSurveyEarning = null;
        target.btnSurveyUpdate = null;
        target.ivGreenCheckmark = null;
        target.ivFeatured = null;
    }
}
