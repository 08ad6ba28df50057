/*
 * Routes named analytics events to a Yandex Metrica provider and, through AbTestsManager, also
 * emits per-variant copies for the A/B tests that track each event. fireEvent sends the plain
 * event first, then the manager calls back into pureFireEvent, so the variant copies never
 * re-enter A/B handling. User parameters are held here and pushed to the provider when set.
 */
package com.nortafen.m2m.internal.analytics;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;

public class Analytics {
    public static final String PROVIDER_GOOGLE = "google";
    public static final String PROVIDER_NONE = "none";
    public static final String PROVIDER_YANDEX = "yandex";

    private AbTestsManager abTestsManager;
    private AnalyticsUserParameters userParameters;
    private YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider;

    public Analytics(YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider, AbTestsManager abTestsManager) {
        this.yandexMetricaAnalyticsProvider = yandexMetricaAnalyticsProvider;
        this.abTestsManager = abTestsManager;
    }

    public void fireEvent(String name) {
        pureFireEvent(name);
        abTestsManager.handleAsAbTestEvent(this, name);
    }

    @NonNull
    public AnalyticsUserParameters getUserParameters() {
        if (userParameters == null) {
//          sets initial user parameters
            this.userParameters = new AnalyticsUserParameters();
        }
        // A lazily created default is not forwarded to the provider; only setUserParameters passes
        // parameters on.
        return userParameters;
    }

    public void pureFireEvent(String name) {
        yandexMetricaAnalyticsProvider.fireEvent(name);
    }

    public void setAnalyticsProviders(String providersJsonString) {
        // Substring match on the lowercased text, so any string containing yandex enables the
        // provider; nothing here ever disables it.
        if (providersJsonString != null && providersJsonString.toLowerCase().contains(PROVIDER_YANDEX)) {
            yandexMetricaAnalyticsProvider.setEnabled(true);
        }
    }

    public void setUserParameters(AnalyticsUserParameters parameters) {
        userParameters = parameters;
        yandexMetricaAnalyticsProvider.setUserParameters(parameters);
    }
}
