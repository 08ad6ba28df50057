/*
 * Connects the slideshow's first-page fragment to its layout. bind assigns five required view
 * fields on the target, casting only the page indicator, and attaches debouncing click listeners.
 * The close button forwards to onCloseClicked, while both the next button and the slide content
 * forward to onNextClicked. unbind nulls the five fields but leaves the listeners on their views.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SlideshowScreenOneFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.pageIndicator = finder.castView((View) finder.findRequiredView(source, R.id.pagerIndicator, "field 'pageIndicator'"), R.id.pagerIndicator, "field 'pageIndicator'");
    target.grpSlideshowNav = finder.findRequiredView(source, R.id.grp_slideshow_nav, "field 'grpSlideshowNav'");
    target.grpSlideshowNavSurveyFocused = finder.findRequiredView(source, R.id.grp_slideshow_nav_survey_focused, "field 'grpSlideshowNavSurveyFocused'");
    target.txtAmount = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.ivMore = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    View view;
    // A view missing from the layout makes findRequiredView fail, naming the handler method in the
    // quoted description.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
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
    // Tapping anywhere on the slide content advances like the next button, so the whole slide acts
    // as a forward control.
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
    target.pageIndicator = null;
    target.grpSlideshowNav = null;
    target.grpSlideshowNavSurveyFocused = null;
    target.txtAmount = null;
    target.ivMore = null;
  }
}
