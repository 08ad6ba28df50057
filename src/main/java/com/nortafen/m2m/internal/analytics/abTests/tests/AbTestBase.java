/*
 * Base for one A/B test: it takes a config, has AbTestsManager compute the active flag, then lets
 * the subclass register the event names it tracks. Later changes to audience or enabled go through
 * this class so the manager recomputes the active flag on the shared config.
 */
package com.nortafen.m2m.internal.analytics.abTests.tests;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

public abstract class AbTestBase {
    private AbTestConfig abTestConfig;
    private AbTestsManager abTestsManager;
    private Analytics analytics;

    public AbTestBase(AbTestsManager abTestsManager,@NonNull AbTestConfig config,Analytics analytics) {
        this.abTestsManager = abTestsManager;
        this.analytics = analytics;
        // Runs during construction, so the subclass's initAbTestEvents executes before the
        // subclass's own fields are initialized.
        init(config);
    }

    /**
     * In child classes, you register required events here
     */
    public abstract void initAbTestEvents();

    private void init(AbTestConfig abTestConfig) {
        abTestsManager.configureAbTest(abTestConfig);
        // The config must be assigned before initAbTestEvents, because addAbTestEvent reads the
        // test name from it.
        this.abTestConfig = abTestConfig;
        initAbTestEvents();
    }

    public void addAbTestEvent(String eventName) {
        abTestsManager.addAbTestEvent(getAbTestName(),eventName);
    }

    public void fireAbTestEvent(String eventName) {
        // Fires the variant event directly, without the isAbTestWorking check that
        // handleAsAbTestEvent applies.
        abTestsManager.fireAbTestEvent(analytics,eventName,getAbTestName());
    }

    public AbTestConfig getAbTestConfig() {
        return abTestConfig;
    }

    public String getAbTestName() {
        return abTestConfig.getName();
    }

    public TestVariant getVariant() {
        return abTestsManager.getVariant();
    }

    public boolean isAbTestWorking() {
        return abTestsManager.isAbTestWorking(abTestConfig.getName());
    }

    public void setAudience(@FloatRange(from=0.0010000000474974513, to=1.0) float audience) {
        abTestConfig.setAudience(audience);
        // Re-running configureAbTest recomputes the active flag for the new audience.
        abTestsManager.configureAbTest(abTestConfig);
    }

    public void setEnabled(boolean enabled) {
        abTestConfig.setEnabled(enabled);
        abTestsManager.configureAbTest(abTestConfig);
    }

    public enum TestVariant {
        VARIANT_A("a"), VARIANT_B("b");

        private String variantString;
        TestVariant(String variantString) {
            this.variantString = variantString;
        }

        public String getVariantString() {
            return variantString;
        }
    }
}
