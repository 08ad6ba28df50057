/*
 * Sets the analytics manager on a LocationManager from a Dagger provider. injectMembers calls
 * get() once per injection and writes the field through the static helper, which generated
 * components may also call directly.
 */
package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationManager_MembersInjector implements MembersInjector<LocationManager> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LocationManager_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Wraps the provider; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LocationManager> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LocationManager_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LocationManager instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.LocationManager.analyticsManager")
  public static void injectAnalyticsManager(LocationManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
