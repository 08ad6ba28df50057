/*
 * Binds SearchFragment's views: the learn-more text, search field and search button are each
 * looked up by id and cast to their field types. The header is stored as a plain View with no
 * cast. Every lookup fails if its view is missing, and unbind nulls all four fields.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_txt_learn_more, "field 'mTxtLearnMore'");
    target.mTxtLearnMore = finder.castView(view, R.id.search_txt_learn_more, "field 'mTxtLearnMore'");
    view = finder.findRequiredView(source, R.id.search_edt, "field 'mEdtSearch'");
    target.mEdtSearch = finder.castView(view, R.id.search_edt, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.search_btn, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
  }

  @Override
  public void unbind(T target) {
    target.mTxtLearnMore = null;
    target.mEdtSearch = null;
    target.mBtnSearch = null;
    target.header = null;
  }
}
