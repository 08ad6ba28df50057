package com.lanletix.android.inboxdollars.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

/** ButterKnife binder for HomeFragment's @Bind fields (annotation processing is off in this build). */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_items, "field 'rvHomeItems'");
    target.rvHomeItems = finder.castView(view, R.id.rv_home_items, "field 'rvHomeItems'");
    view = finder.findRequiredView(source, R.id.group_onboarding_details, "field 'groupOnboardingDetails'");
    target.groupOnboardingDetails = view;
    view = finder.findRequiredView(source, R.id.text_onboarding_details_title, "field 'txtOnboardingTitle'");
    target.txtOnboardingTitle = finder.castView(view, R.id.text_onboarding_details_title, "field 'txtOnboardingTitle'");
    view = finder.findRequiredView(source, R.id.text_onboarding_details_description, "field 'txtOnboardingDescription'");
    target.txtOnboardingDescription = finder.castView(view, R.id.text_onboarding_details_description, "field 'txtOnboardingDescription'");
    view = finder.findRequiredView(source, R.id.text_onboarding_details_go, "field 'txtOnboardingGo'");
    target.txtOnboardingGo = finder.castView(view, R.id.text_onboarding_details_go, "field 'txtOnboardingGo'");
  }

  @Override
  public void unbind(T target) {
    target.rvHomeItems = null;
    target.groupOnboardingDetails = null;
    target.txtOnboardingTitle = null;
    target.txtOnboardingDescription = null;
    target.txtOnboardingGo = null;
  }
}
