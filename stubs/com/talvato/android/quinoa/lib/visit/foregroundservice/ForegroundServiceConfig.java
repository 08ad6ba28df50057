// Stand-in for the Sense360 location-survey SDK's public API (its core is not in the tree and not served):
// how its foreground service notification looks and what a tap opens.
package com.talvato.android.quinoa.lib.visit.foregroundservice;

public class ForegroundServiceConfig {
    private final boolean enabled;
    private final boolean openAppOnClick;
    private final String title;
    private final String message;
    private int notificationIconId;
    private Integer notificationId;
    private String customLaunchActivityName;
    private String customMoreInfoActivityName;

    public ForegroundServiceConfig(boolean enabled, boolean openAppOnClick, String title, String message) {
        this.enabled = enabled;
        this.openAppOnClick = openAppOnClick;
        this.title = title;
        this.message = message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean openAppOnClick() {
        return openAppOnClick;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void passNotificationIconId(int iconId) {
        notificationIconId = iconId;
    }

    public int getNotificationIconId() {
        return notificationIconId;
    }

    public void passNotificationId(int id) {
        notificationId = id;
    }

    public boolean isNotificationIdSpecified() {
        return notificationId != null;
    }

    public int getNotificationId() {
        return notificationId != null ? notificationId : 0;
    }

    public void passCustomLaunchActivityName(String name) {
        customLaunchActivityName = name;
    }

    public String getCustomLaunchActivityName() {
        return customLaunchActivityName;
    }

    public void passCustomMoreInfoActivityName(String name) {
        customMoreInfoActivityName = name;
    }

    public String getCustomMoreInfoActivityName() {
        return customMoreInfoActivityName;
    }
}
