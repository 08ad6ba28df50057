/*
 * Dagger Factory for AnalyticsManager, built by AnalyticsModule.analyticsManager from Analytics
 * and LocalData. get() reads both providers in that order and passes them through a static helper
 * that rejects a null result. No instance is kept, so repeated get() calls each construct a new
 * AnalyticsManager.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.LocalData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalData> localDataProvider;

  public AnalyticsModule_AnalyticsManagerFactory(AnalyticsModule module,
      Provider<Analytics> analyticsProvider, Provider<LocalData> localDataProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Reading analyticsProvider may itself trigger building Analytics and its own dependencies
    // before LocalData is read.
    return analyticsManager(module, analyticsProvider.get(), localDataProvider.get());
  }

  public static AnalyticsModule_AnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Analytics> analyticsProvider, Provider<LocalData> localDataProvider) {
    return new AnalyticsModule_AnalyticsManagerFactory(module, analyticsProvider, localDataProvider);
  }

  public static AnalyticsManager analyticsManager(AnalyticsModule instance, Analytics analytics,
      LocalData localData) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.analyticsManager(analytics, localData));
  }
}
