/*
 * Dagger-generated injector for QueueInterstitialActionHandler's analyticsManager field. It has
 * the same shape as the other handler injectors: a stored Provider, a create factory, and
 * injectMembers delegating to the static injectAnalyticsManager. Only this one field is injected;
 * the handler's other fields are set by its own code.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QueueInterstitialActionHandler_MembersInjector implements MembersInjector<QueueInterstitialActionHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public QueueInterstitialActionHandler_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<QueueInterstitialActionHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QueueInterstitialActionHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(QueueInterstitialActionHandler instance) {
    // The provider is queried on each injection; the binding's scope decides whether instances
    // repeat.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Records the qualified name of the field assigned below.
   */
  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler.analyticsManager")
  public static void injectAnalyticsManager(QueueInterstitialActionHandler instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
