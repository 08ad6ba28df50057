/*
 * Builds the analytics objects for the Dagger graph. YandexMetricaAnalyticsProvider is made from
 * Context, LocalData, ConnectivityUtils and DebugUtils. Analytics then combines that provider with
 * the AbTestsManager from ABTestsModule, and AnalyticsManager wraps Analytics with LocalData.
 * Because the A/B test objects in ABTestsModule also take Analytics, both modules are part of one
 * dependency graph.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings({"WeakerAccess", "unused"})
@dagger.Module
public class AnalyticsModule {
    @Singleton
    @Provides
    public AnalyticsManager analyticsManager(
            final Analytics analytics,
            final LocalData localData) {
        // Depends on Analytics, so the YandexMetricaAnalyticsProvider and AbTestsManager get
        // resolved before this manager is built.
        return new AnalyticsManager(analytics, localData);
    }

    @Singleton
    @Provides
    public Analytics analytics(
            final YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider,
            final AbTestsManager abTestsManager) {
        return new Analytics(yandexMetricaAnalyticsProvider, abTestsManager);
    }

    @Singleton
    @Provides
    public YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider(
            final Context context,
            final LocalData localData,
            final ConnectivityUtils connectivityUtils,
            final DebugUtils debugUtils) {
        return new YandexMetricaAnalyticsProvider(context, localData, connectivityUtils, debugUtils);
    }
}
