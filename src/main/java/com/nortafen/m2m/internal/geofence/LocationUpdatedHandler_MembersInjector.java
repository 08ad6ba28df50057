/*
 * Sets the analytics manager on a LocationUpdatedHandler from a Dagger provider, calling get()
 * once per injection. The static helper writes the field and may be called by generated components
 * on its own.
 */
package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationUpdatedHandler_MembersInjector implements MembersInjector<LocationUpdatedHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LocationUpdatedHandler_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LocationUpdatedHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LocationUpdatedHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LocationUpdatedHandler instance) {
    // Each injection asks the provider again, so whether handlers share one manager depends on the
    // provider's scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.LocationUpdatedHandler.analyticsManager")
  public static void injectAnalyticsManager(LocationUpdatedHandler instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
