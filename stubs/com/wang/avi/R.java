// Stand-in for AVLoadingIndicatorView's R (com.wang.avi, not served here): a library's R names the app's
// merged resources, so each value here is the app's of the same name.
package com.wang.avi;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = com.lanletix.android.inboxdollars.R.string.app_name;
    }
}
