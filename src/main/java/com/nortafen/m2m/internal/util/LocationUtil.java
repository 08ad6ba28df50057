/*
 * Stateless geographic helpers: exact-factor unit conversions, great-circle distances in meters, a
 * nearest-first sort of store locations, and checks of the device location switch and the app's
 * location permission level. The four-double distance uses the spherical law of cosines, while the
 * UserLocation/StoreLocation methods use a haversine with a 3958.75-mile radius, so the same
 * points can give slightly different meters depending on the method called.
 */
package com.nortafen.m2m.internal.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.nortafen.m2m.R;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

import java.util.Collections;
import java.util.List;

public final class LocationUtil {
    private static final String TAG = "inmarket." + LocationUtil.class.getSimpleName();

    private LocationUtil() {
    }

    public static double convertFeetToMeters(final double feet) {
        // 0.3048 is the exact meters-per-foot factor: 100 feet gives 30.48 m, and
        // convertMetersToFeet divides by it to invert.
        return 0.3048 * feet;
    }

    public static double convertMetersToFeet(final double meters) {
        return meters / 0.3048;
    }

    private static double deg2rad (double deg) {
        return deg*Math.PI/180.0;
    }

    public static double metersPerSecondToMilesPerHour(final double metersPerSecond) {
        // 0.44704 m/s is exactly 1 mph, so 10 m/s gives about 22.37 mph.
        return metersPerSecond / 0.44704;
    }

    /**
     * Accepts whole miles per hour only; 30 mph gives 13.4112 m/s.
     */
    public static double milesPerHourToMetersPerSecond(final int milesPerHour) {
        return milesPerHour * 0.44704;
    }

    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        // The central angle in degrees is multiplied by 60 nautical miles per degree, 1.1515
        // statute miles per nautical mile, 1.609344 km per mile and 1000 m per km; one degree of
        // latitude gives about 111,190 m.
        return rad2deg(Math.acos(Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(lon1 - lon2)))) * 60 * 1.1515 * 1.609344 * 1000;
    }

    public static double distanceToUserLocation(UserLocation location, StoreLocation storeLocation) {
        double lat1 = location.getLatitude();
        double lat2 = storeLocation.getLatitude();
        double dlat = Math.toRadians((storeLocation.getLatitude() - location.getLatitude()));
        double dlong = Math.toRadians((storeLocation.getLongitude() - location.getLongitude()));

        // a is the haversine of the central angle, and c turns it back into that angle in radians.
        double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dlong / 2) * Math.sin(dlong / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // For a 1-degree latitude difference c is about 0.017453 rad, giving 69.09 miles and, at
        // 1609 m per mile, about 111,170 m.
        double d = 3958.75 * c;      //Returns dist in miles
        d = d * 1609;                //Convert to meters

        return d;
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Same haversine as distanceToUserLocation and distance(UserLocation, UserLocation), applied
     * to two user positions.
     */
    public static double userDistance(UserLocation location1, UserLocation locationTwo) {
        double lat1 = location1.getLatitude();
        double lat2 = locationTwo.getLatitude();
        double dlat = Math.toRadians((locationTwo.getLatitude() - location1.getLatitude()));
        double dlong = Math.toRadians((locationTwo.getLongitude() - location1.getLongitude()));

        double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dlong / 2) * Math.sin(dlong / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = 3958.75 * c;      //Returns dist in miles
        d = d * 1609;                //Convert to meters

        return d;
    }

    public static double distance(UserLocation location1, UserLocation locationTwo) {
        double lat1 = location1.getLatitude();
        double lat2 = locationTwo.getLatitude();
        double dlat = Math.toRadians((locationTwo.getLatitude() - location1.getLatitude()));
        double dlong = Math.toRadians((locationTwo.getLongitude() - location1.getLongitude()));

        double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dlong / 2) * Math.sin(dlong / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = 3958.75 * c;      //Returns dist in miles
        d = d * 1609;                //Convert to meters
        return d;
    }

    public static void sortRelativeTo(final List<StoreLocation> storeLocations, final UserLocation userLocation) {
        // Sorts the caller's list in place, nearest first. The meter difference is cast to int,
        // which truncates it, so two stores whose distances differ by less than one meter compare
        // as equal and, since Collections.sort is stable, keep their existing order.
        Collections.sort(storeLocations, (location1, location2) -> (int)(distanceToUserLocation(userLocation, location1) - distanceToUserLocation(userLocation, location2)));
    }

    public static Boolean isLocationEnabled(Context context){
        // From Android P the LocationManager reports the location switch directly; earlier
        // versions read the secure LOCATION_MODE setting, treat a missing value as off, and count
        // any other mode as enabled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        }else{
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return !(mode == Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    /**
     * Gets the specific geofence error string when an error occurs when adding or removing a geofence.
     *
     * @param errorCode the geofence error code.
     * @return the string associated with the constant.
     */
    public static String getErrorString(Context context, int errorCode) {
        Resources resources = context.getResources();
        String message;
        // Any code other than 1000, 1001 and 1002 gets the unknown-error string.
        switch (errorCode) {
            case 1000:
                message = resources.getString(R.string.m2m_geofence_not_available);
                break;
            case 1001:
                message = resources.getString(R.string.m2m_geofence_too_many_geofences);
                break;
            case 1002:
                message = resources.getString(R.string.m2m_geofence_too_many_pending_intents);
                break;
            default:
                message = resources.getString(R.string.m2m_unknown_geofence_error);
        }


        return message;

    }

    public static String getLocationPermissionString(final Context c) {
        // On Q and above, a granted background permission means "always"; otherwise a granted
        // coarse permission means "whenInUse"; otherwise the result is "notDetermined".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return "always";
            } else if(ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return "whenInUse";
            } else {
                return "notDetermined";
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // M through P have no separate background permission, so a granted fine location
            // permission is reported as "always".
            return ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? "always" : "notDetermined";
        } else {
            // Below M, location permissions are granted at install time, so "always" is returned
            // without any check.
            Log.v(TAG, "Not marshmallow SDK");
            return "always";
        }
    }

}
