package com.microblink.recognizer;

public final class R
{
	private R() {
    }

    public static final class string
	{
        private string() {
        }

        public static final int recognizer_app_version_code = 2131953067;
        public static final int recognizer_app_version_name = 2131953068;
	}
}
