/*
 * Sets DisplayInterstitialActionHandler's package-private analyticsManager field from a Dagger
 * provider. The handler asks for this injection only on its expired-ad path, when the field is
 * still null.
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
public final class DisplayInterstitialActionHandler_MembersInjector implements MembersInjector<DisplayInterstitialActionHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DisplayInterstitialActionHandler_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DisplayInterstitialActionHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DisplayInterstitialActionHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DisplayInterstitialActionHandler instance) {
    // Asks the provider on each injection. Whether the same manager is shared between handlers
    // depends on the provider's binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler.analyticsManager")
  public static void injectAnalyticsManager(DisplayInterstitialActionHandler instance,
      AnalyticsManager analyticsManager) {
    // A direct field write, so analyticsManager must stay non-private and in the same package as
    // this class for this code to compile.
    instance.analyticsManager = analyticsManager;
  }
}
