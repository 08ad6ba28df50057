// Stand-in for the OtpView library's R (com.mukesh, not served here): a library's R names the app's merged
// resources, so each value here is the app's of the same name.
package com.mukesh;

public final class R {
    private R() {
    }

    public static final class id {
        public static int image = com.lanletix.android.inboxdollars.R.id.image;
        public static int scrollView = com.lanletix.android.inboxdollars.R.id.scrollView;
        public static int line = com.lanletix.android.inboxdollars.R.id.line;
    }

    public static final class attr {
        public static int colorPrimary = com.lanletix.android.inboxdollars.R.attr.colorPrimary;
        public static int selectableItemBackground = com.lanletix.android.inboxdollars.R.attr.selectableItemBackground;
    }
}
