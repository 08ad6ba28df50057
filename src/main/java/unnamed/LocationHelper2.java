/*
 * Keeps one process-wide Google Play services client for the fused location API, plus static
 * checks of the device location mode and location permissions. init creates the instance once and
 * the constructor starts connecting immediately; getInstance returns null until init has run.
 * getLastLocation gives a location only once the client is connected and both permissions are
 * granted, otherwise null, and the connection callbacks take no action.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

public class LocationHelper2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	public static LocationHelper2 instance;

	public Context context;
	public GoogleApiClient apiClient;

	public LocationHelper2(Context context) {
		// The application context is kept so the static instance does not hold on to the caller's
		// activity.
		this.context = context.getApplicationContext();

		apiClient = new GoogleApiClient.Builder(this.context)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();

		apiClient.connect();
	}

	public static LocationHelper2 getInstance() {
		return instance;
	}

	public static void init(Context context) {
		// Later calls do nothing once an instance exists, even with another context, and after
		// disconnect no new client is made.
		if (instance == null) {
			instance = new LocationHelper2(context);
		}
	}

	public static boolean isLocationEnabled() {
		int locationMode = 0;
		InboxDollarsApplication appContext = InboxDollarsApplication.appContext;

		try {
			locationMode = Settings.Secure.getInt(appContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
		} catch (Settings.SettingNotFoundException e) {
			// A missing LOCATION_MODE setting counts as location disabled.
			e.printStackTrace();
			return false;
		}
		return locationMode != Settings.Secure.LOCATION_MODE_OFF;
	}

	public static boolean hasLocationPermission() {
		InboxDollarsApplication appContext = InboxDollarsApplication.appContext;
		int coarseLocationPerm = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION);
		int fineLocationPerm = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);

		// Both permissions are required: a grant of coarse location alone returns false.
		return coarseLocationPerm == PackageManager.PERMISSION_GRANTED && fineLocationPerm == PackageManager.PERMISSION_GRANTED;
	}

	public void disconnect() {
		apiClient.disconnect();
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	public Location getLastLocation() {
		if (apiClient.isConnected() && hasLocationPermission()) {
			return LocationServices.FusedLocationApi.getLastLocation(apiClient);
		}

		return null;
	}
}
