/*
 * Static hub for the service's lifecycle and public entry points. Init runs as an AsyncTask that
 * finds the device id in the background and then, on the main thread, submits the publisher init
 * request; doInit sets isInitActive, postInit or postInitFailure clear it, and _initialise and
 * initialiseForScanSense skip a new init while it is set unless the user language forces one.
 * Background, post-init and non-init foreground paths lead to updateServiceState, which restores
 * the last local push, starts or stops beacon scanning and starts the location service. Public
 * calls run check-in, check-in location and flexible moments network tasks and report results and
 * errors to State's listener manager. Helpers sign and verify intents with HMAC-SHA1, send device
 * logs on their own threads and show a QA host picker. State.singleton() must hold a context
 * before addActivityLifecycleCallback runs, so callers store it first.
 */
package com.nortafen.m2m.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.heapanalytics.android.internal.HeapInternal;
import com.nortafen.UserLanguage;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler;
import com.nortafen.m2m.internal.beaconservice.BeaconService;
import com.nortafen.m2m.internal.data.DecisionData;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.AdvertiserDecisionNetTask;
import com.nortafen.m2m.internal.network.CheckInNetTask;
import com.nortafen.m2m.internal.network.DeviceLogEntryNetTask;
import com.nortafen.m2m.internal.network.DeviceLogEventNetTask;
import com.nortafen.m2m.internal.network.FlexibleMomentsNetTask;
import com.nortafen.m2m.internal.network.GetCheckInLocationNetTask;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.network.PublisherInitNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.IoUtil;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.M2MUtil;
import com.nortafen.m2m.internal.util.PackageUtil;
import com.nortafen.m2m.internal.util.UiUtil;
import com.nortafen.m2m.internal.webview.GenericM2MWebViewClientListener;
import com.nortafen.m2m.internal.webview.M2MWebView;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class M2MServiceUtil
{
    public static final String TAG = "acme." + M2MServiceUtil.class.getSimpleName();
    /**
     * Holds the one callbacks object registered with the Application. Null means nothing is
     * registered yet. It is read and written only under the class lock in
     * addActivityLifecycleCallback.
     */
    private static ActivityLifecycleCallbacks activityLifecycleCallbacks = null;
    /**
     * Set to true by doInit and cleared by postInit or postInitFailure. While it is true, a forced
     * or interval-expired init is skipped, but a language-forced init still runs.
     */
    public static boolean isInitActive = false;
    public static String locale = null;
    /**
     * Created and injected on first use by initDependencies, then reused for the life of the
     * process.
     */
    private static M2MServiceUtilDependencies dependencies;

    /**
     * Separate log tag for push-message handling, built from TAG plus a suffix.
     */
    public static final String TAG_HPM = M2MServiceUtil.TAG + "-HPM";

    /**
     * All members are static, so this private constructor prevents instances.
     */
    private M2MServiceUtil(){}

    /**
     * Runs a full init when forceInitFlag is set or the init interval has expired and no init is
     * in flight, or whenever UserLanguage requires one. Otherwise it only refreshes service state.
     * For example, with no force, an expired interval and isInitActive false, init runs with
     * reason M2M_START. With isInitActive true it falls through to updateServiceState unless the
     * language forces init.
     */
    private static void _initialise(final Context context, final boolean forceInitFlag){
        boolean expiredInit = State.isInitIntervalExpired(context);
        String basePrefix = "_initialise(context,forceInitFlag:" + forceInitFlag + ") - ";

        boolean isInit = (forceInitFlag || expiredInit);

        // Registered before the decision, so lifecycle events are tracked even when no init
        // follows. This relies on State already holding a context.
        addActivityLifecycleCallback();

        Log.v(TAG, basePrefix + "!isInitActive? " + Boolean.toString(!M2MServiceUtil.isInitActive)  + ", expiredInit? " + expiredInit);
        UserLanguage userLang = UserLanguage.INSTANCE;

        Log.v(TAG, "locale:" + userLang.getValue());
        // Makes sure a language value exists before hasToForceInit is consulted below.
        userLang.initializeIfNull();

        // The language check sits outside the isInitActive test, so a language-forced init can
        // start while another is still running.
        if ((isInit && !M2MServiceUtil.isInitActive) || userLang.hasToForceInit()) {
            Log.d(TAG, basePrefix + "WILL INIT");
            Log.d(M2MServiceUtil.class.getCanonicalName(), "DO init, forceInitFlag " + forceInitFlag);
            // Records why init runs: M2M_START here, versus M2M_SCANSENSE in
            // initialiseForScanSense.
            State.singleton().setReason(M2mConstants.initReason.M2M_START);
            M2MServiceUtil.doInit(context);
        }
        else {
            Log.v(TAG, basePrefix + "WILL NOT INIT");
            // Passes the application context, so State stores that rather than the context the
            // caller handed in.
            updateServiceState(context.getApplicationContext());
        }
    }

    /**
     * Idempotent. The class lock plus the null check mean one ActivityLifecycleCallbacks instance
     * is registered, however many threads call this. It needs a non-null context in State whose
     * application context is an Application, or the cast below fails.
     */
    public static void addActivityLifecycleCallback() {
        synchronized (M2MServiceUtil.class) {
            if (M2MServiceUtil.activityLifecycleCallbacks == null) {
                Application app = (Application) (State.singleton().getContext().getApplicationContext());
                M2MServiceUtil.activityLifecycleCallbacks = new ActivityLifecycleCallbacks();
                app.registerActivityLifecycleCallbacks(M2MServiceUtil.activityLifecycleCallbacks);
            }
        }
    }


    // Signs the intent with a random uuid and its HMAC so validateIntentSignature() can verify it.
    public static void addIntentSignature(final Context context, Intent intent) {
        // Each call makes a fresh random uuid and keys the HMAC with the configured notification
        // secret. hash_hmac returns lowercase hex, which validateIntentSignature recomputes and
        // compares.
        M2MSvcConfig config = M2MSvcConfig.instance(context);
        String uuid    = UUID.randomUUID().toString();
        String hash    = hash_hmac("HmacSHA1", uuid, config.getNotificationSecret());
        intent.putExtra("m2m.sign.uuid", uuid);
        intent.putExtra("m2m.sign.hmac", hash);
    }


    /**
     * Finds the device id and records it in State together with its source label. The advertising
     * id comes first. A null result falls back to Settings.Secure ANDROID_ID. The all-zero
     * advertising id is replaced by the server uuid when State has one, or else by a random
     * session uuid. An exception is printed and the value found so far is returned. For the
     * all-zero case, the return is the zero string itself, not the id that was stored.
     */
    private static String determineUuid(final Context context) {
        String uuid = "";

        try {
            uuid = getAdvertisingId(context);

            if (uuid == null) {
                uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                State.singleton().setDeviceUuid("ANDROID_ID", uuid);
            } else if (uuid.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                Log.v(TAG, "Zeros Ad ID: " + uuid);
                String serverId = State.singleton().getServerUuid();
                if (serverId != null) {
                    State.singleton().setDeviceUuid("SERVER_ID", serverId);
                } else {
                    // A fresh random id is made each time this branch runs, so the session id can
                    // differ from one init to the next.
                    State.singleton().setDeviceUuid("SESSION_ID", UUID.randomUUID().toString());
                }
            } else {
                State.singleton().setDeviceUuid("ANDROID_ADID", uuid);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return uuid;
    }

    /**
     * Overload that passes null success and error listeners to the three-argument doInit.
     */
    public static void doInit(final Context context) {
        doInit(context, null, null);
    }

    /**
     * Returns the Google Play services advertising id. It returns null when Play services are
     * unavailable, when the lookup throws, or when no info comes back. As a side effect it stores
     * the limit-ad-tracking flag in State. getAdvertisingIdInfo blocks and must not run on the
     * main thread, so it is reached through the init AsyncTask's doInBackground.
     */
    private static String getAdvertisingId(final Context context) {
        String adId = null;

        //Additional safety checks
        try {
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if(resultCode != ConnectionResult.SUCCESS) {
                return null;
            }

            try {
                AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if(idInfo != null) {
                    State.singleton().setLimitAdTracking(idInfo.isLimitAdTrackingEnabled());
                    adId = idInfo.getId();
                }
            } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                //swallow exception, adId will remain null
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adId;
    }

    /**
     * Public call to fetch check-in opportunities near the device. It reports error -221 when a
     * GetCheckInLocationNetTask is already active, -11 when location is disabled and -98 when
     * State has no context. The active-task test comes first. Otherwise it waits for a location
     * update, bounded by the configured refresh timeout, and then sends the request.
     */
    public static void getAvailableCheckinLocations(){
        Context context = State.singleton().getContext();
        if (ExecutorUtil.isNetworkTaskActive(GetCheckInLocationNetTask.class)) {
            M2MError m2mError = new M2MError(-221, "Already have an active CheckinOpps Request");
            Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(m2mError.toJson());
        } else if(context != null) { //task is not currently running
            if (LocationUtil.isLocationEnabled(context)) {
                M2MSvcConfig config = M2MSvcConfig.instance(context.getApplicationContext());
                final GetCheckInLocationNetTask task = new GetCheckInLocationNetTask();
                // null check is to limit the redundant location task
                LocationManager.singleton(context).getLocationUpdate(context.getApplicationContext(), config.getRefreshLocationTimeout(), location -> {
                    // The location callback may fire more than once. The task's own location field
                    // acts as the guard, so only the first location starts a request.
                    if (task.location == null) {
                        task.location = location;
                        task.setSuccessListener(new OkNetworkTask.SuccessListener() {
                            public void onSuccess() {
                                //Remove the actions array from the data before passing it to the listener
                                JSONObject response = new JSONObject();
                                if (task.responseJson.has("data")) {
                                    try {
                                        if (task.responseJson.get("data") instanceof JSONObject) {
                                            JSONObject data_obj = (JSONObject) task.responseJson.get("data");
                                            // remove acts on the object held inside
                                            // task.responseJson, so the stored response loses its
                                            // actions too.
                                            data_obj.remove("actions");
                                            response.put("data", data_obj);
                                        } else {
                                            JSONObject data_obj = (JSONObject) task.responseJson.get("data");
                                            data_obj.remove("actions");
                                            response.put("data", data_obj);
                                        }
                                    } catch (JSONException e) {
                                        // Error -100 covers a data value that cannot be read. The
                                        // return skips onAvailableOpps, so the listener gets
                                        // exactly one callback.
                                        M2MError m2mError = new M2MError(-100, "M2M Server has responded with improper JSON");
                                        m2mError.toJson();
                                        e.printStackTrace();
                                        State.singleton().getListenerManager().onError(m2mError.toJson());
                                        return;
                                    }
                                    // The object sent to listeners holds only the data key. Any
                                    // other top-level keys of the server response are dropped.
                                    State.singleton().getListenerManager().onAvailableOpps(response);
                                } else {
                                    // A response with no data key is reported with the same -100
                                    // error as unreadable JSON.
                                    M2MError m2mError = new M2MError(-100, "M2M Server has responded with improper JSON");
                                    Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
                                    State.singleton().getListenerManager().onError(m2mError.toJson());
                                }
                            }
                        });
                        // Transport or task failures reach listeners as the task's own M2MError,
                        // unchanged.
                        task.setErrorListener(new OkNetworkTask.ErrorListener() {
                            @Override
                            public void onError(M2MError m2mError) {
                                Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
                                State.singleton().getListenerManager().onError(m2mError.toJson());
                            }
                        });
                        ExecutorUtil.executeNetworkTask(task);
                    } else {
                        // Reached when a later location arrives after the first one already
                        // launched the request.
                        Log.PUB_INFO.e("acme.M2M", "Just did a GetCheckInLocationNetTask with location");
                    }
                });
            } else {
                M2MError m2mError = new M2MError(-11, "Location is Disabled");
                Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
                State.singleton().getListenerManager().onError(m2mError.toJson());
            }
        }else {
            // Context is null here, meaning State was never given one.
            M2MError m2mError = new M2MError(-98, "Make sure that the M2M SDK is initialized");
            Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(m2mError.toJson());
        }
    }

    //===============================================================================================
    //CALL TO GetFlexibleMoments
    //===============================================================================================
    private static void getFlexibleMoments(String placeId, Location lastLocation) {
        // Sends a flexible moments request for placeId. lastLocation may be null when there is no
        // location permission. A completed request with a negative status.result is turned into an
        // M2MError carrying the server's message. A zero or positive result produces no listener
        // callback here.
        final FlexibleMomentsNetTask flexibleMomentsNetTask = new FlexibleMomentsNetTask();
        flexibleMomentsNetTask.location = lastLocation;
        flexibleMomentsNetTask.placeId = placeId;
        flexibleMomentsNetTask.setSuccessListener(() -> {
            OkNetworkTask.Status status = flexibleMomentsNetTask.status;
            // For example, status.result -5 becomes an M2MError with code -5 and is passed to
            // onError.
            if(status.result < 0) {
                M2MError m2mError = new M2MError(status.result, status.message);
                Log.PUB_INFO.e("acme.M2M", "Flexible Error:" + m2mError.toJson().toString());
                State.singleton().getListenerManager().onError(m2mError.toJson());
            }
        });
        flexibleMomentsNetTask.setErrorListener(m2mError -> {
            JSONObject jsonObject = m2mError.toJson();
            Log.PUB_INFO.e("acme.M2M", "onError For Flexible:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(jsonObject);
        });
        ExecutorUtil.executeNetworkTask(flexibleMomentsNetTask);
    }

    /**
     * Builds the runnable that sends the publisher init request. It reads M2MSvcConfig when it
     * runs, not when it is created, so settings changed while the uuid lookup is in progress are
     * included. The listeners are attached as given and may be null when the one-argument doInit
     * is used.
     */
    private static Runnable getInitRunnable(
            final Context context,
            final OkNetworkTask.SuccessListener successListener,
            final OkNetworkTask.ErrorListener errorListener) {

        return () -> {
            Log.v(TAG, "doInit() - got uuid, so executing publisher init");
            M2MSvcConfig config = M2MSvcConfig.instance(context);

            PublisherInitNetTask publisherInitTask = new PublisherInitNetTask(context);
            publisherInitTask.setSuccessListener(successListener);
            publisherInitTask.setErrorListener(errorListener);
            publisherInitTask.applicationUuid = config.getApplicationUuid();
            publisherInitTask.publisherUserId = config.getPublisherUserId();
            publisherInitTask.enablePushMessage = config.isOptedInForPush();
            publisherInitTask.demoModeOn = config.isDemoModeOn();
            publisherInitTask.geofencingEnabled = config.isOptedInForGeofencing();
            publisherInitTask.stopped = config.isStopped();

            ExecutorUtil.executeNetworkTask(publisherInitTask);
        };
    }

    /**
     * Private "m2m_misc" preferences, always opened through the application context. setupForQa
     * keeps the chosen API host here under "m2m-api-host".
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("m2m_misc", Context.MODE_PRIVATE);
    }

    /**
     * Wraps determineUuid. Its return value is dropped because the chosen id is recorded in State.
     */
    private static Runnable getUuidRunnable(final Context context) {
        return () -> {
            Log.v(TAG, "doInit() - determining uuid");
            determineUuid(context);
        };
    }

    /**
     * Parses the "message" extra as JSON. A full "impression" object is handled locally as a
     * MOMENTS_AD. A bare "impression_id" instead starts an AdvertiserDecisionNetTask to fetch the
     * decision. If both keys are present, "impression" wins. Returns true only when one of those
     * branches ran. A missing or unparsable message, or any throwable, is logged at verbose level
     * and gives false.
     */
    public static boolean handlePushMessage(Intent intent) {
        String message = intent.getStringExtra("message");
        boolean rv = false;
        try {
            JSONObject payload = new JSONObject(message);
            if (payload.has("impression")) {
                JSONObject impression = payload.getJSONObject("impression");
                Log.i(TAG_HPM, String.format("handlePushMessage() - entering with full impression: %s", impression.toString()));
                OkNetworkTask.handleActionsInJson(impression, OkNetworkTask.TaskType.MOMENTS_AD);
                rv = true;
            } else if (payload.has("impression_id")) {
                String impressionId = payload.getString("impression_id");
                Log.i(TAG_HPM, String.format("handlePushMessage() - entering with impression_id: %s", impressionId));
                AdvertiserDecisionNetTask advertiserDecisionNetTask = new AdvertiserDecisionNetTask();
                // Each flag tells the task which notification sources exist. A stored publisher
                // link or notify title sets the first two, and isAdNotify sets advertiserPush.
                advertiserDecisionNetTask.publisherLink = State.singleton().getPublisherLink() != null;
                advertiserDecisionNetTask.publisherPush = State.singleton().getPublisherNotifyTitle() != null;
                advertiserDecisionNetTask.advertiserPush = State.singleton().isAdNotify();
                advertiserDecisionNetTask.impressionId = impressionId;
                ExecutorUtil.executeNetworkTask(advertiserDecisionNetTask, 0);
                rv = true;
            }
        } catch(Throwable e) {
            Log.v(TAG_HPM,"exception " + e.getLocalizedMessage());
        }

        return rv;
    }

    /**
     * Logs a call made before init, naming the caller as Class::method, and sends it as an
     * "uninitialized" device log entry. For example, class M2MBeaconMonitor with method "start"
     * gives "M2MBeaconMonitor::start". It always returns true.
     */
    public static boolean handleServiceNotInitialized(Context context, Class klass, String methodName) {
        String clsName = klass.getSimpleName();
        String m = clsName + "::" + methodName;

        String errMsg = "In " + m + ": The M2M Service is not initialized.  Make sure to call M2MBeaconMonitor.initApplication in the Application.onCreate() method.";
        Log.e(TAG, errMsg);
        sendDeviceLogEntry(context, "uninitialized", m);

        return true;
    }

    /**
     * Computes the HMAC named by who over data, keyed by pwd. Both strings are encoded with the
     * platform default charset. The result is lowercase hex, two characters per byte, so HmacSHA1
     * gives 40 characters. A null data value is hashed as the literal text "null". Any failure,
     * such as a null key or an unknown algorithm, is logged and returns the empty string.
     */
    private static String hash_hmac(String who, String data, String pwd) {
        try {
            Mac mac = Mac.getInstance(who);
            SecretKeySpec key = new SecretKeySpec(pwd.getBytes(), who);
            mac.init(key);
            if(data == null) {
                data = "null";
            }
            byte[] pfb = mac.doFinal(data.getBytes());
            StringBuilder buf = new StringBuilder(pfb.length * 2);
            for(byte b : pfb) {
                // Pads bytes below 0x10 so each byte gives exactly two digits. For example, 0x0a
                // becomes "0a" rather than "a".
                if(((int) b & 0xff) < 0x10) {
                    buf.append('0');
                }
                buf.append(Integer.toHexString((int) b & 0xff));
            }
            return buf.toString();
        } catch (Exception ex) {
            android.util.Log.v(TAG, "Exception [" + ex.getMessage() + "]", ex);
        }
        return "";
    }

    /**
     * Creates the dependency holder and has the app component inject it on the first call. Later
     * calls return the cached holder.
     */
    private static M2MServiceUtilDependencies initDependencies(Context context) {
        if (M2MServiceUtil.dependencies == null) {
            M2MServiceUtil.dependencies = new M2MServiceUtilDependencies();
            ComponentManager.instance.getAppComponent(context).inject(M2MServiceUtil.dependencies);
        }

        return M2MServiceUtil.dependencies;
    }

    /**
     * Public entry that runs _initialise on ExecutorUtil's task executor instead of the caller's
     * thread. Any exception is logged rather than propagated.
     */
    public static void initialise(final Context context, final boolean forceInitFlag){
        ExecutorUtil.executeTask(()-> {
            try{
                 _initialise(context, forceInitFlag);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        });
    }

    /**
     * Makes the same init decision as _initialise, but synchronously on the caller's thread, with
     * reason M2M_SCANSENSE and without registering lifecycle callbacks. When no init runs, it only
     * stores the given context in State and reads the config ids. Unlike _initialise, it does not
     * call updateServiceState.
     */
    public static void initialiseForScanSense(final Context context, final boolean forceInitFlag) {

        boolean isInit = State.isInitIntervalExpired(context);
        String basePrefix = "_initialise(context,forceInitFlag:" + forceInitFlag + ") - ";
        boolean forceInit = forceInitFlag || isInit;

        Log.v(TAG, basePrefix + "!isInitActive? " + Boolean.toString(!M2MServiceUtil.isInitActive) + ", expiredInit? " + isInit);
        UserLanguage userLang = UserLanguage.INSTANCE;

        Log.v(TAG, "locale:" + userLang.getValue());
        userLang.initializeIfNull();

        if ((forceInit && !M2MServiceUtil.isInitActive) || userLang.hasToForceInit()) {

            Log.d(TAG, basePrefix + "WILL INIT");
            Log.d(M2MServiceUtil.class.getCanonicalName(), "DO init, forceInitFlag " + forceInitFlag);
            State.singleton().setReason(M2mConstants.initReason.M2M_SCANSENSE);
            M2MServiceUtil.doInit(context);
        }

        else {
            Log.v(TAG, basePrefix + "WILL NOT INIT");
            State state = State.singleton();
            state.setContext(context);
            M2MSvcConfig config = M2MSvcConfig.instance(context);
            String iid = config.getInstanceId();
            String uuid = config.getApplicationUuid();

            if (iid == null || uuid == null) {
                Log.v(TAG, basePrefix + "M2M never started, so returning");
                return;
            }
        }
    }


    //===============================================================================================
    //CALL FROM Flexible Moments API
    //===============================================================================================
    private static void initiateFlexibleMomentsRequest(String placeId) {
        // Reports error -444 while a FlexibleMomentsNetTask is active. With location permission,
        // it asks for the last known location and sends the request from that callback. Without
        // permission, it sends the request at once with a null location.
        Context context = State.singleton().getContext();
        //Check if there is already an Network Task running
        if (ExecutorUtil.isNetworkTaskActive(FlexibleMomentsNetTask.class)) {
            M2MError m2mError = new M2MError(-444, "Already have an active Flexible Moments Request");
            Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(m2mError.toJson());
        } else if (M2MBeaconMonitor.checkLocationPermission()) {
            LocationManager.singleton(context).getLastLocation(context, new LocationManager.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    getFlexibleMoments(placeId, location);
                }
            });
        } else {
            getFlexibleMoments(placeId, null);
        }
    }

    private static boolean isIBeaconServiceStarted() {
        return BeaconServiceControl.isStarted();
    }

    /**
     * Public check-in for placeId. It reports error -222 when a CheckInNetTask is already active.
     * Otherwise it waits for a location update within the configured timeout and sends one
     * check-in, using the same location guard as getAvailableCheckinLocations. context must be
     * non-null, since getApplicationContext is called on it first.
     */
    public static void manualCheckin(final String placeId) {
        final Context context = State.singleton().getContext();
        M2MSvcConfig config = M2MSvcConfig.instance(context.getApplicationContext());
        //Check if there is already an Network Task running
        if (ExecutorUtil.isNetworkTaskActive(CheckInNetTask.class)) {
            M2MError m2mError = new M2MError(-222, "Already have an active CheckIn Request");
            Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(m2mError.toJson());
        } else { //task is not currently running
            final CheckInNetTask checkInNetTask = new CheckInNetTask();
            LocationManager.singleton(context).getLocationUpdate(context.getApplicationContext(), config.getRefreshLocationTimeout(), location -> {
                // placeId is set on every location callback, but only the first callback sends the
                // request.
                checkInNetTask.placeId = placeId;
                // null check is to limit the redundant location task
                if (checkInNetTask.location == null) {
                    checkInNetTask.location = location;
                    checkInNetTask.setSuccessListener(() -> {
                        OkNetworkTask.Status status = checkInNetTask.status;
                        // A negative status.result is a failure reported by the server and is
                        // turned into an M2MError. A non-negative result completes with no
                        // listener callback.
                        if(status.result < 0) {
                            M2MError m2mError = new M2MError(status.result, status.message);
                            Log.PUB_INFO.e("acme.M2M", "Error:" + m2mError.toJson().toString());
                            State.singleton().getListenerManager().onError(m2mError.toJson());
                        }
                    });
                    checkInNetTask.setErrorListener(m2mError -> {
                        JSONObject jsonObject = m2mError.toJson();
                        Log.PUB_INFO.e("acme.M2M", "onError For Checkin:" + m2mError.toJson().toString());
                        State.singleton().getListenerManager().onError(jsonObject);
                    });
                    ExecutorUtil.executeNetworkTask(checkInNetTask);
                }
            });
        }
    }

    /**
     * Called on foreground. It does nothing while the webview is SHOWING or PRELOADING. If State
     * is ready for engagement and the stored interstitial handler has type "display_interstitial"
     * (matched in any case), that handler runs on the executor with an ActionHandlerContext for
     * this context. Otherwise the deferred action handlers run from a worker task, because
     * executeDeferredActionHandlersSynchronous waits and can be interrupted.
     */
    private static void maybeShowInterstitial(Context inContext) {
        M2MWebView.State wvs = M2MWebView.getState();

        Log.v(TAG, "maybeShowInterstitial() - M2MWebView.state == " + wvs + ".");

        // Don't do anything if we're already showing/preloading the interstitial.
        if (!(wvs == M2MWebView.State.SHOWING || wvs == M2MWebView.State.PRELOADING)) {
            final Context context = inContext;
            JSONObject interstitial = State.singleton().getDecisionData().getInterstitialActionHandler();

            Log.v(TAG, "maybeShowInterstitial() - interstitial object from decision data: " + interstitial);

            // We have a new interstitial page, so  launch the activity to show it.
            if(State.singleton().isReadyForEngagement() &&
                    interstitial.opt("type") != null &&
                    interstitial.optString("type").equalsIgnoreCase("display_interstitial")) {
                try {
                    // The factory chooses the handler class from the JSON type, and the cast
                    // expects the interstitial class for this type. A factory failure is logged as
                    // a warning, and nothing runs.
                    DisplayInterstitialActionHandler actionHandler = (DisplayInterstitialActionHandler) ActionHandler.Type.factoryObject(interstitial);
                    Log.v(TAG, "maybeShowInterstitial() - Attempting to launch interstitial page");
                    ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
                    actionHandlerContext.androidContext(context);
                    ExecutorUtil.executeTask(actionHandler.setContext(actionHandlerContext));
                } catch(ActionHandlerFactoryException e) {
                    Log.w(TAG, "maybeShowInterstitial() - ActionHandlerFactoryException", e);
                }
            } else {
                // We don't have an interstitial page, so just execute the "deferred" action handlers
                Log.v(TAG, "maybeShowInterstitial() - No interstitial page, instead executing the deferred actions");
                ExecutorUtil.executeTask(() -> {
                    try {
                        ExecutorUtil.executeDeferredActionHandlersSynchronous(context);
                    } catch(InterruptedException e) {
                        Log.e(TAG, "maybeShowInterstitial() - InterruptedException waiting for \"deferred\" ActionHandler objects to execute.", e);
                    }
                });
            }
        } else {
            Log.v(TAG, "maybeShowInterstitial() - M2MWebView.state == " + wvs + ", so not going to try anything redundant");
        }
    }

    /**
     * Init in two phases as an AsyncTask. The uuid lookup runs in doInBackground, off the main
     * thread. The publisher init runs in onPostExecute, on the main thread, after the lookup
     * finishes. That order means State already holds the device id when the init request is built.
     */
    private static AsyncTask<Void, Void, Void> newInitTask(
            final Context context,
            final OkNetworkTask.SuccessListener successListener,
            final OkNetworkTask.ErrorListener errorListener) {

        final Runnable getUuid = getUuidRunnable(context);
        final Runnable doInit = getInitRunnable(context, successListener, errorListener);

        return new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... _void) {
                getUuid.run();
                return null;
            }

            @Override
            public void onPostExecute(Void _void) {
                doInit.run();
            }
        };
    }
    /**
     * Hands a beacon detection payload to the listener manager's onDetection through a main-looper
     * post. It returns before the listener runs.
     */
    public static void notifyAMIBeacon(JSONObject payload){

        Handler handler = new Handler(Looper.getMainLooper());
        final JSONObject finalPayload = payload;
        /*
         * Always run on the UI thread to allow the delegate to do UI work
         * if it needs to
         */
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("acme.M2M","Notifying delegate of beacon!");
                State.singleton().getListenerManager().onDetection(finalPayload);
            }
        });


    }
   /*
    * CALL ONBACKGROUND
    */
    public static void onBackground(final Context inContext) {

        // Only refreshes service state, using the application context. No init decision is made
        // when the app goes to the background.
        Context context = inContext.getApplicationContext();
        updateServiceState(context);
    }


    /*
     * CALL ONFOREGROUND
     */
    public static void onForeground(final Context inContext) {
        // The "on_app_foreground" analytics event fires first. A failure to build dependencies is
        // logged and does not stop the steps below.
        try {
            M2MServiceUtilDependencies _dp = initDependencies(inContext);
            _dp.getAnalyticsManager().fireEvent("on_app_foreground");
        } catch (Exception e) {
            Log.e(TAG, "onForeground() - can't init dependencies");
        }
        Context context = inContext;

        // The context must be in State before addActivityLifecycleCallback, which reads it from
        // there.
        State.singleton().setContext(context);
        addActivityLifecycleCallback();

        boolean forPermission = M2MBeaconMonitor.checkLocationPermission();
        // Without location permission the method stops here. There is no interstitial, no
        // notification dismissal and no init check.
        if(!forPermission) return;

        maybeShowInterstitial(context);

        // Clears the notification with this fixed id whenever the foreground path gets this far.
        UiUtil.dismissNotification(context, 323000002);
        Log.v(TAG, "entering onForeground()");

        // Not forced: init runs only if the interval has expired or the language requires it, and
        // otherwise service state is refreshed.
        _initialise(context, false);
    }


    /**
     * Completion hook for a successful init. It clears isInitActive, so later inits are no longer
     * blocked, and refreshes service state. It then tells listeners either that the service
     * stopped or that it started, depending on the config's stopped flag.
     */
    public static void postInit(Context inContext) {
        Context context = inContext.getApplicationContext();
        M2MSvcConfig config = M2MSvcConfig.instance(inContext);
        String version = M2MBeaconMonitor.getVersion();
        String uuid = config.getApplicationUuid();

        Log.PUB_INFO.i("acme.M2M", "M2MSDK " + version + " initialised with ApplicationUuid "+ uuid);
        Log.v(TAG, "postInit() - entering");
        M2MServiceUtil.isInitActive = false;
        M2MServiceUtil.updateServiceState(context);

        if(config.isStopped()) {
            State.singleton().getListenerManager().onM2MServiceStopped();
        } else {
            State.singleton().getListenerManager().onStartM2MService();
        }
    }


    /**
     * Failure counterpart of postInit. It clears isInitActive and refreshes service state from the
     * current config, but sends no listener callback.
     */
    public static void postInitFailure(Context inContext) {
        Context context = inContext.getApplicationContext();

        Log.v(TAG, "postInitFailure() - entering");
        M2MServiceUtil.isInitActive = false;
        M2MServiceUtil.updateServiceState(context);
    }


    /**
     * Silently re-establishes the last local push notification, if there is one, and triggers
     * preloading of the M2MWebView when an engagement is ready or the webview state is undefined.
     */
    public static void restorePushNotification() {
        try {
            DecisionData dd = State.singleton().getDecisionData();
            JSONObject jso = dd.getLastLocalPushHandler();
            LocalPushActionHandler lastLocalPushHandler;

            // A stored handler JSON without "type" means no local push was saved, so nothing is
            // restored.
            Object tmp = jso.opt("type");
            boolean hasLastLocalPush = (tmp != null);

            Log.v(TAG, "restorePushNotification() - lastLocalPushHandler.type != null? " + hasLastLocalPush);

            if(hasLastLocalPush) {
                // The handler is rebuilt from a fresh read of the decision data. The cast expects
                // the factory to return a local push handler for the stored type.
                lastLocalPushHandler = (LocalPushActionHandler) ActionHandler.Type.factoryObject(dd.getLastLocalPushHandler());
                lastLocalPushHandler.setContext(new ActionHandlerContext(State.singleton().getContext()));
                lastLocalPushHandler.setSilent(true);
                ExecutorUtil.executeTask(lastLocalPushHandler);
            }

            boolean engagementReady = M2MBeaconMonitor.isEngagementReady();
            Log.v(TAG, "restorePushNotification() - engagementReady? " + engagementReady);

            boolean webviewStateUndefined = (M2MWebView.getState() == M2MWebView.State.UNDEFINED);
            Log.v(TAG, "restorePushNotification() - webviewStateUndefined? " + webviewStateUndefined);

            // Preload the webview if engagement is ready
            if(engagementReady || webviewStateUndefined) {

                Log.v(TAG, "restorePushNotification() - obtaining an M2MWebView instance to trigger preloading");
                final Context applicationContext = State.singleton().getContext();

                // A WebView must be created on the main thread, so the instance is obtained inside
                // a post to the main looper.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(()-> {
                    M2MWebView webView;
                    try {
                        // Returns quietly when no WebView package is installed or when creating
                        // the instance throws, so preloading is best effort.
                        boolean isAWebViewInstalled = PackageUtil.isWebViewPackageInstalled(applicationContext);

                        if (!isAWebViewInstalled) {
                            return;
                        }

                        webView = M2MWebView.instance(applicationContext);
                    } catch (Exception e) {
                        return;
                    }

                    // Preload waits for the client's loadFinished event. The listener removes
                    // itself after the first call, so each registration triggers one preload.
                    webView.getWebViewClient().addListener(new GenericM2MWebViewClientListener() {
                        @Override
                        public void loadFinished(M2MWebView webView) {
                            webView.preload();
                            if (webView.getWebViewClient() != null) {
                                webView.getWebViewClient().removeListener(this);
                            }
                        }
                    });
                });
            }
        } catch (ActionHandlerFactoryException ahfe) {
            Log.w(TAG, "ActionHandlerFactoryException", ahfe);
        }
    }

    /**
     * Writes the full stack trace of e into a string and sends it as the data of a device log
     * entry. A failure while doing so is only logged.
     */
    public static void sendDeviceLogEntry(Context context, String type, Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String data = sw.toString();
            M2MServiceUtil.sendDeviceLogEntry(context, type, data);
        }catch(Exception e2) {
            Log.e(TAG, "Unable to create device log entry", e2);
        }
    }

    /**
     * Returns silently when event or type is null; impressionId may be null. Unlike
     * sendDeviceLogEntry, it does not consult the debug-log config. Each call starts its own
     * Thread that runs the task synchronously, and errors thrown there are logged, not rethrown.
     */
    public static void sendDeviceLogEvent(final String event, String type, final String impressionId) {
        if(event == null || type == null) return;
        Log.v(TAG, "sendDeviceLogEvent(context, event:" + event);
        try{
            final DeviceLogEventNetTask req = new DeviceLogEventNetTask();
            req.type = type;
            req.eventName = event;
            req.impressionId = impressionId;
            Log.v(TAG, "sendDeviceLogEvent() - Sending M2M event: " + event + " type: " + type + " impressionId: " + impressionId);
            Thread t = new Thread() {
                public void run() {
                    try {
                        req.run();
                    } catch (Throwable tt) {
                        Log.e(TAG, "sendDeviceLogEvent() - M2M Task Uncaught exception", tt);
                    }
                }
            };
            t.start();
        } catch(Exception e) {
            Log.e(TAG, "sendDeviceLogEvent() - M2M Task Uncaught exception", e);
        }
    }

    /**
     * Holds the last dialog shown by setupForQa. The item-click listener dismisses the dialog
     * through this field.
     */
    private static AlertDialog qaApiHostDialog = null;

    /**
     * With an Activity context, shows a dialog listing API hosts loaded through IoUtil, or a
     * built-in list when none are saved, above the currently stored host. Tapping a host stores
     * it, dismisses the dialog and forces a re-init. With any other context, it only runs a
     * non-forced initialise.
     */
    public static void setupForQa(final Context context) {
        final SharedPreferences sp = getSharedPrefs(context);

        if(context instanceof Activity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            ArrayList<String> pv = new ArrayList<String>();
            ArrayList<String> av = IoUtil.loadUrlArray(context);

            if(av.size() == 0) {
                String[] old = {
                    "qa-m2m.example",
                    "dev-m2m.example",
                    "m2m-api.example",
                    "dev1-m2m.example",
                    "dev2-m2m.example",
                    "dev3-m2m.example",
                    "dev4-m2m.example",
                    "dev5-m2m.example",
                    "dev6-m2m.example"
                };
                av = new ArrayList<String>(Arrays.asList(old));
            }

            TextView tv = new TextView(context);
            // Shows the host stored under "m2m-api-host", or the default host when none is stored.
            HeapInternal.suppress_android_widget_TextView_setText(tv, "m2m-url:https://" + sp.getString("m2m-api-host", "m2m-api.example"));

            EditText et = new EditText(context);
            final ListView av_lv = new ListView(context);
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(tv);
            ll.addView(av_lv);

            builder.setView(ll);
            final ArrayAdapter av_adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, android.R.id.text1, av);
            av_lv.setAdapter(av_adapter);
            // Final alias so the anonymous listeners can capture the list. The adapter wraps this
            // same list, so a removal shows once notifyDataSetChanged is called.
            final ArrayList<String> _av = av;
            av_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                    HeapInternal.capture_android_widget_AdapterView_OnItemClickListener_onItemClick(v);
                    String url = (_av.get(i));
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("m2m-api-host", url);
                    // commit writes synchronously, so the new host is stored before the forced
                    // initialise is queued.
                    edit.commit();
                    M2MServiceUtil.qaApiHostDialog.dismiss();
                    UiUtil.toast(context, "m2mUrl:https://" + url);
                    M2MServiceUtil.initialise(context, true);
                }
            });

            av_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> a, View v, int i, long id) {
                    // Returning false leaves the long press unhandled for the first eight rows, so
                    // only rows at index 8 or higher can be removed.
                    if(i < 8) {
                        return false;
                    }
                    _av.remove(i);
                    av_adapter.notifyDataSetChanged();
                    IoUtil.saveUrlArray(context, _av);
                    return true;
                }
            });

            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(et, new TextWatcher() {
                public void afterTextChanged (Editable s) {
                    // Each text change appends the whole current text as a new entry, saves the
                    // list and queues a non-forced initialise.
                    _av.add(s.toString());
                    IoUtil.saveUrlArray(context, _av);
                    M2MServiceUtil.initialise(context, false);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });


            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                    dialog.dismiss();
                }
            });




            // show() builds and displays the dialog. The returned dialog is kept so the item-click
            // listener can dismiss it.
            M2MServiceUtil.qaApiHostDialog = builder.show();
        }
        else {
            M2MServiceUtil.initialise(context,false);
            Log.d(TAG,"Not an Activity Context ");
        }
    }


    //===============================================================================================
    //CALL FROM Flexible Moments API
    //===============================================================================================
    public static void showFlexibleMomentsAd(final String placeId) {
        // If the init interval has expired, a fresh init runs first and the flexible moments
        // request is sent from its success listener, while an init error goes to the listeners
        // instead. Otherwise the request is sent at once. This path calls doInit directly, so it
        // does not check isInitActive.
        Context context = State.singleton().getContext();
        if (State.isInitIntervalExpired(context)) {
            doInit(context, new OkNetworkTask.SuccessListener() {
                        @Override
                        public void onSuccess() {
                           initiateFlexibleMomentsRequest(placeId);
                        }
                    },
                    new OkNetworkTask.ErrorListener() {
                        @Override
                        public void onError(M2MError m2mError) {
                            JSONObject jsonObject = m2mError.toJson();
                            Log.PUB_INFO.e("acme.M2M", "onError For Flexible Init:" + m2mError.toJson().toString());
                            State.singleton().getListenerManager().onError(jsonObject);
                        }
                    });
        } else {
            initiateFlexibleMomentsRequest(placeId);
        }
    }

    private static void startIBeaconService(Context context) {
        BeaconServiceControl.start(context);
    }

    /**
     * Public start. It stores the application context in State, registers lifecycle callbacks, and
     * reports missing Google Play services (error -2) or unavailable BLE (-3) to listeners.
     * Neither error stops the method: it still continues into the foreground or background path,
     * whichever State reports.
     */
    public static void startM2MService(final Context context) {
        State.singleton().setContext(context.getApplicationContext());
        addActivityLifecycleCallback();
        // result: SUCCESS (0), otherwise an error code
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int availableResult = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if(availableResult != ConnectionResult.SUCCESS) {
            String errorStr = googleApiAvailability.getErrorString(availableResult);
            Log.w(TAG, "Acme Mobile-to-Mortar unable to start any geofencing services "
                    + "because Google Play Services is not available.  Reason: \"" + errorStr + "\"");
            M2MError m2mError = new M2MError(-2, "GOOGLE PLAY SERVICES UNAVAILABLE");
            Log.PUB_INFO.i("acme.M2M", "Error:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(m2mError.toJson());
        }

        M2MUtil util = new M2MUtil(context);

        // Any result other than TRUE counts as BLE unavailable.
        if(util.verifyBluetooth() != Boolean.TRUE) {
            Log.e(TAG, "Acme Mobile-to-Mortar unable to start any iBeacon "
                    + "monitoring services because BluetoothLE is unavailable");
            M2MError m2mError = new M2MError(-3, "BLE is Unavailable");
            Log.PUB_INFO.i("acme.M2M", "Error:" + m2mError.toJson().toString());
            State.singleton().getListenerManager().onError(m2mError.toJson());

        }


        if(State.singleton().isForeground(context)) {
            onForeground(context);
        }
        else {
            onBackground(context);
        }
    }

    public static void stopIBeaconService(Context context) {
        BeaconServiceControl.stop(context);
    }


   /*
    * Start or stop iBeacon scanning based on the current state
    *
    */
    public static void updateBeaconScanningState(Context context) {
        // Scanning depends on the monitoring flag for the current app state, the beacon opt-in and
        // Bluetooth availability. For example, in the foreground with monitorInForeground true,
        // opt-in on and BLE on, scanning starts. In the background with monitorInBackground false,
        // scanning stops whatever the other flags say.
        M2MUtil util = new M2MUtil(context);
        boolean shouldWeMonitorBeacons = false;
        M2MSvcConfig config = M2MSvcConfig.instance(context);
        State state = State.singleton();


        if(state.isForeground(context)) {
            if(config.monitorInForeground()) shouldWeMonitorBeacons = true;
        }
        // The background flag is checked only when the foreground rule did not already turn
        // monitoring on.
        if(!shouldWeMonitorBeacons && state.isBackground(context)) {
            if(config.monitorInBackground()) shouldWeMonitorBeacons = true;
        }

        boolean shouldMonitorBeacons = config.getBeaconOptin() && shouldWeMonitorBeacons;
        boolean canMonitorBeacons = (util.verifyBluetooth() == Boolean.TRUE) && shouldMonitorBeacons;


        // BeaconService gets the application context before any start or stop call below.
        BeaconService.setContext(context.getApplicationContext());

        // A start or stop is issued on every call, so repeated calls repeat the same request.
        if(canMonitorBeacons) {
            Log.v(TAG, "updateBeaconScanningState() - starting beacon scanning due to init flags (may already be on)");
            startIBeaconService(context.getApplicationContext());
        }
        else {
            Log.v(TAG, "updateBeaconScanningState() - stopping beacon scanning due to init flags (may already be off)");
            stopIBeaconService(context.getApplicationContext());
        }
    }


   /*
    * Update the whole state of the service based on the current state (auth and service active
    *   conditions)
    */
    public static void updateServiceState(Context context) {
        // After storing the context, returns early without location permission, or when the config
        // lacks an instance id or application uuid. Once the service is initialized, it
        // re-registers lifecycle callbacks, restores the last push notification, updates beacon
        // scanning and starts the location service. A failure in either of the first two steps is
        // reported as a "log" device entry and does not stop the later steps.
        Log.v(TAG, "updateServiceState() - entered");
        // The context is stored before the permission check, so State receives it even when the
        // method returns early.
        State.singleton().setContext(context);

        if (!M2MBeaconMonitor.checkLocationPermission()){
            Log.v(TAG, "updateServiceState() - no location perm, so returning");
            return;
        }

        M2MSvcConfig config = M2MSvcConfig.instance(context);
        String iid = config.getInstanceId();
        String uuid = config.getApplicationUuid();


        if (iid == null || uuid == null) {
            Log.v(TAG, "updateServiceState() - M2M never started, so returning");
            return;
        }

        if (M2MBeaconMonitor.isServiceInitialized()) {
            addActivityLifecycleCallback();

            try {
                restorePushNotification();
            } catch (Exception e) {
                sendDeviceLogEntry(context, "log", e);
                Log.e(TAG, "Exception occurred in restorePushNotification()", e);
            }

            try {
                updateBeaconScanningState(context);
            } catch (Exception e) {
                sendDeviceLogEntry(context, "log", e);
                Log.e(TAG, "Exception occurred in updateBeaconScanningState()", e);
            }

            Log.v(TAG, "updateServiceState() - " + "START LOCATION FIX SERVICE FROM UPDATE");
            LocationManager.startService(context.getApplicationContext());
        }else {
            // Without initialization, only a public debug line is logged. Nothing is started or
            // stopped.
            Log.PUB_INFO.d("acme.M2M","ScanSense Running");
        }

    }


   /*
    * Try to detect common configuration mistakes.
    */
    public static void validateConfig(Context inContext) {
        // Warns through the public log when the app targets API 26 or higher but no notification
        // channel id is set. From API 26 on, notifications must be posted to a channel.
        Context context = inContext;
        M2MSvcConfig config = M2MSvcConfig.instance(context);
        ApplicationInfo ai = context.getApplicationInfo();

        if(ai.targetSdkVersion >= 26 && config.getNotificationChannelId() == null) {
            String warning = "M2MBeaconMonitor.setNotificationChannelId() must be called when "
                + "targeting Android O and greater, in order to receive notifications on Android O devices";
            Log.PUB_INFO.w(TAG, warning);
        }
    }


   /*
    * See M2MServiceUtil.addIntentSignature(Context,Intent).
    */
    public static boolean validateIntentSignature(Context context, Intent intent) {
        // Recomputes the HMAC of the uuid extra with the current notification secret and compares
        // it with the hmac extra. A missing uuid is hashed as "null". A missing hmac extra makes
        // equals return false. A signature made before the secret changed no longer matches.
        M2MSvcConfig config = M2MSvcConfig.instance(context);
        String uuid  = intent.getStringExtra("m2m.sign.uuid");
        String hash1 = intent.getStringExtra("m2m.sign.hmac");
        String hash2 = hash_hmac("HmacSHA1", uuid, config.getNotificationSecret());
        return hash2.equals(hash1);
    }

    /**
     * Marks init active before the task is created, so _initialise calls that follow see it and
     * skip. Nothing here clears the flag; postInit or postInitFailure do. execute() runs the task
     * on AsyncTask's default serial executor.
     */
    public static void doInit(
            final Context context,
            final OkNetworkTask.SuccessListener successListener,
            final OkNetworkTask.ErrorListener errorListener) {

        Log.v(TAG, "doInit() - entering");
        M2MServiceUtil.isInitActive = true;
        AsyncTask<Void, Void, Void> initTask = M2MServiceUtil.newInitTask(context, successListener, errorListener);
        initTask.execute();
    }

    public static void sendDeviceLogEntry(final Context context, final String type, final String data) {
        // Overload that sends with flags 0.
        sendDeviceLogEntry(context, type, data, 0);
    }

    /**
     * Sends only when debug logging is enabled in config and type is one of the configured device
     * log types. For example, "uninitialized" is dropped unless it is listed. As a side effect it
     * stores the application context in State before checking config. The request runs on a fresh
     * thread, and its errors are logged.
     */
    public static void sendDeviceLogEntry(final Context context, final String type, final String data, final int flags) {
        Log.v(TAG, "sendDeviceLogEntry(context, type:\"" + type + "\", data:\"" + data + "\", flags:" + flags + ")");
        try{
            Context _context = context.getApplicationContext();
            State.singleton().setContext(_context);
            M2MSvcConfig config = M2MSvcConfig.instance(_context);
            if(!config.isEnableDebugLog()) {
                return;
            }
            if(!config.getDeviceLogTypes().contains(type)) {
                Log.v(TAG, "sendDeviceLogEntry() - Not sending sendDeviceLogEntry for " + type);
                return;
            }

            final DeviceLogEntryNetTask req = new DeviceLogEntryNetTask();
            req.data = data;
            req.type = type;
            req.flags = flags;
            Thread t = new Thread(){
                public void run(){
                    try{
                        req.run();
                    } catch(Throwable t){
                        Log.e(TAG, "sendDeviceLogEntry() - M2M Task Uncaught exception", t);
                    }
                }
            };
            t.start();
        } catch(Exception e){
            Log.e(TAG, "sendDeviceLogEntry() - M2M Task Uncaught exception", e);
        }
    }
}
