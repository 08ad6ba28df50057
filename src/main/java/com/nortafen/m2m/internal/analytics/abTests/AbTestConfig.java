/*
 * Holds one A/B test's mutable settings: its name, an audience share annotated up to 1.0, an
 * enabled flag from remote config, and an active flag computed by AbTestsManager. The same
 * instance sits in both managers' maps, so setters here are seen through each.
 */
package com.nortafen.m2m.internal.analytics.abTests;

import androidx.annotation.FloatRange;

public class AbTestConfig {
    @FloatRange(from=0.0010000000474974513, to=1.0)
    private float audience;
    /**
     * Computed in AbTestsManager.configureAbTest from the audience check; false until then.
     */
    private boolean isActive = false;
    private boolean isEnabled = true;
    private String testName;

    public AbTestConfig(String testName,@FloatRange(from=0.0010000000474974513, to=1.0) float audience) {
        this.testName = testName;
        this.audience = audience;
    }

    public float getAudience() {
        return audience;
    }

    public String getName() {
        return testName;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAudience(@FloatRange(from=0.0010000000474974513, to=1.0) float audience) {
        this.audience = audience;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setName(String testName) {
        this.testName = testName;
    }
}
