/*
 * Connects EmailVerificationFragment to its layout. bind looks up each required view by id and
 * stores it in the matching fragment field. It wraps the four buttons, close included, in
 * debouncing click listeners that call the fragment's handlers. unbind clears the stored view
 * fields.
 */
package com.lanletix.android.inboxdollars.ui.emailverification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class EmailVerificationFragment$$ViewBinder<T extends EmailVerificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the described field if the layout lacks this id,
    // so the ids must stay in step with the fragment's layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.btn_take_your_survey, "field 'btnTakeYourSurvey' and method 'onTakeYourSurveyClicked'");
    target.btnTakeYourSurvey = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTakeYourSurveyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_survey, "field 'btnTakeSurvey' and method 'onTakeSurveyClicked'");
    target.btnTakeSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTakeSurveyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_explore_shopping, "field 'btnExploreShopping' and method 'onExploreShoppingClicked'");
    target.btnExploreShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExploreShoppingClicked();
      }
    });
    // The close button gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so the fragment no longer holds its views. The click
    // listeners stay set on the views themselves.
    target.txtTitle = null;
    target.txtMessage = null;
    target.btnTakeYourSurvey = null;
    target.btnTakeSurvey = null;
    target.btnExploreShopping = null;
  }
}
