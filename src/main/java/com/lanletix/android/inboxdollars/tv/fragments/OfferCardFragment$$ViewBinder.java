/*
 * Connects the offer card's views to its fields. bind finds six required views by ID, casts and
 * stores each one, and gives both the card root and the earn button a debounced click listener
 * that calls goToOffer, so a tap on either opens the offer. unbind clears the six fields.
 */
package com.lanletix.android.inboxdollars.tv.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class OfferCardFragment$$ViewBinder<T extends OfferCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root layout serves as both a field and a click target, so one lookup feeds both.
    view = finder.findRequiredView(source, R.id.ll_house_ad, "field 'mRootView' and method 'goToOffer'");
    target.mRootView = finder.castView(view, R.id.ll_house_ad, "field 'mRootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToOffer();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_house_ad, "field 'mIvOffer'");
    target.mIvOffer = finder.castView(view, R.id.iv_house_ad, "field 'mIvOffer'");
    view = finder.findRequiredView(source, R.id.tv_house_ad_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_house_ad_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_house_ad_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_house_ad_description, "field 'mTvDescription'");
    // The earn button calls the same goToOffer as the root, so either tap follows one path.
    view = finder.findRequiredView(source, R.id.btn_house_ad_earn, "field 'mBtnEarn' and method 'goToOffer'");
    target.mBtnEarn = finder.castView(view, R.id.btn_house_ad_earn, "field 'mBtnEarn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToOffer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_ad_timer, "field 'mTvTimer'");
    target.mTvTimer = finder.castView(view, R.id.tv_house_ad_timer, "field 'mTvTimer'");
  }

  /**
   * Only the field references are cleared; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mRootView = null;
    target.mIvOffer = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mBtnEarn = null;
    target.mTvTimer = null;
  }
}
