package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for Analytics, built by AnalyticsModule.analytics from a
 * YandexMetricaAnalyticsProvider and an AbTestsManager. get() reads both providers, then delegates
 * to a static helper that calls the module method and rejects a null result. The field named
 * yandexMetricaAnalyticsProvider holds a Provider of that type, not the object itself; the value
 * is obtained only when get() runs.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<YandexMetricaAnalyticsProvider> yandexMetricaAnalyticsProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  public AnalyticsModule_AnalyticsFactory(AnalyticsModule module,
      Provider<YandexMetricaAnalyticsProvider> yandexMetricaAnalyticsProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.module = module;
    this.yandexMetricaAnalyticsProvider = yandexMetricaAnalyticsProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public Analytics get() {
    // The YandexMetrica provider is read before the AbTestsManager provider, one get() call each.
    return analytics(module, yandexMetricaAnalyticsProvider.get(), abTestsManagerProvider.get());
  }

  public static AnalyticsModule_AnalyticsFactory create(AnalyticsModule module,
      Provider<YandexMetricaAnalyticsProvider> yandexMetricaAnalyticsProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new AnalyticsModule_AnalyticsFactory(module, yandexMetricaAnalyticsProvider, abTestsManagerProvider);
  }

  public static Analytics analytics(AnalyticsModule instance,
      YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider,
      AbTestsManager abTestsManager) {
    // A null from AnalyticsModule.analytics makes checkNotNullFromProvides throw
    // NullPointerException, so injection fails at once.
    return Preconditions.checkNotNullFromProvides(instance.analytics(yandexMetricaAnalyticsProvider, abTestsManager));
  }
}
