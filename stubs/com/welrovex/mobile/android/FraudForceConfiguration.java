// Stand-in for the FraudForce device-reputation SDK's configuration (not served here).
package com.welrovex.mobile.android;

public class FraudForceConfiguration {
    private FraudForceConfiguration() {
    }

    public static class Builder {
        public FraudForceConfiguration build() {
            return new FraudForceConfiguration();
        }
    }
}
