// Stand-in for the Adjoe offerwall SDK's R (not served here): a library's R names the app's merged
// resources, so each id here is the app's id of the same name.
package io.adjoe.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static int container = com.lanletix.android.inboxdollars.R.id.container;
    }

    public static final class layout {
        public static int design_layout_tab_icon = com.lanletix.android.inboxdollars.R.layout.design_layout_tab_icon;
    }
}
