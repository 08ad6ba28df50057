/*
 * Connects the slideshow's fourth-page fragment to its layout. bind looks up each id in the source
 * and assigns six view fields on the target, casting where a field has a concrete type. It also
 * attaches debouncing click listeners that forward to the target's close and done handlers. unbind
 * clears the same six fields, and the listeners stay attached to their views.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SlideshowScreenFourFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenFourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Typed fields go through castView, so a view of the wrong class fails with the quoted field
    // description; fields declared as plain View take the findRequiredView result directly.
    target.pageIndicator = finder.castView((View) finder.findRequiredView(source, R.id.pagerIndicator, "field 'pageIndicator'"), R.id.pagerIndicator, "field 'pageIndicator'");
    target.txtDescription = finder.castView((View) finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'"), R.id.txt_description, "field 'txtDescription'");
    target.txtAmount = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.ivMore = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.grpHighlight = finder.findRequiredView(source, R.id.grp_highlight, "field 'grpHighlight'");
    target.grpSlideshowNavSurveyFocused = finder.findRequiredView(source, R.id.grp_slideshow_nav_survey_focused, "field 'grpSlideshowNavSurveyFocused'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCloseClicked();
      }
    });
    // The slide content area is wired to onCloseClicked as well, so a tap anywhere on the slide
    // ends the slideshow, the same as the close button.
    view = finder.findRequiredView(source, R.id.grp_slide_content, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onDoneClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pageIndicator = null;
    target.txtDescription = null;
    target.txtAmount = null;
    target.ivMore = null;
    target.grpHighlight = null;
    target.grpSlideshowNavSurveyFocused = null;
  }
}
