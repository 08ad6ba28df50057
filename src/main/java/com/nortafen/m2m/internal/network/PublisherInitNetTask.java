/*
 * Runs the publisher init request and applies its response. The constructor captures app, carrier,
 * battery, device-uuid and permission details at creation time. postBody sends those, together
 * with publicly assigned flags and live Bluetooth and notification state, on top of the common
 * fields from PostNetworkTask. On success, parseJson stores the server uuid, the runtime and
 * geofence settings, the instance id and the proximity uuids, then commits the config. It restarts
 * location monitoring when the geofence settings changed. On failure, onError marks init as
 * failed.
 */
package com.nortafen.m2m.internal.network;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.M2MUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublisherInitNetTask extends PostNetworkTask
{
    public String uuid;
    public String uuidType;
    public Context context;
    /**
     * Neither this field, publisherUserId nor the boolean flags below are set anywhere in this
     * class; unless they are assigned from outside, app_uuid and pub_uid are sent as null and the
     * flags are sent as "0".
     */
    public String applicationUuid;
    public String versionCode;
    public String versionName;
    public String packageName;
    public String applicationName;
    public String publisherUserId;
    public boolean demoModeOn;
    public boolean enablePushMessage;
    public boolean geofencingEnabled;
    public boolean stopped;
    public boolean waitForReady;
    public float batteryLevel;
    public String carrier;
    /**
     * Holds "notDetermined" only until the constructor replaces it with the value from
     * LocationUtil.
     */
    public String locationPermissionString = "notDetermined";

    @Override
    public String baseUrl(){
        return "api.vendor.example";
    }

    @Override
    public String urlPath(){
        return "/publisher/init";
    }

    /**
     * Passing a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery intent
     * without registering anything. level and scale are floats, so the division is not truncated:
     * level 45 and scale 50 give 100 * 0.9 = 90.0. The method returns -1 when there is no intent
     * or when either extra is missing.
     */
    public float getBatteryLevel(Context context)
    {
        Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        float level = -1;
        float scale = -1;

        if (batteryIntent != null) {
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        }

        if (level == -1 || scale == -1)
            return -1;

        return 100 * (level / scale);
    }

    /**
     * All values are snapshots taken here, so postBody sends them as they were when the task was
     * created, not when the request is built. If the package lookup fails, the exception is
     * swallowed and the four app fields stay null.
     */
    public PublisherInitNetTask(Context context)
    {
        this.context = context;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.applicationName = (String) info.applicationInfo.loadLabel(context.getPackageManager());
            this.packageName = info.packageName;
            this.versionName = info.versionName;
            this.versionCode = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }

        TelephonyManager carrierManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        this.carrier = carrierManager.getNetworkOperatorName();

        this.batteryLevel = getBatteryLevel(context);

        this.uuid = State.singleton().getDeviceUuid();
        this.uuidType = State.singleton().getDeviceUuidSource();
        this.locationPermissionString = LocationUtil.getLocationPermissionString(context);
        this.waitForReady = M2MSvcConfig.instance(context).isWaitForReady();
    }

    /**
     * After the base error handling, the config is marked as init-failed using the State
     * singleton's context, while postInitFailure uses the context this task was created with.
     */
    @Override
    public void onError(M2MError error) {
        super.onError(error);
        M2MSvcConfig.instance(State.singleton().getContext()).onInitFailed(State.singleton().getContext());
        M2MServiceUtil.postInitFailure(context);
    }

    @Override
    public JSONObject postBody(JSONObject post) throws JSONException
    {
        post.put("uuid", uuid);
        post.put("uuid_type", uuidType);
        post.put("platform", "android");
        post.put("device_model", Build.MODEL);
        post.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        post.put("carrier", carrier);
        post.put("battery_level", String.valueOf(batteryLevel));
        post.put("remote_notifications_enabled", String.valueOf(new M2MUtil(this.context).areNotificationsEnabled()));

        // bluetooth_permission is always sent, but bluetooth_enabled is added only when the
        // permission is granted and a default adapter exists; otherwise the key is absent.
        int btPermission = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.BLUETOOTH);
        post.put("bluetooth_permission", String.valueOf(btPermission == PackageManager.PERMISSION_GRANTED));
        if (btPermission == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                post.put("bluetooth_enabled", "false");  // Default to the conservative choice in the case it returns a SecurityException
                try {
                    post.put("bluetooth_enabled", String.valueOf(adapter.isEnabled()));
                } catch (SecurityException e) {
                    // Bluetooth state can't be read; keep the default.
                }
            }
        }
        post.put("app_uuid", this.applicationUuid);
        post.put("pub_uid", this.publisherUserId);
        post.put("enable_local_push", this.enablePushMessage ? "1" : "0");
        post.put("demo_mode", this.demoModeOn ? "1" : "0");
        post.put("geofencing_enabled", this.geofencingEnabled ? "1" : "0");
        post.put("stopped", this.stopped ? "1" : "0");
        // This key and client_timestamp below were already set by PostNetworkTask.buildRequest;
        // putting them again replaces those values, and the timestamp becomes a string of seconds.
        post.put("m2m_rels", "403");
        post.put("app_name", this.applicationName);
        post.put("app_pkg", this.packageName);
        post.put("app_build", this.versionName);
        post.put("app_rels", this.versionCode);
        post.put("client_timestamp",String.valueOf(new Date().getTime() / 1000));
        post.put("location_permission", locationPermissionString);
        post.put("limit_ad_tracking", State.singleton().getLimitAdTracking() ? "1" : "0");
        post.put("wait_for_ready", waitForReady ? "1" : "0");
        post.put("locale", Locale.getDefault().toLanguageTag());
        return post;
    }

    @Override
    public void parseJson(JSONObject json) throws JSONException
    {
        Log.NETWORK.v("inmarket.M2M-Network", "parseJson() - Parsing json for " + "Publisher Init: " + json.toString());

        // Stores the current time in seconds as the init-interval preference before any response
        // data is applied.
        State.setInitIntervalPreference(context, System.currentTimeMillis() / 1000);

        M2MSvcConfig config = M2MSvcConfig.instance(context.getApplicationContext());
        GeofenceConfig geofenceConfig = GeofenceConfig.load(context.getApplicationContext());

        // The hash is taken before any field is changed, so the comparison near the end can tell
        // whether this response altered the geofence settings.
        int geofenceConfigHashBefore = geofenceConfig.hashCode();

        if (json.has("server_uuid")) {
            String serverUuid = json.optString("server_uuid", null);
            if (serverUuid != null) {
                Log.PUB_INFO.i("inmarket.M2M", "server_uuid:-" + serverUuid);
                // The stored server uuid is replaced only when the new value differs, ignoring
                // case; a missing value leaves it unchanged.
                if (!serverUuid.equalsIgnoreCase(State.singleton().getServerUuid())) {
                    State.singleton().setServerUuid(serverUuid);
                }
            }
        }

        if (json.has("config")) {

            JSONObject jsonConfig = json.getJSONObject("config");

            // A missing key falls back to the default shown. Flags are true only when the value is
            // exactly 1. beacon_location_refresh_timeout has no explicit default, so optInt yields
            // 0 when it is absent.
            config.setBeaconOptin(jsonConfig.optInt("beacon_optin", 1) == 1);
            config.setForeground(jsonConfig.optInt("foreground", 1) == 1);
            config.setBackground(jsonConfig.optInt("background", 1) == 1);
            config.setSessionTime(jsonConfig.optInt("session_time", 15));
            config.setDecisionInterval(jsonConfig.optInt("decision_interval", 5));
            config.setIBeaconCooldown(jsonConfig.optInt("ibeacon_cooldown", 120));
            config.setFeralBeaconCooldown(jsonConfig.optInt("feral_beacon_cooldown", 120));
            config.setMonitorSessionTime(jsonConfig.optInt("monitor_session_time", 10));
            config.setMonitorSleepInterval(jsonConfig.optInt("monitor_sleep_interval", 60));
            config.setMonitorMaxSleepInterval(jsonConfig.optInt("monitor_max_sleep_interval", 180));
            config.setMonitorPercentageDecay(jsonConfig.optInt("monitor_decay_percentage", 20));
            config.setMonitorExpireSeconds(jsonConfig.optInt("monitor_expire_seconds", 30));
            config.setInitInterval(jsonConfig.optInt("init_interval", 600));
            config.setDemoModeOn(jsonConfig.optInt("demo_mode", 0) == 1);
            config.setWebviewDebugging(jsonConfig.optInt("webview_debugging", 0) == 1);
            config.setOptInForPush(jsonConfig.optInt("local_push_optin", 1) == 1);
            config.setOptInForGeofencing(jsonConfig.optInt("geofence_optin", 1) == 1);
            config.setGeofenceLocRefreshRetries(jsonConfig.optInt("geofence_loc_refresh_retries", 3));
            config.setRefreshLocationTimeout(jsonConfig.optInt("beacon_location_refresh_timeout"));
            config.setWaitForReady(jsonConfig.optInt("wait_for_ready", 0) == 1);
            config.setMoatEnabled(jsonConfig.optInt("enable_moat", 0) == 1);
            config.setScanSyncEnabled(jsonConfig.optInt("scan_sync_enabled", 1) == 1);
            config.setScheduledScanJobsEnabled(jsonConfig.optInt("scheduled_scan_jobs_enabled", 0) == 1);
            config.setAndroidLScanningDisabled(jsonConfig.optInt("android_l_scanning_disabled", 1) == 1);
            config.setLocationLogInterval(jsonConfig.optInt("location_log_interval", 1200));
            config.setLogRequestUrlRegex(jsonConfig.optString("log_request_url_regex", "http[s]://(dt.adsafeprotected.com|px.moatads.com).*"));

            // Four fixed types always come first, and the comma-separated server values are
            // appended without removing duplicates: "log,beacon" gives location-manager,
            // geo-region-entry, geo-region-exit, log, log, beacon.
            String typesStr = jsonConfig.optString("device_log_types", "");
            String[] typesArr = typesStr.split(",");
            List<String> types = new ArrayList<String>();
            types.add("location-manager");
            types.add("geo-region-entry");
            types.add("geo-region-exit");
            types.add("log");
            Collections.addAll(types, typesArr);
            config.setDeviceLogTypes(types);

            config.setAnalyticsProviders(jsonConfig.optString("analytics", "none"));

            if (jsonConfig.has("abTests")) {
                JSONArray abTests = jsonConfig.getJSONArray("abTests");
                config.setAbTestsConfigJsonString(abTests.toString());
            }

            // Geofence config

            geofenceConfig.sleepSeconds = jsonConfig.optInt("geofence_normal_sleep", 300);
            // Feet are converted to meters and truncated to int. desired_accuracy is read with
            // optInt, so any fractional part of the server value is dropped before the conversion.
            geofenceConfig.topOppRange = (int) LocationUtil.convertFeetToMeters(jsonConfig.optDouble("geofence_topopps_dist", 300.0));
            geofenceConfig.desiredAccuracy = (int) LocationUtil.convertFeetToMeters(jsonConfig.optInt("geofence_desired_accuracy", 100));
            // A fractional timeout is truncated, so 10.7 becomes 10.
            geofenceConfig.desiredAccuracyTimeout = (int) jsonConfig.optDouble("geofence_desired_accuracy_timeout", 10.0f);
            geofenceConfig.locationRefreshAccuracyCheckEnabled = jsonConfig.optInt("location_refresh_accuracy_check_enabled", 0) == 1;
            geofenceConfig.locationUpdatePriority = jsonConfig.optInt("location_update_priority", 102);
            geofenceConfig.minDistanceForLocationUpdate = jsonConfig.optInt("min_distance_location_update", 1000);
            geofenceConfig.smallestDisplacementForLocationUpdate = jsonConfig.optInt("smallest_displacement_location_update", 0);
            geofenceConfig.geofenceExpiryInterval = jsonConfig.optInt("geofence_expiry_interval", 3600);
            geofenceConfig.minDwellTimeForValidEntry = jsonConfig.optInt("dwell_time", 0);
            geofenceConfig.boundaryRegionRadius = jsonConfig.optInt("boundary_region_radius", 500);
            geofenceConfig.locationExitsEnabled = jsonConfig.optInt("location_exits_enabled", 0) == 1;
            geofenceConfig.locationUpdateFastestInterval = jsonConfig.optInt("fastest_update_interval", 0);
            geofenceConfig.alarmsOverLocationUpdate = jsonConfig.optInt("alarms_over_location_update", 1) == 1;

            // The speed bounds arrive in miles per hour as integers and are stored after
            // conversion by LocationUtil.milesPerHourToMetersPerSecond.
            geofenceConfig.speedBoundsLower = LocationUtil.milesPerHourToMetersPerSecond(jsonConfig.optInt("geofence_speed_bounds_lower", 1));
            geofenceConfig.speedBoundsUpper = LocationUtil.milesPerHourToMetersPerSecond(jsonConfig.optInt("geofence_speed_bounds_upper", 10));
            geofenceConfig.speedBoundsFlags = jsonConfig.optInt("geofence_speed_bounds_flags", 3);
            geofenceConfig.noMovementTolerance = jsonConfig.optInt("geofence_no_movement_tolerance", 1);

            // The geofence settings are saved only when a config object is present; without one,
            // the hash comparison below finds no change.
            geofenceConfig.save();
        }
        if (json.has("instance")) {
            JSONObject jsonInstance = json.getJSONObject("instance");

            Log.v("inmarket.M2M-Network", "parseJson() - PublisherInit: Got instance object: " + jsonInstance.toString());
            // PostNetworkTask.buildRequest reads these values back from M2MSvcConfig and adds them
            // to every later request.
            config.setInstanceId(jsonInstance.optString("id"));
            config.setInstanceIdSignature(jsonInstance.optString("signature"));
        }
        if (json.has("proximity_uuids")) {

            JSONArray jsonProxUuids = json.getJSONArray("proximity_uuids");

            // The list returned by config is emptied and refilled in place, with each uuid
            // upper-cased; an empty array leaves it empty, and a missing key leaves it untouched.
            List<String> uuids = config.getProximityUuids();
            uuids.clear();
            for (int i = 0; i < jsonProxUuids.length(); i++) {
                String uuid = jsonProxUuids.getString(i);
                uuids.add(uuid.toUpperCase());
            }
        }

        // Settings are committed before onInitSuccess runs, so anything triggered by the success
        // callback reads the values from this response.
        config.commit(context);
        config.onInitSuccess(context);

        Log.PUB_INFO.i("inmarket.M2M", "Successful PublisherInit");

        // Location monitoring is restarted only when the geofence config's hashCode changed and
        // the beacon monitor service is already initialized.
        if (geofenceConfigHashBefore != geofenceConfig.hashCode() && M2MBeaconMonitor.isServiceInitialized()) {
            LocationManager.restartService(context);
        }

        // postInit runs last, after the config commit and any location restart.
        M2MServiceUtil.postInit(context);
    }
}
