/*
 * Carries one AnalyticsManager, written by injection into a package-private field and read through
 * a getter.
 */
package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Inject;

public class M2MServiceUtilDependencies {
    @Inject
    AnalyticsManager analyticsManager;

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
}
