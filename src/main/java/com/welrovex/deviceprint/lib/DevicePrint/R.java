package com.welrovex.deviceprint.lib.DevicePrint;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ff_ep = 2131952415;
        public static final int ff_sdk_b = 2131952416;
        public static final int ff_sdk_ver = 2131952417;

        private string() {
        }
    }
}
