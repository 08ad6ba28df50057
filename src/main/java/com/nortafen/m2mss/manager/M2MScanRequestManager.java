package com.nortafen.m2mss.manager;

import android.content.Context;
import android.location.Location;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.geofence.LocationManagerState;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.Json;
import com.nortafen.m2m.internal.network.PostNetworkTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.data.SSConstants;
import com.nortafen.m2mss.data.models.M2MProduct;
import com.nortafen.m2mss.data.models.M2MSSConfig;
import com.nortafen.m2mss.data.models.M2MScanLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ScanSense requests: the scan locations near the user (SCAN_LOCATIONS_PATH) and the products
 * of one location (LOCATION_PRODUCTS_PATH). Results go to the scan listeners.
 */
public class M2MScanRequestManager
{
	private static final String TAG = "inmarket." + M2MScanRequestManager.class.getSimpleName();

	/** A POST to the ScanSense API, carrying the SDK's install id and signature like every request. */
	abstract static class ScanSenseTask extends PostNetworkTask
	{
		ScanSenseTask()
		{
			setEndPointUrl(SSConstants.apiUrl() + urlPath());
		}

		@Override
		public String baseUrl()
		{
			return SSConstants.SS_API_HOST;
		}

		@Override
		public void onError(M2MError error)
		{
			super.onError(error);
			M2MScanState.singleton().getListenerManager().onError(error.toJson());
		}
	}

	static class ScanLocationsTask extends ScanSenseTask
	{
		UserLocation location;

		@Override
		public String urlPath()
		{
			return SSConstants.SCAN_LOCATIONS_PATH;
		}

		@Override
		public JSONObject postBody(JSONObject post) throws JSONException
		{
			return Json.locationJson(post, location);
		}

		@Override
		public void parseJson(JSONObject data) throws JSONException
		{
			M2MSSConfig.updateFromResponse(data);
			ArrayList<M2MScanLocation> locations = M2MScanLocation.fromScanAvailableObject(responseJson);
			JSONArray array = new JSONArray();
			if (locations != null) {
				for (M2MScanLocation l : locations) {
					if (l != null) array.put(l.toJSON());
				}
			}
			M2MScanState.singleton().getListenerManager().onAvailableScanLocations(array);
		}
	}

	static class LocationProductsTask extends ScanSenseTask
	{
		String locationId;

		@Override
		public String urlPath()
		{
			return SSConstants.LOCATION_PRODUCTS_PATH;
		}

		@Override
		public JSONObject postBody(JSONObject post) throws JSONException
		{
			post.put("location_id", locationId);
			return post;
		}

		@Override
		public void parseJson(JSONObject data) throws JSONException
		{
			M2MSSConfig.updateFromResponse(data);
			ArrayList<M2MProduct> products = M2MProduct.fromProductsAvailableJson(responseJson);
			JSONArray array = new JSONArray();
			if (products != null) {
				for (M2MProduct p : products) {
					if (p != null) array.put(p.toJSON());
				}
			}
			M2MScanState.singleton().getListenerManager().onAvailableProducts(locationId, array);
		}
	}

	private static Context getContext()
	{
		Context context = State.singleton().getContext();
		if (context == null) {
			throw new RuntimeException("initApplication() must be called first.");
		}
		return context;
	}

	/**
	 * Asks for the scan locations around the user's last known location; when there is none yet,
	 * takes a location fix first and keeps it as the last one.
	 */
	public static void getScanLocations()
	{
		final Context context = getContext();
		M2MServiceUtil.initialiseForScanSense(context, false);
		UserLocation last = LocationManagerState.singleton(context).getLastUserLocation();
		if (last != null) {
			requestScanLocations(last);
			return;
		}
		int timeout = M2MSvcConfig.instance(context).getRefreshLocationTimeout();
		boolean asked = LocationManager.singleton(context).getLocationUpdate(context, timeout, (Location location) -> {
			UserLocation fix = location != null ? new UserLocation(location) : null;
			if (fix != null) {
				LocationManagerState.singleton(context).setLastUserLocation(fix).commit();
			}
			requestScanLocations(fix);
		});
		if (!asked) {
			M2MError error = new M2MError(-12, "No Locations Permission");
			M2MScanState.singleton().getListenerManager().onError(error.toJson());
		}
	}

	private static void requestScanLocations(UserLocation location)
	{
		ScanLocationsTask task = new ScanLocationsTask();
		task.location = location;
		Log.v(TAG, "getScanLocations() at " + location);
		ExecutorUtil.executeNetworkTask(task);
	}

	public static void getProducts(final String locationId)
	{
		M2MServiceUtil.initialiseForScanSense(getContext(), false);
		LocationProductsTask task = new LocationProductsTask();
		task.locationId = locationId;
		ExecutorUtil.executeNetworkTask(task);
	}
}
