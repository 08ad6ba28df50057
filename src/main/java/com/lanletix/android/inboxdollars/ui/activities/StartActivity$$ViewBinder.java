/*
 * Connects a StartActivity to its layout. bind finds six required views: the intro pager, its page
 * indicator, and the big and small sign-up and sign-in buttons. It casts each view to its field's
 * type and stores it. unbind sets all six fields to null, so the activity no longer holds those
 * views afterwards.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name, so a missing id in the layout is reported against the
    // field that needed it.
    view = finder.findRequiredView(source, R.id.pagerIntroScreen, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pagerIntroScreen, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.pagerIndicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.start_btn_sign_up_big, "field 'mSignUpBtnBig'");
    target.mSignUpBtnBig = finder.castView(view, R.id.start_btn_sign_up_big, "field 'mSignUpBtnBig'");
    view = finder.findRequiredView(source, R.id.start_btn_sign_in_big, "field 'mSignInBtnBig'");
    target.mSignInBtnBig = finder.castView(view, R.id.start_btn_sign_in_big, "field 'mSignInBtnBig'");
    view = finder.findRequiredView(source, R.id.start_btn_sign_up, "field 'mSignUpBtnSmall'");
    target.mSignUpBtnSmall = finder.castView(view, R.id.start_btn_sign_up, "field 'mSignUpBtnSmall'");
    view = finder.findRequiredView(source, R.id.start_btn_sign_in, "field 'mSignInBtnSmall'");
    target.mSignInBtnSmall = finder.castView(view, R.id.start_btn_sign_in, "field 'mSignInBtnSmall'");
  }

  /**
   * Clears exactly the six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mPager = null;
    target.mIndicator = null;
    target.mSignUpBtnBig = null;
    target.mSignInBtnBig = null;
    target.mSignUpBtnSmall = null;
    target.mSignInBtnSmall = null;
  }
}
