/*
 * Connects the slideshow's third-page fragment to its layout. bind assigns seven required view
 * fields on the target and attaches three debouncing click listeners. The progress view, page
 * indicator and description are cast to their field types, and the other fields stay plain View.
 * Close forwards to onCloseClicked, while next and the slide content both forward to
 * onNextClicked. unbind nulls all seven fields and leaves the listeners attached.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SlideshowScreenThreeFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the MultiTierProgressView field type and reports the
    // quoted field if the class differs.
    target.progressView = finder.castView((View) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'"), R.id.progress_view, "field 'progressView'");
    target.pageIndicator = finder.castView((View) finder.findRequiredView(source, R.id.pagerIndicator, "field 'pageIndicator'"), R.id.pagerIndicator, "field 'pageIndicator'");
    target.txtDescription = finder.castView((View) finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'"), R.id.txt_description, "field 'txtDescription'");
    target.grpSlideshowNav = finder.findRequiredView(source, R.id.grp_slideshow_nav, "field 'grpSlideshowNav'");
    target.grpSlideshowNavSurveyFocused = finder.findRequiredView(source, R.id.grp_slideshow_nav_survey_focused, "field 'grpSlideshowNavSurveyFocused'");
    target.txtAmount = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.ivMore = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a rapid double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onNextClicked();
      }
    });
    // The slide content shares onNextClicked with the next button.
    view = finder.findRequiredView(source, R.id.grp_slide_content, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onNextClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.progressView = null;
    target.pageIndicator = null;
    target.txtDescription = null;
    target.grpSlideshowNav = null;
    target.grpSlideshowNavSurveyFocused = null;
    target.txtAmount = null;
    target.ivMore = null;
  }
}
