/*
 * Holds the scan radius and location refresh distance in feet, starting from the SSConstants
 * defaults. updateFromResponse applies a response's "config" object to the instance returned by
 * getConfig on M2MScanState's singleton, not to a new instance.
 */
package com.nortafen.m2mss.data.models;

import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.data.SSConstants;

import org.json.JSONObject;

public class M2MSSConfig
{
	private Double scanRadiusFeet = SSConstants.SCAN_RADIUS_FEET;
	private Double locRefreshDistFeet = SSConstants.LOC_REFRESH_DIST_FEET;

	public M2MSSConfig()
	{
		super();
	}

	public static void updateFromResponse(JSONObject response)
	{
		JSONObject configJsonObj = response.optJSONObject("config"); //$NON-NLS-1$

		if (configJsonObj != null) {
			M2MScanState.singleton().getConfig().fromJson(configJsonObj);
		}
	}

	public synchronized void fromJson(JSONObject jsonObject)
	{
		// A missing or non-numeric key resets the field to its default rather than keeping the
		// previous value.
		scanRadiusFeet = jsonObject.optDouble("scan_radius", SSConstants.SCAN_RADIUS_FEET);
		locRefreshDistFeet = jsonObject.optDouble("loc_refresh_distance", SSConstants.LOC_REFRESH_DIST_FEET);
	}

	public Double getLocRefreshDistFeet()
	{
		return this.locRefreshDistFeet;
	}


	public Double getScanRadiusFeet()
	{
		return this.scanRadiusFeet;
	}

}
