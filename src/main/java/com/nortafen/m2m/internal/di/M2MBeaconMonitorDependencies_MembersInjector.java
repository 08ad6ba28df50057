/*
 * Fills the two injected fields of M2MBeaconMonitorDependencies from providers supplied at
 * construction. injectMembers takes one value from each provider, the AnalyticsManager first and
 * then the AbTestsConfigManager. It stores each value through a static helper. Other code can call
 * those helpers directly with values it already holds, as the app component does. The class sits
 * in the target's package because the fields it writes have no access modifier.
 */
package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class M2MBeaconMonitorDependencies_MembersInjector implements MembersInjector<M2MBeaconMonitorDependencies> {
  // Each injectMembers call asks this provider again. Whether that returns a new or a shared
  // instance depends on the provider passed in.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  public M2MBeaconMonitorDependencies_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
  }

  public static MembersInjector<M2MBeaconMonitorDependencies> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider) {
    return new M2MBeaconMonitorDependencies_MembersInjector(analyticsManagerProvider, abTestsConfigManagerProvider);
  }

  @Override
  public void injectMembers(M2MBeaconMonitorDependencies instance) {
    // The two gets run in this order on every call, so any construction one of them triggers
    // happens before the other's.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAbTestsConfigManager(instance, abTestsConfigManagerProvider.get());
  }

  // This is a bare field write with no null check, so passing null leaves the field null. The
  // annotation records which field the helper targets.
  @InjectedFieldSignature("com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies.analyticsManager")
  public static void injectAnalyticsManager(M2MBeaconMonitorDependencies instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies.abTestsConfigManager")
  public static void injectAbTestsConfigManager(M2MBeaconMonitorDependencies instance,
      AbTestsConfigManager abTestsConfigManager) {
    instance.abTestsConfigManager = abTestsConfigManager;
  }
}
