/*
 * Holds process-wide SDK state in one lazily created instance. Some values (notification text,
 * ranging times, retry counters, the current activity) live only in memory, and others are
 * persisted in the SharedPreferences files "m2m_state", "m2m_keywords" and "notification_prefs".
 * Most persisted accessors read through the application context saved by setContext, so setContext
 * must run first, either directly or through the BLE accessors or setPushToken. Getters with a
 * null check return null until then. Methods without one dereference the context directly.
 * setPushToken persists the token and then hands a DeviceInitNetTask to ExecutorUtil, which runs
 * it asynchronously.
 */
package com.nortafen.m2m.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.nortafen.m2m.internal.data.DecisionData;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.DeviceInitNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that encapsulates state of internal M2M objects
 */
public class State {
    private static final String TAG = State.class.getName();
    private static final String M2M_STATE_PREFS = "m2m_state";
    public static final int BLE_OBTAIN_TOL = 1;
    public static final String SERVER_ID = "SERVER_ID";
    public static final String DEVICE_ID = "ANDROID_ID";
    public static final String DEVICEUUID_ADID = "ANDROID_ADID";
    public static final String DEVICEUUID_DSM = "ANDROID_DSM";
    public static final String SESSION_ID = "SESSION_ID";
    /**
     * The range start and end times are kept only in memory, so they reset to 0 whenever the
     * process restarts.
     */
    private long rangeEndTime;
    private long rangeStartTime;
    private boolean adNotify = true;
    private String publisherNotify = null;
    private String publisherNotifyTitle = null;
    private String publisherLink = null;
    /**
     * The default icon is the platform star drawable until setNotificationDrawableId replaces it.
     */
    private int notificationDrawableId = android.R.drawable.star_on;
    private static State singleton = null;
    private boolean isServiceRestartRequired = false;
    private boolean limitAdTracking = false;
    /**
     * A weak reference lets the activity be garbage-collected, so getCurrentActivity can return
     * null even after a set.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
    /**
     * Starts at 1, and clearWildRangeNum restores that same starting value rather than 0.
     */
    private int wildRangeNum = 1;
    private Context context;
    private M2MListenerManager listenerManager = new M2MListenerManager();
    private int retryLocationLoc = 0;
    private int retryLocationNotifyCount = 0;
    private M2mConstants.initReason reason;
    private DecisionData decisionData;
    private boolean readyForEngagement = true;
    private boolean btBroken = false;
    private State.BEACON_SLEEP_STATE beaconSleepState;
    private HashMap<String, String> keywords = null;
    private boolean isForeground = true;

    /**
     * Private, so the only instance is the one created by singleton(), which starts in
     * REGULAR_BEACON_SLEEP.
     */
    private State() {
        this.beaconSleepState = BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP;
    }

    /**
     * Returns true when no init timestamp was ever stored. Otherwise it expires only when the
     * stored timestamp plus the configured interval is strictly before the current time in epoch
     * seconds. For example, stored 1000 and interval 3600 give true at 4601 but false at 4600.
     * Both stored values are compared against seconds, so they must be in seconds too.
     */
    public static boolean isInitIntervalExpired(Context ctx) {
        Log.v(TAG, "entering State::isInitIntervalExpired()");
        SharedPreferences prefs = ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE);
        if(!prefs.contains("initTimestamp")) {
            return true;
        } else {
            long tif = M2MSvcConfig.instance(ctx).getInitInterval();
            long timestamp = System.currentTimeMillis() / 1000;
            long initTimestamp = prefs.getLong("initTimestamp", 0L);
            return initTimestamp + tif < timestamp;
        }
    }

    /**
     * Reads the single JSON string under "keywords", defaulting to "{}", so a missing entry yields
     * an empty map. Any exception returns null instead of an empty map, such as a null context or
     * a malformed stored string.
     */
    private Map<String, String> loadMap() {
        HashMap<String, String> outputMap;
        try {
            outputMap = new HashMap<String, String>();
            SharedPreferences prefs = this.context.getApplicationContext().getSharedPreferences("m2m_keywords", 0);
            if (prefs != null) {
                String jsonString = prefs.getString("keywords", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> iterator = jsonObject.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString turns non-string JSON values into their text form, so every value
                    // in the map is a String.
                    String value = jsonObject.getString(key);
                    outputMap.put(key, value);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Context in State was null, most likely M2MBeaconMonitor methods have yet to be called.");
            return null;
        }
        return outputMap;
    }

    /**
     * Serializes the whole map as one JSON object string, replacing any previous keyword set
     * rather than merging with it.
     */
    private void saveMap(Map<String, String> inputMap) {
        SharedPreferences pSharedPref = this.context.getApplicationContext().getSharedPreferences("m2m_keywords", 0);
        if (pSharedPref != null) {
            JSONObject jsonObject = new JSONObject(inputMap);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = pSharedPref.edit();
            // The first commit removes the old entry. The second commit on the same editor then
            // writes the new string.
            editor.remove("keywords").commit();
            editor.putString("keywords", jsonString);
            editor.commit();
        }
    }

    /**
     * Writes the timestamp that isInitIntervalExpired compares against. Passing anything other
     * than epoch seconds skews that comparison.
     */
    public static void setInitIntervalPreference(Context ctx, long it) {
        SharedPreferences prefs = ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("initTimestamp", it);
        editor.commit();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized State singleton() {
        if(singleton == null) {
            singleton = new State();
        }

        return singleton;
    }

    /**
     * Clears the three handlers in order. If one call throws JSONException, the remaining calls
     * are skipped and the exception is only logged.
     */
    public void clearDecisionData() {
        try {
            getDecisionData().setInterstitialActionHandler(null);
            getDecisionData().setLastLocalPushHandler(null);
            getDecisionData().setCompleteActionPayLoad(null);
        } catch (JSONException e) {
            Log.w(TAG, "JSONException", e);
        }

    }

    public void clearWildRangeNum() {
        this.wildRangeNum = 1;
    }

    public M2mConstants.initReason getReason() {
        return this.reason;
    }

    public void setReason(M2mConstants.initReason reason) {
        this.reason = reason;
    }

    /**
     * Builds the DecisionData lazily from this state and caches it on the static instance, which
     * is this same object.
     */
    public synchronized DecisionData getDecisionData() {
        if(singleton.decisionData == null) {
            singleton.decisionData = DecisionData.singleton(this);
        }

        return singleton.decisionData;
    }

    public State.BEACON_SLEEP_STATE getBeaconSleepState() {
        return this.beaconSleepState;
    }

    public void setBeaconSleepState(State.BEACON_SLEEP_STATE sleepState) {
        this.beaconSleepState = sleepState;
    }

    /**
     * Each BLE accessor also calls setContext, so it refreshes the stored context as a side
     * effect. Obtainable defaults to true when nothing is stored.
     */
    public boolean isBleObtainable(Context context) {
        return this.setContext(context.getApplicationContext()).getSharedPreferences(M2M_STATE_PREFS, 0).getBoolean("bleObtainable", true);
    }

    public void setBleObtainable(Context context, boolean obtainable) {
        this.setContext(context.getApplicationContext()).getSharedPreferences(M2M_STATE_PREFS, 0).edit().putBoolean("bleObtainable", obtainable).commit();
    }

    public int getBleLastObtained(Context context) {
        // Defaults to 2 when no value has been stored.
        return this.setContext(context.getApplicationContext()).getSharedPreferences(M2M_STATE_PREFS, 0).getInt("bleLastObtained", 2);
    }

    public void setBleLastObtained(Context context, int ms) {
        this.setContext(context.getApplicationContext()).getSharedPreferences(M2M_STATE_PREFS, 0).edit().putInt("bleLastObtained", ms).commit();
    }

    /**
     * Always stores the application context rather than the given one, so an Activity passed in is
     * not retained. The return value lets callers chain straight into a SharedPreferences lookup.
     */
    public Context setContext(Context context) {
        this.context = context.getApplicationContext();
        return this.context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * A null uuid is stored as an empty string, so getDeviceUuid returns null only when nothing
     * was ever written. If the context is not set yet, nothing is persisted.
     */
    public void setDeviceUuid(String uuidSource, String deviceUuid) {
        try {
            if(deviceUuid == null) {
                deviceUuid = "";
            }

            Context ctx = singleton().getContext();
            if(ctx != null) {
                SharedPreferences.Editor editor = ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE).edit();
                editor.putString("device_uuid", deviceUuid);
                editor.putString("device_uuid_source", uuidSource);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the source back from preferences, so the log shows null when the write was
        // skipped.
        android.util.Log.d(TAG, "setDeviceUuid: " + getDeviceUuidSource());
    }

    public String getDeviceUuidSource() {
        Context ctx = singleton().getContext();
        return ctx != null?ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE).getString("device_uuid_source", (String)null):null;
    }

    public String getDeviceUuid() {
        Context ctx = singleton().getContext();
        return ctx != null?ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE).getString("device_uuid", (String)null):null;
    }

    /**
     * Unlike getServerUuid, this method has no context null check, so it must be called after
     * setContext.
     */
    public void setServerUuid(String serverUuid) {
        Context ctx = singleton().getContext();
        SharedPreferences.Editor editor = ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString("server_uuid", serverUuid);
        editor.commit();
    }

    public String getServerUuid() {
        Context ctx = singleton().getContext();
        return ctx != null?ctx.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE).getString("server_uuid", (String)null):null;
    }

    public synchronized boolean isAdNotify() {
        return this.adNotify;
    }

    public synchronized void setAdNotify(boolean pAdNotify) {
        this.adNotify = pAdNotify;
    }

    /**
     * Stored in its own preferences file and defaults to true. The setter uses apply, which writes
     * asynchronously, while most other writes here use commit.
     */
    public synchronized boolean getLocalNotificationEnabled() {
        SharedPreferences prefs = this.context.getApplicationContext().getSharedPreferences("notification_prefs", 0);
        return prefs.getBoolean("local", true);
    }

    public synchronized void setLocalNotificationEnabled(boolean localPushEnabled) {
        SharedPreferences prefs = this.context.getApplicationContext().getSharedPreferences("notification_prefs", 0);
        prefs.edit().putBoolean("local", localPushEnabled).apply();
    }

    public long getRangeEndTime() {
        return this.rangeEndTime;
    }

    public void setRangeEndTime(long pRangeEndTime) {
        this.rangeEndTime = pRangeEndTime;
    }

    public long getRangeStartTime() {
        return this.rangeStartTime;
    }

    public void setRangeStartTime(long pRangeStartTime) {
        this.rangeStartTime = pRangeStartTime;
    }

    public synchronized String getPublisherNotify() {
        return this.publisherNotify;
    }

    public synchronized void setPublisherNotify(String pPublisherNotify) {
        this.publisherNotify = pPublisherNotify;
    }

    public synchronized String getPublisherNotifyTitle() {
        return this.publisherNotifyTitle;
    }

    public synchronized void setPublisherNotifyTitle(String pPublisherNotifyTitle) {
        this.publisherNotifyTitle = pPublisherNotifyTitle;
    }

    public synchronized String getPublisherLink() {
        return this.publisherLink;
    }

    public synchronized void setPublisherLink(String pPublisherLink) {
        this.publisherLink = pPublisherLink;
    }

    public synchronized int getNotificationDrawableId() {
        return this.notificationDrawableId;
    }

    public synchronized void setNotificationDrawableId(int pAppIconId) {
        this.notificationDrawableId = pAppIconId;
    }

    public boolean isServiceRestartRequired() {
        return this.isServiceRestartRequired;
    }

    public void setServiceRestartRequired(boolean isServicerestartRequired) {
        this.isServiceRestartRequired = isServicerestartRequired;
    }

    public boolean getLimitAdTracking() {
        return this.limitAdTracking;
    }

    public void setLimitAdTracking(boolean ad) {
        this.limitAdTracking = ad;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity.get();
    }

    public void setCurrentActivity(Activity pCurrentActivity) {
        this.currentActivity = new WeakReference<Activity>(pCurrentActivity);
    }

    public M2MListenerManager getListenerManager() {
        return this.listenerManager;
    }

    public int getWildRangeNum() {
        return this.wildRangeNum;
    }

    public void incrementRangeNum() {
        ++this.wildRangeNum;
    }

    public int getRetryLocationLoc() {
        return this.retryLocationLoc;
    }

    /**
     * The counter cycles through 0, 1, 2, 3 and then wraps. At 3, an increment makes it 4, which
     * exceeds 3 and resets it to 0.
     */
    public void incrementRetryLocationCount() {
        ++this.retryLocationLoc;
        if(this.retryLocationLoc > 3) {
            this.resetRetryLocationLoc();
        }

    }

    public int getRetryLocationNotifyCount() {
        return this.retryLocationNotifyCount;
    }

    /**
     * Wraps the same way as the location retry counter: after reaching 3, the next increment
     * resets it to 0.
     */
    public void incrementRetryLocationNotifyCount() {
        ++this.retryLocationNotifyCount;
        if(this.retryLocationNotifyCount > 3) {
            this.resetRetryLocationNotifyCount();
        }

    }

    public void resetRetryLocationLoc() {
        this.retryLocationLoc = 0;
    }

    public void resetRetryLocationNotifyCount() {
        this.retryLocationNotifyCount = 0;
    }

    public boolean isReadyForEngagement() {
        return this.readyForEngagement;
    }

    public void setReadyForEngagement(boolean readyForEngagement) {
        this.readyForEngagement = readyForEngagement;
    }

    public boolean isBtBroken() {
        return this.btBroken;
    }

    public void setBtBroken(boolean btBroken) {
        this.btBroken = btBroken;
    }

    /**
     * Builds a new map from preferences on every call rather than using a cached field. The cast
     * holds because loadMap always builds a HashMap, but the result is null when loading failed.
     */
    public HashMap<String, String> getM2mKeywords() {
        return (HashMap<String, String>) this.loadMap();
    }

    /**
     * Null removes the stored keyword entry entirely. A non-null map replaces the stored set as a
     * whole.
     */
    public void setM2mKeywords(HashMap<String, String> keywords) {
        if(keywords == null) {
            SharedPreferences pSharedPref = this.context.getApplicationContext().getSharedPreferences("m2m_keywords", 0);
            pSharedPref.edit().remove("keywords").commit();
        } else {
            this.saveMap(keywords);
        }

    }

    /**
     * Pure negation, so it also reports background when the process list is unavailable.
     */
    public boolean isBackground(Context mContext) {
        return !this.isForeground(mContext);
    }

    /**
     * Gets ActivityManager through the "activity" service name. The system service comes from the
     * argument, but the package name comes from the stored context, so setContext must have run.
     */
    public synchronized boolean isForeground(Context mContext) {
        ActivityManager manager = (ActivityManager)mContext.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if(runningAppProcesses == null) {
            return false;
        } else {
            String packageName = this.context.getPackageName();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();

            ActivityManager.RunningAppProcessInfo runningAppProcess;
            do {
                if(!iterator.hasNext()) {
                    return false;
                }

                runningAppProcess = iterator.next();
            } while(runningAppProcess.importance != 100 || !runningAppProcess.processName.equals(packageName));

            return true;
        }
    }

    /**
     * Stores the context, then commits the token synchronously, so it is on disk before the
     * network task is scheduled.
     */
    public void setPushToken(Context pContext, String token) {
        Context context = this.setContext(pContext.getApplicationContext());
        if(context != null) {
            SharedPreferences pref = context.getSharedPreferences(M2M_STATE_PREFS, Context.MODE_PRIVATE);
            pref.edit().putString("push_token", token).commit();
            // Called with the application context before the task is created. Its return value is
            // not used here.
            M2MSvcConfig.instance(context);
            DeviceInitNetTask deviceInitNetTask = new DeviceInitNetTask();
            deviceInitNetTask.pushToken = token;
            // The token is set on the task before it is submitted. The method returns without
            // waiting for the task to finish.
            ExecutorUtil.executeNetworkTask(deviceInitNetTask);
        }

    }

    /**
     * No method in this class moves between these states on its own. Only setBeaconSleepState
     * changes the value from its REGULAR_BEACON_SLEEP start.
     */
    public static enum BEACON_SLEEP_STATE {
        REGULAR_BEACON_SLEEP,
        INSIDE_GEOFENCE_RESET_BEACON_SLEEP,
        BEACON_SLEEP_DECAY;

        private BEACON_SLEEP_STATE() {
        }
    }
}
