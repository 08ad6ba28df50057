package com.lanletix.android.inboxdollars.ui.offers;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class OfferDetailsFragment$$ViewBinder<T extends OfferDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.btn_getnow, "field 'btnGetNow'");
    target.btnGetNow = finder.castView(view, R.id.btn_getnow, "field 'btnGetNow'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.getNowTitle, "field 'getNowTitle'");
    target.getNowTitle = finder.castView(view, R.id.getNowTitle, "field 'getNowTitle'");
    view = finder.findRequiredView(source, R.id.creditScoreTitle, "field 'creditScoreTitle'");
    target.creditScoreTitle = finder.castView(view, R.id.creditScoreTitle, "field 'creditScoreTitle'");
    view = finder.findRequiredView(source, R.id.creditScore, "field 'creditScore'");
    target.creditScore = finder.castView(view, R.id.creditScore, "field 'creditScore'");
    view = finder.findRequiredView(source, R.id.img_offer, "field 'imgOffer'");
    target.imgOffer = finder.castView(view, R.id.img_offer, "field 'imgOffer'");
    view = finder.findRequiredView(source, R.id.thingsToKnowTitle, "field 'thingsToKnowTitle'");
    target.thingsToKnowTitle = finder.castView(view, R.id.thingsToKnowTitle, "field 'thingsToKnowTitle'");
    view = finder.findRequiredView(source, R.id.thingsToKnowList, "field 'thingsToKnowList'");
    target.thingsToKnowList = finder.castView(view, R.id.thingsToKnowList, "field 'thingsToKnowList'");
    view = finder.findRequiredView(source, R.id.specialTermsTitle, "field 'specialTermsTitle'");
    target.specialTermsTitle = finder.castView(view, R.id.specialTermsTitle, "field 'specialTermsTitle'");
    view = finder.findRequiredView(source, R.id.specialTerms, "field 'specialTerms'");
    target.specialTerms = finder.castView(view, R.id.specialTerms, "field 'specialTerms'");
  }

  @Override
  public void unbind(T target) {
    target.appBarLayout = null;
    target.btnGetNow = null;
    target.btnBack = null;
    target.getNowTitle = null;
    target.creditScoreTitle = null;
    target.creditScore = null;
    target.imgOffer = null;
    target.thingsToKnowTitle = null;
    target.thingsToKnowList = null;
    target.specialTermsTitle = null;
    target.specialTerms = null;
  }
}
