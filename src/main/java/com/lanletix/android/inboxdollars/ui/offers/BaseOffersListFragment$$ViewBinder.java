package com.lanletix.android.inboxdollars.ui.offers;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class BaseOffersListFragment$$ViewBinder<T extends BaseOffersListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_offers, "field 'lvOffers'");
    target.lvOffers = finder.castView(view, R.id.lv_offers, "field 'lvOffers'");
    view = finder.findRequiredView(source, R.id.tv_no_offers, "field 'tvNoOffers'");
    target.tvNoOffers = finder.castView(view, R.id.tv_no_offers, "field 'tvNoOffers'");
  }

  @Override
  public void unbind(T target) {
    target.lvOffers = null;
    target.tvNoOffers = null;
  }
}
