/*
 * Builds the A/B test objects for the Dagger graph: an AbTestsManager over LocalData, an
 * AbTestsConfigManager wrapping that manager, and two test objects that each take the manager, the
 * config manager and Analytics. Each test's settings come from the config manager, looked up by
 * its key with a locally built AbTestConfig as the default. All four methods are @Singleton, so
 * one instance of each type is shared within a scoped component.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestExample;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.data.LocalData;

import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings({"WeakerAccess", "unused"})
@dagger.Module
public class ABTestsModule {
    @Singleton
    @Provides
    public AbTestsConfigManager abTestsConfigManager(final AbTestsManager abTestsManager) {
        return new AbTestsConfigManager(abTestsManager);
    }

    @Singleton
    @Provides
    public AbTestsManager abTestsManager(final LocalData localData) {
        return new AbTestsManager(localData);
    }

    @Singleton
    @Provides
    public AbTestExample abTestExample(final AbTestsManager abTestsManager,
                                       final AbTestsConfigManager abTestsConfigManager,
                                       final Analytics analytics) {
        // The same literal key is the lookup key and the key inside the default AbTestConfig, so
        // renaming only one of them gives a default whose key differs from the one looked up.
        final AbTestConfig abTestExampleConfig = abTestsConfigManager.getAbTestConfig(
                "example_ab_test", new AbTestConfig("example_ab_test", 0.5f));
        return new AbTestExample(abTestsManager, abTestExampleConfig, analytics);
    }

    @Singleton
    @Provides
    public AbTestLocationNotifyNetTask abTestLocationNotifyNetTask(final AbTestsManager abTestsManager,
                                                                   final AbTestsConfigManager abTestsConfigManager,
                                                                   final Analytics analytics) {
        // Same pattern as the example test, with its own key and 0.2f in place of 0.5f as the
        // default's second argument.
        final AbTestConfig abTestLocNotifyTaskConfig = abTestsConfigManager.getAbTestConfig(
                "loc_notify_test", new AbTestConfig("loc_notify_test", 0.2f));
        return new AbTestLocationNotifyNetTask(abTestsManager, abTestLocNotifyTaskConfig, analytics);
    }
}
