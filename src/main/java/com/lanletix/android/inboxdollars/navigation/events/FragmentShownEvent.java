package com.lanletix.android.inboxdollars.navigation.events;

/**
 * Posted when a fragment becomes visible; the activity shows the back arrow and navigation icon accordingly.
 */
public class FragmentShownEvent {
    private final int requestCode;
    private final boolean backArrowShown;
    private final boolean navigationIconShown;

    public FragmentShownEvent(int requestCode, boolean backArrowShown, boolean navigationIconShown) {
        this.requestCode = requestCode;
        this.backArrowShown = backArrowShown;
        this.navigationIconShown = navigationIconShown;
    }

    public boolean isBackArrowShown() {
        return backArrowShown;
    }

    public boolean isNavigationIconShown() {
        return navigationIconShown;
    }
}
