/*
 * Holds compile-time build identification, environment and logging flags, plus the scheme, host
 * and path pieces from which service request addresses are formed.
 */
package com.nortafen.m2mss.data;

public class SSConstants_BuildGenerated
{
	public final static int BUILDNO = 181;
	public final static long buildTime = 1620923545514L;
	public final static String ENV = "PROD";
	public final static boolean DEBUG_LOGGING = false;
	public final static String API_SCHEME = "https://";
	public final static String RELSNO = "201";
	public final static String SS_API_HOST = "service.example";
	public final static String SCAN_LOCATIONS_PATH = "/location";
	/**
	 * Contains a %s placeholder, so it must be formatted with a value before use.
	 */
	public final static String SCAN_PRODUCT_PATH = "/product/%s/scan";
	public final static String LOCATION_PRODUCTS_PATH = "/product";
}
