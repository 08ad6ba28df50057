/*
 * Dagger-generated injector that sets LocalPushActionHandler's package-private analyticsManager
 * field. injectMembers takes an instance from the provider on each call and passes it to the
 * static injectAnalyticsManager, which a generated component can also call directly.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalPushActionHandler_MembersInjector implements MembersInjector<LocalPushActionHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LocalPushActionHandler_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LocalPushActionHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LocalPushActionHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LocalPushActionHandler instance) {
    // Whether this returns a shared instance or a new one depends on the scope of the
    // AnalyticsManager binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.LocalPushActionHandler.analyticsManager")
  public static void injectAnalyticsManager(LocalPushActionHandler instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
