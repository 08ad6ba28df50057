/*
 * Connects ShopCenterFragment's tab strip and view pager to the inflated layout with required
 * lookups and casts, then nulls both fields in unbind so no views outlive the fragment's view.
 */
package com.lanletix.android.inboxdollars.ui.shopcenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.R;

public class ShopCenterFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.shopcenter.ShopCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_shops, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_shops, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
