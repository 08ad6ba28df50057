/*
 * Sets DecisionActionHandler's package-private analyticsManager field from a Dagger provider. The
 * handler uses it when its own field is still null at handle time.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DecisionActionHandler_MembersInjector implements MembersInjector<DecisionActionHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DecisionActionHandler_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DecisionActionHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DecisionActionHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DecisionActionHandler instance) {
    // Asks the provider on each injection. Whether the manager is shared between handlers depends
    // on the provider's binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.DecisionActionHandler.analyticsManager")
  public static void injectAnalyticsManager(DecisionActionHandler instance,
      AnalyticsManager analyticsManager) {
    // A direct field write, so analyticsManager must stay non-private and in this package for this
    // code to compile.
    instance.analyticsManager = analyticsManager;
  }
}
