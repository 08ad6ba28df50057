/*
 * Fills the single injected AnalyticsManager field of M2MServiceUtilDependencies. On every call,
 * injectMembers asks the stored provider for a value and writes it through the static helper. The
 * app component calls that helper directly with a value from its own memoized provider. The class
 * lives in the same package so that it can write the package-private field.
 */
package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class M2MServiceUtilDependencies_MembersInjector implements MembersInjector<M2MServiceUtilDependencies> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public M2MServiceUtilDependencies_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<M2MServiceUtilDependencies> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new M2MServiceUtilDependencies_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(M2MServiceUtilDependencies instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // Whatever value is passed, null included, overwrites the field with no check.
  @InjectedFieldSignature("com.nortafen.m2m.internal.di.M2MServiceUtilDependencies.analyticsManager")
  public static void injectAnalyticsManager(M2MServiceUtilDependencies instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
