package com.lanletix.android.inboxdollars;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lanletix.android.inboxdollars";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1031;
    public static final String VERSION_NAME = "4.4";
}
