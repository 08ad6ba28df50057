/*
 * Sets ConfigActionHandler's package-private analytics field from a Dagger provider. This lets a
 * handler built through its JSON constructor be injected afterwards.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.Analytics;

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
public final class ConfigActionHandler_MembersInjector implements MembersInjector<ConfigActionHandler> {
  private final Provider<Analytics> analyticsProvider;

  public ConfigActionHandler_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConfigActionHandler> create(
      Provider<Analytics> analyticsProvider) {
    return new ConfigActionHandler_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ConfigActionHandler instance) {
    // Asks the provider on every call. Whether that returns a shared or a new Analytics depends on
    // the provider's binding.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.ConfigActionHandler.analytics")
  public static void injectAnalytics(ConfigActionHandler instance, Analytics analytics) {
    // Writes the field directly, so the field must stay non-private and in this package for this
    // code to compile.
    instance.analytics = analytics;
  }
}
