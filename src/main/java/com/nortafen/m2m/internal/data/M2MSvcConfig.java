/*
 * Holds the service's settings as one process-wide object that is saved to and restored from a
 * file with Java serialization. instance(Context) loads it once: it reads the file in the app
 * cache directory, keeps the result only if it is an M2MSvcConfig, repairs stored forms that lack
 * lastUpdatedVersion, and otherwise builds a default object. instance() only returns whatever is
 * loaded, so it is null before the first instance(Context) call. Setter changes stay in memory
 * until commit(Context) writes the whole object back, and loading and committing lock on the
 * class, so they never overlap. shouldStart() combines the stopped flag, didEverStart and the
 * instance id into the start decision.
 */
package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nortafen.m2m.M2MConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class M2MSvcConfig implements Serializable, M2MConfig {

	/**
	 * Must stay unchanged for files written earlier to deserialize into this class; a different
	 * value makes every stored stream incompatible.
	 */
	public static final long serialVersionUID = 20190110155200L;
	private static final transient String TAG = "inmarket." + M2MSvcConfig.class.getSimpleName();
	/**
	 * The file name is the class's fully qualified name, so a moved or renamed class looks for a
	 * different file and starts from defaults.
	 */
	private static final transient String M2M_CONFIG_FILE = M2MSvcConfig.class.getCanonicalName();

	// Fields
	private static transient M2MSvcConfig config = null;

	private M2MSvcConfig lastInitConfig = null;
	private String applicationUuid = null;
	private String publisherUserId = null;
    private boolean beaconOptin = true;
    private boolean foreground = true;
    private boolean background = true;
    private boolean didEverStart = false;
	private int sessionTime = 15;
	private int decisionInterval = 5;
	private int iBeaconCooldown = 60;
	private int feralBeaconCooldown = 120;
	private int locationFeralCooldown = 120;
	private boolean webviewDebugging = false;
	/**
	 * Defaults written as products keep their multiples of 60 visible: 20 * 60 = 1200 here and 10
	 * * 60 = 600 for initInterval.
	 */
	private int locationLogInterval = (20 * 60);

	/**
	 * The list getters return these live lists, so a caller that adds to one changes this config
	 * directly; commit is still needed to persist it.
	 */
	private List<String> proximityUuids = new LinkedList<String>();
	private List<IBeacon> beaconsList = new LinkedList<IBeacon>();
	private List<UserLocation> locationsList = new LinkedList<UserLocation>();
	private String instanceId = null;
    private String instanceIdSignature = null;
	private int initInterval = (10 * 60);
	private long server_time_offset = 0;
	
	private int monitorSessionTime = 10;
	private int monitorSleepInterval = 60;
	private int monitorMaxSleepInterval = (3 * 60);
	private int monitorPercentageDecay = 20;
	private int monitorExpireSeconds = 30;

	private boolean scanSyncEnabled = false;

	private int refreshLocationTimeout = 4;

	/**
	 * Defaults to a drawable from the platform's own resources, so it resolves in any app until
	 * the host sets its own id.
	 */
	private int notificationDrawableId = android.R.drawable.star_on;
	private String notificationChannelId = null;

    private boolean geofencingEnabled = true;
	private int geofencingLocationFetchRetries = 3;
	private boolean enableLocalPushes = true;

	/**
	 * Starts true, so a newly built config makes shouldStart() answer NO until setStopped(false)
	 * is called.
	 */
	private boolean stopped = true;
	private boolean demoModeOn = false;
	private boolean waitForReady = false;

	private boolean moatEnabled = false;
	private String adUrl = null;

	private boolean enableDebugLog = false;

	private String strategyType = "original";

	/**
	 * Generated once when a new object is built; deserialization restores the saved value instead
	 * of running this initializer, so after the first commit the secret stays the same across
	 * loads.
	 */
	private String notificationSecret = UUID.randomUUID().toString();

	private boolean androidLScanningDisabled = true;

	private boolean scheduledScanJobsEnabled = false;

	private String logRequestUrlRegex = "http[s]://(dt.adsafeprotected.com|px.moatads.com).*";

	/**
	 * Stored with the object; instance(Context) treats a null here as the sign of a file written
	 * by a class form that lacked this field.
	 */
	private String lastUpdatedVersion = "403";

	private List<String> deviceLogTypes = new ArrayList<>();

	private String analyticsProviders = "none";

	private String abTestsConfigJsonString;

	// Methods
	private M2MSvcConfig() {

	}

	/**
	 * Resolves through the application context so the path is the same whichever Context the
	 * caller passes. Android may clear the cache directory, and then the next load finds no file
	 * and falls back to defaults.
	 */
	private static File getConfigFile(final Context context) {
		final Context appContext = context.getApplicationContext();
		final File cacheDir = appContext.getCacheDir();
		return new File(cacheDir, M2M_CONFIG_FILE);
	}

	/**
	 * Returns the loaded object without loading anything; null until instance(Context) has run in
	 * this process.
	 */
	public static synchronized M2MSvcConfig instance() {
		return config;
	}

	public M2MSvcConfig commit(final Context context) {
		// Locks on the class object, the same monitor the static synchronized instance methods
		// use, so a write never overlaps a load.
		synchronized (M2MSvcConfig.class) {
			Log.PUB_INFO.i("inmarket.M2M","Stop Flag is " + stopped);
			// Writes every non-transient field at once, so all setter changes made before this
			// call are saved together.
			IoUtil.serializeObject(getConfigFile(context.getApplicationContext()), M2MSvcConfig.this);
		}
		// Returning this lets a call chain continue after the commit.
		return M2MSvcConfig.this;
	}

    public String getAbTestsConfigJsonString() {
        return abTestsConfigJsonString;
    }

    public void setAbTestsConfigJsonString(final String abTestsConfigJsonString) {
        this.abTestsConfigJsonString = abTestsConfigJsonString;
    }

    public String getAdUrl() {
        return adUrl;
    }

	public void setAdUrl(final String adUrl) {
        this.adUrl = adUrl;
    }

	public String getAnalyticsProviders() {
		return analyticsProviders;
	}

	public void setAnalyticsProviders(final String analyticsProviders) {
		this.analyticsProviders = analyticsProviders;
	}

	public String getApplicationUuid() {
		return applicationUuid;
	}

	public void setApplicationUuid(final String applicationUuid) {
		this.applicationUuid = applicationUuid;
	}

	public boolean getBeaconOptin() {
		return beaconOptin;
	}

    /**
     * Setters that return this can be chained, for example
     * setBeaconOptin(true).setSessionTime(15).commit(context); the void setters cannot.
     */
    public M2MSvcConfig setBeaconOptin(final boolean beaconOptin) {
        this.beaconOptin = beaconOptin;
        return M2MSvcConfig.this;
    }

	public List<IBeacon> getBeaconsList(){
		return beaconsList;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up in
	 * this config.
	 */
	public void setBeaconsList(final List<IBeacon> beaconsList){
		this.beaconsList = beaconsList;
	}

	public int getDecisionInterval() {
		return decisionInterval;
	}

	public M2MSvcConfig setDecisionInterval(final int decisionInterval) {
		this.decisionInterval = decisionInterval;
		return M2MSvcConfig.this;
	}

	public List<String> getDeviceLogTypes() {
		return deviceLogTypes;
	}

	public void setDeviceLogTypes(final List<String> deviceLogTypes) {
		this.deviceLogTypes = deviceLogTypes;
	}

	public int getFeralBeaconCooldown() {
		return feralBeaconCooldown;
	}

    public void setFeralBeaconCooldown(final int feralBeaconCooldown) {
        this.feralBeaconCooldown = feralBeaconCooldown;
    }

	public int getGeofenceLocRefreshRetries() {
		return geofencingLocationFetchRetries;
	}

	public void setGeofenceLocRefreshRetries(final int geofence_loc_refresh_retries) {
		geofencingLocationFetchRetries = geofence_loc_refresh_retries;
	}

	public int getIBeaconCooldown() {
		return iBeaconCooldown;
	}

	public M2MSvcConfig setIBeaconCooldown(final int iBeaconCooldown) {
		this.iBeaconCooldown = iBeaconCooldown;
		return M2MSvcConfig.this;
	}

    public int getInitInterval() {
        return initInterval;
    }

    public void setInitInterval(final int interval) {
        this.initInterval = interval;
    }

	public String getInstanceId() {
		return instanceId;
	}

	public M2MSvcConfig setInstanceId(final String instanceId) {
		this.instanceId = instanceId;
		return M2MSvcConfig.this;
	}

    public String getInstanceIdSignature() {
        return instanceIdSignature;
    }

    public M2MSvcConfig setInstanceIdSignature(final String instanceIdSignature) {
        this.instanceIdSignature = instanceIdSignature;
        return M2MSvcConfig.this;
    }

	public int getLocationFeralCooldown(){
		return locationFeralCooldown;
	}

    public void setLocationFeralCooldown(final int cooldown){
		this.locationFeralCooldown = cooldown;
	}

    public int getLocationLogInterval() {
        return locationLogInterval;
    }

    public void setLocationLogInterval(final int locationLogInterval) {
        this.locationLogInterval = locationLogInterval;
    }

	public List<UserLocation> getLocationsList(){
		return locationsList;
	}

	public void setLocationsList(List<UserLocation> locationsList) {
		this.locationsList = locationsList;
	}

	public String getLogRequestUrlRegex() {
		return logRequestUrlRegex;
	}

	public void setLogRequestUrlRegex(final String logRequestUrlRegex) {
		this.logRequestUrlRegex = logRequestUrlRegex;
	}

	public int getMonitorExpireSeconds() {
		return monitorExpireSeconds;
	}

	public void setMonitorExpireSeconds(final int monitorExpireSeconds) {
		this.monitorExpireSeconds = monitorExpireSeconds;
	}

	public int getMonitorMaxSleepInterval() {
		return monitorMaxSleepInterval;
	}

	public void setMonitorMaxSleepInterval(final int monitorMaxSleepInterval) {
		this.monitorMaxSleepInterval = monitorMaxSleepInterval;
	}

	public int getMonitorPercentageDecay() {
		return monitorPercentageDecay;
	}

	public void setMonitorPercentageDecay(final int monitorPercentageDecay) {
		this.monitorPercentageDecay = monitorPercentageDecay;
	}

	public int getMonitorSessionTime() {
		return monitorSessionTime;
	}

	public void setMonitorSessionTime(final int monitorSessionTime) {
		this.monitorSessionTime = monitorSessionTime;
	}


	public int getMonitorSleepInterval() {
		return monitorSleepInterval;
	}

	public void setMonitorSleepInterval(final int monitorSleepInterval) {
		this.monitorSleepInterval = monitorSleepInterval;
	}

	public String getNotificationChannelId(){
		return notificationChannelId;
	}

	public void setNotificationChannelId(final String channelId){
		this.notificationChannelId = channelId;
	}

	public int getNotificationDrawableId(){
		return notificationDrawableId;
	}

	public void setNotificationDrawableId(final int notificationDrawableId){
		this.notificationDrawableId = notificationDrawableId;
	}

	/**
	 * Has no setter; the value comes only from construction or from the stored file.
	 */
	public String getNotificationSecret() {
		return notificationSecret;
	}

	public List<String> getProximityUuids() {
		return proximityUuids;
	}

	public M2MSvcConfig setProximityUuids(final List<String> proximityUuids) {
        this.proximityUuids = proximityUuids;
		return M2MSvcConfig.this;
	}

	public String getPublisherUserId() {
		return publisherUserId;
	}

	public void setPublisherUserId(final String userId) {
		this.publisherUserId = userId;
	}

	public int getRefreshLocationTimeout() {
		return refreshLocationTimeout;
	}

	public void setRefreshLocationTimeout(final int refresh) {
		this.refreshLocationTimeout = refresh;
	}

	public long getServer_time_offset() {
		return server_time_offset;
	}

	public void setServer_time_offset(long server_time_offset) {
		this.server_time_offset = server_time_offset;
	}

	public int getSessionTime() {
		return sessionTime;
	}

    public M2MSvcConfig setSessionTime(final int sessionTime) {
        this.sessionTime = sessionTime;
        return M2MSvcConfig.this;
    }

	public String getStrategyType() {
		return strategyType;
	}

	public void setStrategyType(final String strategyType) {
		this.strategyType = strategyType;
	}

	public boolean isAndroidLScanningDisabled() {
		return androidLScanningDisabled;
	}

	public void setAndroidLScanningDisabled(final boolean androidLScanningDisabled) {
		this.androidLScanningDisabled = androidLScanningDisabled;
	}

	@Override
	public boolean isDemoModeOn() {
		return demoModeOn;
	}

	public void setDemoModeOn(final boolean demoModeOn) {
		this.demoModeOn = demoModeOn;
	}

	public boolean isEnableDebugLog() {
		return enableDebugLog;
	}

	public void setEnableDebugLog(final boolean enableDebugLog) {
		this.enableDebugLog = enableDebugLog;
	}

	public boolean isMoatEnabled() {
		return moatEnabled;
	}

	public void setMoatEnabled(final boolean enabled) {
		moatEnabled = enabled;
	}

    /**
     * Returns true as soon as any network the ConnectivityManager reports is CONNECTED; a missing
     * service, a null array or no connected entry all give false. It reads no field of this
     * config.
     */
    public boolean isNetworkAvailable(final Context context) {
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// check every network's connection status
			NetworkInfo networkInfo[] = connectivityManager.getAllNetworkInfo();
			if (networkInfo != null) {
				for (int index = 0; index < networkInfo.length; index++) {
					if (networkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
						return true;

					}
				}
			}
		}
        return false;
	}

    @Override
    public boolean isOptedInForGeofencing() {
        return geofencingEnabled;
    }

	public void setOptInForGeofencing(final boolean geofencingEnabled) {
		this.geofencingEnabled = geofencingEnabled;
	}

    @Override
    public boolean isOptedInForPush() {
        return enableLocalPushes;
    }

	public void setOptInForPush(final boolean enableLocalPushes) {
		this.enableLocalPushes = enableLocalPushes;
	}

	/**
	 * Boxed to Boolean but backed by a primitive field, so it never returns null.
	 */
	public Boolean isScanSyncEnabled() {
		return scanSyncEnabled;
	}

	/**
	 * The argument must not be null: unboxing it into the primitive field throws
	 * NullPointerException.
	 */
	public void setScanSyncEnabled(final Boolean scanSyncEnabled) {
		this.scanSyncEnabled = scanSyncEnabled;
	}

	public boolean isScheduledScanJobsEnabled() {
        return scheduledScanJobsEnabled;
    }

    public void setScheduledScanJobsEnabled(final boolean scheduledScanJobsEnabled) {
        this.scheduledScanJobsEnabled = scheduledScanJobsEnabled;
    }

	public boolean getDidEverStart(){
		return didEverStart;
	}

	public void setDidEverStart(final boolean did) {
		didEverStart = did;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	@Override
	public boolean isWaitForReady() {
		return waitForReady;
	}

	public void setWaitForReady(final boolean waitForReady) {
		this.waitForReady = waitForReady;
	}

	public boolean isWebviewDebugging() {
		return webviewDebugging;
	}

	public void setWebviewDebugging(final boolean webviewDebugging){
		this.webviewDebugging = webviewDebugging;
	}

	public boolean monitorInBackground() {
		return background;
	}

    public M2MSvcConfig setBackground(final boolean background) {
        this.background = background;
        return M2MSvcConfig.this;
    }

	public boolean monitorInForeground() {
		return foreground;
	}

    public M2MSvcConfig setForeground(final boolean foreground) {
        this.foreground = foreground;
		return M2MSvcConfig.this;
    }

	public void onInitFailed(final Context context) {
	}

	public void onInitSuccess(final Context context) {
	}

	/**
	 * Checks run in a fixed order and reason names the first that fails: stopped first, then
	 * didEverStart, and the instance id only when both passed. For example stopped=false,
	 * didEverStart=true and instanceId=null logs NO (instance id is null) and returns false, while
	 * stopped=true with a null id reports only stopped.
	 */
	public boolean shouldStart() {
		boolean result = true;
		String reason = null;
		if (isStopped()) {
			reason = "stopped";
			result = false;
		} else if (!getDidEverStart()) {
			reason = "never started";
			result = false;
		}
		String instanceId = getInstanceId();
		if (result && instanceId == null) {
			reason = "instance id is null";
			result = false;
		}
		Log.v(TAG, "shouldStart() - M2M Service Config SHOULD START?  " + (result ? "YES" : "NO (" + reason + ")"));
		return result;
	}
	/**
	 * Does work only while config is null, and every path through it leaves config non-null, so
	 * the file is read at most once per process and later calls return the cached object.
	 */
	public static synchronized M2MSvcConfig instance(final Context context) {
		if (config == null) {
			final File configFile = getConfigFile(context.getApplicationContext());
			if (configFile.exists()) {
				final Object obj = IoUtil.deserializeObject(configFile);
				// Only an M2MSvcConfig result is adopted; any other result leaves config null for
				// the default built below.
				if (obj instanceof M2MSvcConfig) {
					M2MSvcConfig.config = (M2MSvcConfig) obj;
				}
				if (M2MSvcConfig.config != null) {
					// Deserialization leaves a field absent from the stored stream at null instead
					// of running its initializer, so null marks a file from a class form without
					// this field. Such a config is un-stopped and stamped, in memory only until
					// the next commit.
					if (M2MSvcConfig.config.lastUpdatedVersion == null) {
						Log.PUB_INFO.i("inmarket.M2M", "does not have lastUpdatedVersion");
						M2MSvcConfig.config.setStopped(false);
						M2MSvcConfig.config.lastUpdatedVersion = "403"; //just for the old config files
					} else {
						Log.PUB_INFO.i("inmarket.M2M", "lastUpdatedVersion :"+ M2MSvcConfig.config.lastUpdatedVersion);
					}
				} else {
					Log.PUB_INFO.i("inmarket.M2M","Incompatible  M2MSvcConfig Class");
				}
			}
			// Reached when there is no file or it gave no usable config; the new object carries
			// the field defaults, including stopped = true.
			if (M2MSvcConfig.config == null) {
				M2MSvcConfig.config = new M2MSvcConfig();
			}
		}

		return M2MSvcConfig.config;
	}


}
