/*
 * Carries an AnalyticsManager and an AbTestsConfigManager, written by injection into
 * package-private fields and read back through two getters.
 */
package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;

import javax.inject.Inject;

public class M2MBeaconMonitorDependencies {
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    AbTestsConfigManager abTestsConfigManager;

    public AbTestsConfigManager getAbTestsConfigManager() {
        return abTestsConfigManager;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
}
