/*
 * Dagger-generated injector for PublisherPushActionHandler's analyticsManager field. It keeps one
 * Provider. injectMembers asks that provider for a value each time and writes it through the
 * static injectAnalyticsManager, which assigns the package-private field directly.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PublisherPushActionHandler_MembersInjector implements MembersInjector<PublisherPushActionHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PublisherPushActionHandler_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PublisherPushActionHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PublisherPushActionHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PublisherPushActionHandler instance) {
    // One provider lookup per injection; the binding's scope decides whether the instance is
    // shared.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.PublisherPushActionHandler.analyticsManager")
  public static void injectAnalyticsManager(PublisherPushActionHandler instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
