/*
 * Binds the divider, the question header, the earn button and the matched-survey text into
 * SurveyFragment's fields, casting each one to its field type. The earn button gets a debouncing
 * listener that calls sendToSurveys. The see-results view gets a listener that calls
 * navigateToStats. unbind nulls the four fields and leaves both listeners attached.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Bindings for {@link SurveyFragment} class.
 */
@SuppressWarnings("unchecked")
public class SurveyFragment$$ViewBinder<T extends SurveyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mDivider =
                finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mQuestionHeader =
                finder.castView(finder.findRequiredView(source, R.id.tv_le_question_header, "field 'mQuestionHeader'"), R.id.tv_le_question_header, "field 'mQuestionHeader'");
        View view;
        // One lookup serves both the field and the click handler, hence the combined description.
        view = finder.findRequiredView(source, R.id.btn_earn, "field 'mBtnEarn' and method 'sendToSurveys'");
        target.mBtnEarn =
                finder.castView(view, R.id.btn_earn, "field 'mBtnEarn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sendToSurveys();
            }
        });
        // The field's type is RobotoTextView, so castView fails if the view in the layout is of a
        // different type.
        target.mTvMatchedASurvey =
                finder.castView(finder.findRequiredView(source, R.id.tv_matched_survey, "field 'mTvMatchedASurvey'"), R.id.tv_matched_survey, "field 'mTvMatchedASurvey'");
        // This view gets a listener only; no field keeps it.
        view = finder.findRequiredView(source, R.id.tv_see_results, "method 'navigateToStats'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.navigateToStats();
            }
        });
    }

    /**
     * The click listeners set in bind stay on their views after this.
     */
    @Override
    public void unbind(T target) {
        target.mDivider = null;
        target.mQuestionHeader = null;
        target.mBtnEarn = null;
        target.mTvMatchedASurvey = null;
    }
}
