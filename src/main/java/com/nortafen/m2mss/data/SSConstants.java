package com.nortafen.m2mss.data;

/**
 * ScanSense constants: the generated build values plus the scan defaults.
 */
public class SSConstants extends SSConstants_BuildGenerated
{
	/** How close (feet) the user must be to the store for a scan to count, until the server says otherwise. */
	public final static Double SCAN_RADIUS_FEET = 500.0;
	/** How far (feet) the user moves before the scan locations are fetched again. */
	public final static Double LOC_REFRESH_DIST_FEET = 1000.0;

	/**
	 * Base URL of the ScanSense API: the Java system property m2m.api.url when set (the one
	 * setting that points the SDK at another server), else API_SCHEME + SS_API_HOST.
	 */
	public static String apiUrl()
	{
		String url = System.getProperty("m2m.api.url");
		if (url == null || url.isEmpty()) {
			url = API_SCHEME + SS_API_HOST;
		}
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}
}
