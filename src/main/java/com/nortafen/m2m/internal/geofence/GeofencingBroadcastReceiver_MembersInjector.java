/*
 * Sets the two injected fields of a GeofencingBroadcastReceiver from Dagger providers. The
 * analytics manager is resolved once, during injection. The A/B test task is handed over as its
 * provider, so the receiver decides when, and how often, to call get() for it. The static inject
 * methods write each field directly and can also be called on their own by generated components.
 */
package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GeofencingBroadcastReceiver_MembersInjector implements MembersInjector<GeofencingBroadcastReceiver> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

  public GeofencingBroadcastReceiver_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.abTestLocationNotifyNetTaskProvider = abTestLocationNotifyNetTaskProvider;
  }

  /**
   * Static factory used by generated components. It only wraps the two providers and resolves
   * nothing until injectMembers runs.
   */
  public static MembersInjector<GeofencingBroadcastReceiver> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    return new GeofencingBroadcastReceiver_MembersInjector(
        analyticsManagerProvider, abTestLocationNotifyNetTaskProvider);
  }

  @Override
  public void injectMembers(GeofencingBroadcastReceiver instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Passes the provider field itself rather than a resolved value, unlike the line above, so
    // nothing is obtained here for this field.
    injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver.analyticsManager")
  public static void injectAnalyticsManager(GeofencingBroadcastReceiver instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver.abTestLocationNotifyNetTaskProvider")
  public static void injectAbTestLocationNotifyNetTaskProvider(GeofencingBroadcastReceiver instance,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    instance.abTestLocationNotifyNetTaskProvider = abTestLocationNotifyNetTaskProvider;
  }
}
