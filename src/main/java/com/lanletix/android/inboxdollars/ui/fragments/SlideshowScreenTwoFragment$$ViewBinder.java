/*
 * Wires the second slideshow screen to its layout. bind looks up each required view in the given
 * source and stores it in the fragment's public fields. It then attaches click listeners that pass
 * close and next taps to the fragment's handlers. unbind clears the stored fields again. Views are
 * found through the Finder, so the same code works for whatever source object the caller passes
 * in.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.DummyCirclePageIndicator;

public class SlideshowScreenTwoFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so every id looked up here must exist. castView checks the found view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.pagerIndicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txt_description, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.grp_slideshow_nav, "field 'grpSlideshowNav'");
    // Plain View fields need no cast, so the found view is stored as it is.
    target.grpSlideshowNav = view;
    view = finder.findRequiredView(source, R.id.grp_slideshow_nav_survey_focused, "field 'grpSlideshowNavSurveyFocused'");
    target.grpSlideshowNavSurveyFocused = view;
    view = finder.findRequiredView(source, R.id.grp_highlight, "field 'grpHighlight'");
    target.grpHighlight = view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = view;
    view = finder.findRequiredView(source, R.id.iv_pointer, "field 'ivPointer'");
    target.ivPointer = view;
    view = finder.findRequiredView(source, R.id.iv_pointer_down, "field 'ivPointerDown'");
    target.ivPointerDown = view;
    // The close button has no field, so unbind has nothing to clear for it.
    // DebouncingOnClickListener drops rapid repeated clicks before they reach the fragment.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onNextClicked();
      }
    });
    // A tap anywhere on the slide content advances the same way as the next button, through the
    // same handler.
    view = finder.findRequiredView(source, R.id.grp_slide_content, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onNextClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.pageIndicator = null;
    target.txtDescription = null;
    target.grpSlideshowNav = null;
    target.grpSlideshowNavSurveyFocused = null;
    target.grpHighlight = null;
    target.ivMore = null;
    target.ivPointer = null;
    target.ivPointerDown = null;
  }
}
