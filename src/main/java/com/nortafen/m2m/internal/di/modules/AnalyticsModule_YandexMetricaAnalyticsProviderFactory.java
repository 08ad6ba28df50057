/*
 * Dagger Factory for YandexMetricaAnalyticsProvider, built by
 * AnalyticsModule.yandexMetricaAnalyticsProvider from four dependencies: Context, LocalData,
 * ConnectivityUtils and DebugUtils. All four come from the AppModule factories. get() reads each
 * provider once, in that order, and then delegates to the static helper, which calls the module
 * method and rejects a null result. This factory keeps no instance, so each get() runs the module
 * method again.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_YandexMetricaAnalyticsProviderFactory implements Factory<YandexMetricaAnalyticsProvider> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<ConnectivityUtils> connectivityUtilsProvider;

  private final Provider<DebugUtils> debugUtilsProvider;

  public AnalyticsModule_YandexMetricaAnalyticsProviderFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<LocalData> localDataProvider,
      Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataProvider = localDataProvider;
    this.connectivityUtilsProvider = connectivityUtilsProvider;
    this.debugUtilsProvider = debugUtilsProvider;
  }

  @Override
  public YandexMetricaAnalyticsProvider get() {
    // Arguments evaluate left to right, so Context is resolved first and DebugUtils last.
    return yandexMetricaAnalyticsProvider(module, contextProvider.get(), localDataProvider.get(), connectivityUtilsProvider.get(), debugUtilsProvider.get());
  }

  public static AnalyticsModule_YandexMetricaAnalyticsProviderFactory create(
      AnalyticsModule module, Provider<Context> contextProvider,
      Provider<LocalData> localDataProvider, Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    return new AnalyticsModule_YandexMetricaAnalyticsProviderFactory(module, contextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider);
  }

  public static YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider(AnalyticsModule instance,
      Context context, LocalData localData, ConnectivityUtils connectivityUtils,
      DebugUtils debugUtils) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a failure shows up here instead of inside Analytics later.
    return Preconditions.checkNotNullFromProvides(instance.yandexMetricaAnalyticsProvider(context, localData, connectivityUtils, debugUtils));
  }
}
