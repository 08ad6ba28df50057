// Stand-in for the Sense360 location-survey SDK's public API (its core is not in the tree and not served):
// the survey notification preferences, named by the app.
package com.talvato.android.quinoa.lib.surveys.external;

public class NotificationPrefs {
    private final String name;

    public NotificationPrefs(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
