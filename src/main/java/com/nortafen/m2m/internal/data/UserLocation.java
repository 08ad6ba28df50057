package com.nortafen.m2m.internal.data;

import android.location.Location;

import java.io.Serializable;
import java.util.Date;

/**
 * A serializable copy of a location fix, as the SDK stores and sends it.
 */
public class UserLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private float accuracy;
    private double altitude;
    private float bearing;
    private float speed;
    private boolean hasSpeed;
    private String provider;
    private Long timestamp = System.currentTimeMillis();

    public UserLocation() {
    }

    public UserLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        altitude = location.getAltitude();
        bearing = location.getBearing();
        speed = location.getSpeed();
        hasSpeed = location.hasSpeed();
        provider = location.getProvider();
        timestamp = location.getTime();
    }

    public UserLocation(UserLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        accuracy = other.accuracy;
        altitude = other.altitude;
        bearing = other.bearing;
        speed = other.speed;
        hasSpeed = other.hasSpeed;
        provider = other.provider;
        timestamp = other.timestamp;
    }

    /** A Location built back from this copy. */
    public Location getLocation() {
        Location location = new Location(provider != null ? provider : "m2m");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setAltitude(altitude);
        location.setBearing(bearing);
        if (hasSpeed) location.setSpeed(speed);
        location.setTime(timestamp);
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean hasSpeed() {
        return hasSpeed;
    }

    /** Time of the fix in milliseconds. */
    public Long getTimestamp() {
        return timestamp;
    }

    public Date getDate() {
        return new Date(timestamp);
    }

    @Override
    public String toString() {
        return "UserLocation{" + latitude + "," + longitude + " acc=" + accuracy + " t=" + timestamp + "}";
    }
}
