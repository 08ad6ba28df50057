/*
 * Sets the analyticsManager field of M2MWebViewClient from a javax.inject Provider for Dagger. The
 * M2MWebViewClient constructor relies on this through its component's inject call. injectMembers
 * asks the provider for a value on every call, so whether the instance is shared depends on the
 * provider's scope.
 */
package com.nortafen.m2m.internal.webview;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class M2MWebViewClient_MembersInjector implements MembersInjector<M2MWebViewClient> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public M2MWebViewClient_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<M2MWebViewClient> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new M2MWebViewClient_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(M2MWebViewClient instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.webview.M2MWebViewClient.analyticsManager")
  public static void injectAnalyticsManager(M2MWebViewClient instance,
      AnalyticsManager analyticsManager) {
    // The field is assigned directly, so it must not be private. That is why analyticsManager has
    // package access in M2MWebViewClient.
    instance.analyticsManager = analyticsManager;
  }
}
