/*
 * Finds the device location once through Google Play services and hands it to a listener. find()
 * connects the GoogleApiClient; onConnected delivers the last known location if there is one.
 * Otherwise it checks the location settings against a high-accuracy request and, if they are
 * satisfied, requests updates until the first non-null location arrives. If the settings are not
 * satisfied, the listener gets null. Every path that delivers a result, null included, then calls
 * stopIt, which removes updates and disconnects. Connection failure and suspension are only
 * logged, so the listener hears nothing in those cases.
 */
package com.teltelin.adsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationFinder implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    public static final String TAG = LocationFinder.class.getCanonicalName();
    private static final float SMALL_DISPLACEMENT = 50.f;   // 50 meters
    //The desired interval for location updates
    private static final long UPDATE_INTERVAL = 10000;
    //The fastest rate for active location updates. Exact. No updates more frequent than this value
    private static final long FASTEST_INTERVAL = 5000;
    /**
     * Cleared by removeListener; after that, results are dropped instead of delivered.
     */
    private LocationFinderListener mListener;

    protected GoogleApiClient mGoogleApiClient;

    public LocationFinder(Context context, LocationFinderListener listener) {

        mListener = listener;
        // The client is only built here; nothing happens until find() connects it.
        mGoogleApiClient = getGoogleApiClient(context);

    }

    /**
     * The request passed in is used only for the settings check; updates at the end are requested
     * with a second request built by createLocationRequest with the same values.
     */
    private void checkLocationEnabled(LocationRequest mLocationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(mGoogleApiClient.getContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the settings check fails, which sends
                    // control to the catch branch instead of requesting updates.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    Log.d(TAG, "Location services are enabled. Requesting location update");
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, createLocationRequest(), LocationFinder.this);
                } catch (ApiException exception) {
                    // Location settings are not satisfied.
                    Log.d(TAG, "Location services not enabled. Not requesting location");
                    // Null tells the listener that no location will come from this lookup.
                    shareLocationInfo(null);
                    stopIt();

                }
            }
        });
    }

    /**
     * Create LocationRequest object
     *
     * @return locationRequest object
     */
    private LocationRequest createLocationRequest() {
        // Updates are asked for every 10000 ms (10 s), but may arrive as often as every 5000 ms,
        // with high-accuracy priority.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    /**
     * GoogleApiClient
     *
     * @return googleApiClient object
     */
    private GoogleApiClient getGoogleApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void shareLocationInfo(Location location) {
        if (mListener != null) {
            mListener.onLocationFound(location);
        }
    }

    private void stopIt() {
        // Updates are removed only on a connected client, since removal needs a connection;
        // disconnect is called either way, so repeated stopIt calls are harmless here.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mGoogleApiClient.disconnect();
    }

    //-----FUNCTIONS---------------------------------------------------------------------

    /**
     * connect googleApiClient
     */
    public void find() {
        // Connecting is asynchronous; the result arrives later in onConnected or
        // onConnectionFailed.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    //-----GOOGLE CALLBACK---------------------------------------------------------------------
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        if (mGoogleApiClient != null) {
            // The fused provider's cached fix can be null, for example when no location has been
            // recorded yet, which leads to the settings check and live updates.
            Location mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLocation != null) {
                shareLocationInfo(mLocation);
                stopIt();
            } else {
                checkLocationEnabled(createLocationRequest());
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The listener is not called on failure, so a caller waiting for onLocationFound gets no
        // answer.
        Log.v(TAG, "GoogleApiClient Connection Failed - " + connectionResult.getErrorMessage());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.v(TAG, "GoogleApiClient Connection Suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        // The first non-null update ends the session, making this a one-shot lookup, not
        // continuous tracking.
        if (location != null) {
            shareLocationInfo(location);
            stopIt();
        }
    }

    //-----LISTENER---------------------------------------------------------------------
    public void removeListener() {
        // Location updates are removed and the client is disconnected.
        mListener = null;
        // Clearing the listener first means any callback still in flight, such as the settings
        // task, reaches shareLocationInfo with a null listener and is dropped.
        stopIt();
    }

    public interface LocationFinderListener {
        /**
         * value is null when the location settings check fails.
         */
        void onLocationFound(Location value);
    }
}
