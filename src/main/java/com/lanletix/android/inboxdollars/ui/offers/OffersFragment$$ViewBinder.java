/*
 * Binds OffersFragment's tab layout and view pager to the sliding_tabs and viewpager views,
 * throwing if either id is missing from source, and sets both fields to null in unbind.
 */
package com.lanletix.android.inboxdollars.ui.offers;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class OffersFragment$$ViewBinder<T extends OffersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mTabLayout'");
    // castView checks the found view against the field's type, TabLayout, and throws on a
    // mismatch.
    target.mTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
