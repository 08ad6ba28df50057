/*
 * Fills the fragment's pager, progress bar and content frame fields from the inflated layout, each
 * looked up by resource id through ButterKnife's Finder, which fails when a required view is
 * missing. unbind nulls the same three fields, so the fragment keeps no view references after its
 * view is gone.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

/**
 * <p>
 * Class that makes it easy to bind the user interface widgets with their corresponding fields in
 * the {@link SurveyQuestionsFragment} class
 *
 */
public class SurveyQuestionsFragment$$ViewBinder<T extends SurveyQuestionsFragment> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPager = (ViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field "
                        + "'mPager'");
        target.mProgressBar = (View) finder.findRequiredView(source, R.id.progress_bar,
                "field 'mProgressBar'");
        target.fLayout = (FrameLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.content_frame, "field 'fLayout'"), R.id
                        .content_frame, "field 'fLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mPager = null;
        target.mProgressBar = null;
        target.fLayout = null;
    }
}
