// Stand-in for the Urban Airship SDK (not served here): the analytics switch; nothing is sent.
package com.urbanairship.analytics;

public class Analytics {
    public void setEnabled(boolean enabled) {
    }
}
