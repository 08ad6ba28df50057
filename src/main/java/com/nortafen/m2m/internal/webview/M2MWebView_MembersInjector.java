/*
 * Fills M2MWebView's analyticsManager field from a javax.inject Provider for Dagger. create and
 * the constructor only store the provider, and each injectMembers call then gets a value from it
 * and assigns it. The provider's scope decides whether different views share one AnalyticsManager.
 */
package com.nortafen.m2m.internal.webview;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class M2MWebView_MembersInjector implements MembersInjector<M2MWebView> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public M2MWebView_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<M2MWebView> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new M2MWebView_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(M2MWebView instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.webview.M2MWebView.analyticsManager")
  public static void injectAnalyticsManager(M2MWebView instance,
      AnalyticsManager analyticsManager) {
    // Assigned straight to the field, so M2MWebView has to keep analyticsManager non-private and
    // in this package.
    instance.analyticsManager = analyticsManager;
  }
}
