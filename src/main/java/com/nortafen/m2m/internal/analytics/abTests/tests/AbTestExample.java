/*
 * Sample test that tracks daily_sync, the event AnalyticsManager fires once per day, so each
 * install where it works also sends daily_sync with this test's name and variant appended.
 */
package com.nortafen.m2m.internal.analytics.abTests.tests;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

/**
 * Just example
 */

public class AbTestExample extends AbTestBase {
    public AbTestExample(AbTestsManager abTestsManager, @NonNull AbTestConfig config, Analytics analytics) {
        super(abTestsManager,config,analytics);
    }

    @Override
    public void initAbTestEvents() {
        addAbTestEvent("daily_sync");
    }
}
