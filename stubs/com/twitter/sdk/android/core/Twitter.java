// Stand-in for the Twitter Kit SDK (not served here): initialising signs in to nothing.
package com.twitter.sdk.android.core;

public class Twitter {
    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
    }
}
