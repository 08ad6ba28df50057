package com.nortafen.m2m;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.heapanalytics.android.internal.HeapInternal;
import com.iab.omid.library.inmarket.Omid;
import com.nortafen.UserLanguage;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.AnalyticsUserParameters;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.ClientReadyNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.StringUtil;
import com.nortafen.m2m.internal.util.UiUtil;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class M2MBeaconMonitor {


    private static final int LOCATION_PERMISSION_CODE = 107;
    private static String TAG = "inmarket."+M2MBeaconMonitor.class.getSimpleName();
    private static boolean started = false;
    private static boolean initialized = false;
    private static boolean showRequestBgLocation;
    private static Activity activity;
    private static Runnable bgLocationPermissionRationaleRunnable;
    private static String bgLocationPermissionRationaleText;

    private static M2MBeaconMonitorDependencies dependencies;
    private static String DEPR_PUBINIT = "The method M2MBeaconMonitor.init() has been deprecated.  Please obtain an application uuid for this application in your inMarket dashboard and use M2MBeaconMonitor.initApplication() instead.";
    private static String EMPTY_CONTEXT = "The Context cannot be NULL.";
    private static String INVALID_APP_UUID = ": Application UUID is invalid.";
    private static boolean startServiceOnGrant = true;

    // pseudo private
    private M2MBeaconMonitor()
    {

    }

    /**
     * Check if the App is already configured for background location
     * @param context Context
     * @return True if Permission is granted and False if permission is not granted.
     */
    public static boolean checkBackgroundLocationPermission(Context context){
        // Before Q there is no separate background permission, so fine location stands for it.
        // Below M permissions are granted at install and the check always passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            return fineLocationPermission == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            return fineLocationPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }


    /* Checkin to an available opportunity */
    public static void checkInToOpp(String oppId) {
        M2MServiceUtil.manualCheckin(oppId);
    }

    /**
     * Determine if devices has location permission required by inMarket.
     * <p>
     * Fine location permission is needed to satisfy this check; below
     * <code>Build.VERSION_CODES.M</code> the check always passes.
     *
     * @return True if location permission is granted.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean checkLocationPermission() {
        return checkLocationPermission(getContext());
    }

    /*
    Get available opportunties
     */
    public static void getAvailableOpps() {
        M2MServiceUtil.getAvailableCheckinLocations();
    }

    public static M2MConfig getConfig()
    {
        return M2MSvcConfig.instance(getContext());
    }

    private static Context getContext() {
        // initApplication stores the context; until it has run, every method that goes through
        // getContext throws.
        Context context = State.singleton().getContext();
        if (context == null) {
            throw new RuntimeException("M2MBeaconMonitor.setContext() must be called first.");
        }
        return context;
    }

    /*
    Get the status of the local notification feature
     */
    public static void getLocalNotificationEnabled() {
        State.singleton().getLocalNotificationEnabled();
    }

    /*
    Get keywords for tagging opportunities
     */
    public static HashMap<String, String> getTagKeywords() {
        return State.singleton().getM2mKeywords();
    }

    /**
     * Get version of inMarket.
     * @return Version string including the build timestamp.
     */
    public static String getVersion() {
        Date timestamp = new Date(1633119956866L);
        // With the zone set to UTC the Z field always prints "+0000".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        int versionMajor = Integer.valueOf("403");
        String datestr = sdf.format(timestamp);
        // Dividing by 100.0 avoids integer division: 403 gives 4.03, printed through the float
        // cast as "4.03". The result reads "v4.03.91(" plus the UTC stamp and ")".
        return "v" + (float) (versionMajor / 100.0) + ".91" + "(" + datestr + ")";
    }

    /*
     * Method to use when you get a push message from a third party push provider
     */
    public static boolean handlePushMessage(Intent intent) {
        return M2MServiceUtil.handlePushMessage(intent);
    }


    public static boolean isServiceInitialized() {
        return initialized;
    }

    /**
     * Is the M2M Service Started?
     *
     * @return True if the M2M Service is started.
     */
    public static boolean isServiceStarted() {
        return started;
    }

    /**
     * inMarket requires location permission. When your Activity receives
     * a location permission request result, pass the result to this
     * method.
     *
     * @param requestCode  Int.
     * @param permissions  An array with at least one permission indicating
     *                     the inMarket location permission
     * @param grantResults An array with at least one element indicating
     *                     android.content.pm.PackageManager.PERMISSION_GRANTED
     * @return True if location permission is granted.
     */
    @SuppressLint("MissingPermission")
    @SuppressWarnings("RedundantIfStatement")
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean permissionGranted = false;
        // Results for other request codes are ignored and return false without an error callback.
        if (requestCode == LOCATION_PERMISSION_CODE) {

            // Only the first entry of permissions and grantResults decides the branch. An empty
            // array, as delivered when the request is cancelled, falls through with
            // permissionGranted false and raises the -12 error.
            if ((permissions.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION))) {
                // Reads the activity stored by the request methods, so one of them must have run
                // before this result arrives.
                boolean fineLocationPermission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                // For a background result, a grant counts only if fine location is also held. A
                // denied background request still counts as granted when fine location is held,
                // leaving geofences foreground-only.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!fineLocationPermission) {
                        Log.PUB_INFO.e("inmarket.M2M", "Has background Permission But NO Fine Location permission."
                                + "M2M GeoFences will not work");
                    } else {
                        Log.PUB_INFO.i("inmarket.M2M", "Has background and Fine Location permission");
                        permissionGranted = true;
                    }
                } else
                    if (!fineLocationPermission) {
                        Log.PUB_INFO.e("inmarket.M2M", "No location permission");
                    } else {
                        Log.PUB_INFO.e("inmarket.M2M", "NO background permission and but has Fine Location permission. "
                                + "M2M GeoFences will not work in background");
                        permissionGranted = true;
                    }
            } else
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The flag is set only by requestLocationPermission on Q and above. It is
                        // cleared before prompting, so the background request follows at most once
                        // per such call. The stored runnable wins over the text; a null or empty
                        // text skips the dialog and asks for background location straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && showRequestBgLocation) {
                            showRequestBgLocation = false;
                            if (bgLocationPermissionRationaleRunnable != null) {
                                bgLocationPermissionRationaleRunnable.run();
                            } else
                                if (!TextUtils.isEmpty(bgLocationPermissionRationaleText)) {
                                    new AlertDialog.Builder(activity)
                                            .setMessage(bgLocationPermissionRationaleText)
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                                                requestBackgroundLocationPermission(activity);
                                            })
                                            .setNegativeButton(android.R.string.no, null).show();
                                } else {
                                    requestBackgroundLocationPermission(activity);
                                }
                        }
                        // Fine location alone counts as a grant, even on Q and above before the
                        // background prompt is answered. The service may therefore start with
                        // foreground access only; when the background result arrives later,
                        // startM2MService sees started is true and only notifies listeners again.
                        permissionGranted = true;
                    }
                }
            // Disabled location services are only logged and do not change the result.
            if (!LocationUtil.isLocationEnabled(getContext())) {
                Log.PUB_INFO.e("inmarket.M2M", "LOCATION is Disabled");
            }
            if (permissionGranted) {
                // The flag comes from the most recent request call that set it and defaults to
                // true.
                if (startServiceOnGrant) {
                    startM2MService(null);
                }
            } else {
                // Sent to listeners for every unsuccessful result under this request code.
                M2MError m2mError = new M2MError(-12, "No Locations Permission");
                Log.PUB_INFO.e("inmarket.M2M", "Error:" + m2mError.toJson().toString());
                State.singleton().getListenerManager().onError(m2mError.toJson());
            }
        }
        return permissionGranted;
    }

    /* If there is an engagement that is ready to be displayed to the user, indicate that
        the app is now ready to display to the user.
     */
    public static void readyForEngagement() {
        boolean readyForEngagement = M2MBeaconMonitor.isEngagementReady();


        if (readyForEngagement) {
            State.singleton().setReadyForEngagement(true);
            JSONObject jsonObject = State.singleton().getDecisionData().getInterstitialActionHandler();

            if (jsonObject.length() > 0) {
                try {
                    // The stored handler must describe a display-interstitial action; the factory
                    // result is cast without a check.
                    DisplayInterstitialActionHandler handler = (DisplayInterstitialActionHandler) ActionHandler.Type.factoryObject(jsonObject);
                    Log.v(TAG, "Attempting to launch interstitial page");
                    ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
                    actionHandlerContext.androidContext(M2MBeaconMonitor.getContext());
                    handler.setContext(actionHandlerContext)
                            .run();

                    ClientReadyNetTask client_ready_task = new ClientReadyNetTask();
                    client_ready_task.location = LocationManager.singleton(M2MBeaconMonitor.getContext()).lastUserLocation();
                    try {
                        // A missing "impression_id" throws and is logged, so the client-ready task
                        // is skipped although the interstitial has already been launched.
                        client_ready_task.impressionId = handler.getConfig().getString("impression_id");

                        ExecutorUtil.executeNetworkTask(client_ready_task);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                } catch (ActionHandlerFactoryException e1) {
                    Log.w(TAG, "ActionHandlerFactoryException", e1);
                }
            }
        }

    }


    /*
     * Check if there is an interstitial engagement waiting to be shown.
     */

    public static boolean isEngagementReady() {
        JSONObject interstitialActionHandler = State.singleton().getDecisionData().getInterstitialActionHandler();
        // An empty JSON object means no interstitial is waiting.
        return interstitialActionHandler.length() > 0;
    }

    /**
     * Return true is the passed Intent came from a notification generated
     * by inMarket.
     *
     * @param intent Intent
     * @return True if Intent is from inMarket.
     */
    public static boolean isM2MIntent(Intent intent) {
        // An absent extra reads as false.
        return intent.getBooleanExtra("m2m_entry", false);
    }


    /**
     * Register a listener that will be notified of relevant inMarket events.
     *
     * @param listener M2MListenerInterface
     */
    public static void registerListener(final M2MListenerInterface listener) {
        State.singleton().getListenerManager().register(listener);
    }

    /**
     * Explicitly requests ACCESS_BACKGROUND_LOCATION permission. Call this only from the API level 29 and above.
     * This should be called once the user has provided the fine location permission first by calling requestForegroundLocationPermission
     *
     * @param activity  Activity used to request the permission
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public static void requestBackgroundLocationPermission(Activity activity) {
        requestBackgroundLocationPermission(activity, null);
    }

    /**
     * Explicitly requests ACCESS_BACKGROUND_LOCATION permission. Call this only from the API level 29 and above.
     * If a rationale has to be shown, the given runnable is run; without one the location settings screen is opened.
     *
     * @param activity  Activity used to request the permission
     * @param bgPermissionRationaleRunnable Runs when a rationale for background permission should be shown
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public static void requestBackgroundLocationPermission(Activity activity, Runnable bgPermissionRationaleRunnable) {
        // Stored for onRequestPermissionResult, which runs its checks and dialogs against this
        // activity.
        M2MBeaconMonitor.activity = activity;
        // When no rationale is due, which covers the first request and a permanently denied one,
        // the system request is made. Its result comes back through onRequestPermissionResult
        // under LOCATION_PERMISSION_CODE.
        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    LOCATION_PERMISSION_CODE);
        } else if (bgPermissionRationaleRunnable == null) {
            // Without a runnable the user is sent to the system location settings. That result
            // uses request code 0 and is not handled by onRequestPermissionResult.
            activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
        } else {
            bgPermissionRationaleRunnable.run();
        }
    }

    /**
     * Explicitly requests ACCESS_FINE_LOCATION permission.
     * Below API level 23, or when the permission is already granted, the service is started directly.
     *
     * @param activity  To get location Permissions (starting in Android Marshmallow)
     */
    public static void requestFineLocationPermission(Activity activity, boolean startServiceOnGrant) {
        M2MBeaconMonitor.startServiceOnGrant = startServiceOnGrant;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startService();
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Coarse is requested alongside fine, but onRequestPermissionResult only looks at the
            // first entry, fine location.
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        } else {
            startService();
        }
    }

    /**
     * Explicitly requests fine location permission and starts the service once it is granted.
     *
     * @param activity  To get location Permissions (starting in Android Marshmallow)
     */
    public static void requestForegroundLocationPermission(Activity activity) {
        requestForegroundLocationPermission(activity, true);
    }

    /**
     * Requests foreground location permission.
     * Below API level 23, or when fine location permission is already granted, the service is started directly.
     *
     * @param activity  To get location Permissions (starting in Android Marshmallow)
     * @param startServiceOnGrant Start M2M service on permission granted
     */
    public static void requestForegroundLocationPermission(Activity activity, boolean startServiceOnGrant) {
        M2MBeaconMonitor.startServiceOnGrant = startServiceOnGrant;
        M2MBeaconMonitor.activity  = activity;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startService();
        }else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        } else {
            startService();
        }
    }

    /**
     * You should explicitly call requestForegroundLocationPermission() depending on your need.
     *
     * @param activityForPermission Activity used to reference location permissions (request or show rationale).
     */
    public static void requestLocationPermission(Activity activityForPermission) {
        requestLocationPermission(activityForPermission, true);
    }

    /**
     * You should explicitly call requestForegroundLocationPermission() depending on your need.
     *
     * @param activityForPermission Activity used to reference location permissions (request or show rationale).
     * @param startServiceOnGrant Start M2M service on permission granted
     */
    public static void requestLocationPermission(Activity activityForPermission, boolean startServiceOnGrant) {
        // An empty rationale text means no dialog: on Q and above the background request follows
        // the fine grant directly.
        requestLocationPermission(activityForPermission, startServiceOnGrant,"");
    }

    /**
     * @param activityForPermission Activity used to reference location permissions (request or show rationale).
     * @param bgLocationPermissionRationaleRunnable Runs after fine location is granted, before asking for background permission
     */
    public static void requestLocationPermission(Activity activityForPermission, Runnable bgLocationPermissionRationaleRunnable) {
        requestLocationPermission(activityForPermission, true, null, bgLocationPermissionRationaleRunnable);
    }


    /**
     * You should explicitly call requestForegroundLocationPermission() depending on your need.
     * On API level 29 and above the background permission is asked for after fine location is granted.
     *
     * @param activityForPermission Activity used to reference location permissions (request or show rationale).
     * @param startServiceOnGrant Start M2M service on permission granted
     * @param bgPermissionRationaleText Attach rationale text for background permissions
     */
    public static void requestLocationPermission(Activity activityForPermission, boolean startServiceOnGrant, String bgPermissionRationaleText) {
        requestLocationPermission(activityForPermission, startServiceOnGrant, bgPermissionRationaleText, null);
    }

    public static void requestLocationPermission(Activity activityForPermission, boolean startServiceOnGrant, Runnable bgLocationPermissionRationaleRunnable) {
        requestLocationPermission(activityForPermission, startServiceOnGrant, null, bgLocationPermissionRationaleRunnable);
    }

    private static void requestLocationPermission(Activity activityForPermission, boolean startServiceOnGrant, String bgPermissionRationaleText, Runnable bgLocationPermissionRationaleRunnable) {
        M2MBeaconMonitor.startServiceOnGrant = startServiceOnGrant;
        M2MBeaconMonitor.activity  = activityForPermission;
        // From the public overloads at most one of the text and the runnable is non-null. The
        // runnable takes priority when the fine grant arrives.
        M2MBeaconMonitor.bgLocationPermissionRationaleText = bgPermissionRationaleText;
        M2MBeaconMonitor.bgLocationPermissionRationaleRunnable = bgLocationPermissionRationaleRunnable;


        // Below M the service starts directly, and M to P needs fine location only. On Q and above
        // a background permission already held skips the request and starts the service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startService();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activityForPermission,
                        new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_PERMISSION_CODE);
            } else {
                startService();
            }
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // ask for fine location first; background follows in onRequestPermissionResult
                M2MBeaconMonitor.showRequestBgLocation = true;
                // Only fine location is asked for here; background is requested from
                // onRequestPermissionResult after fine is granted.
                ActivityCompat.requestPermissions(activityForPermission,
                        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_CODE);
            } else {
                ActivityCompat.requestPermissions(activityForPermission,
                        new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_CODE);
            }
        } else {
            startService();
        }
    }




    /*
    Sets whether or not local notifications are enabled.
     */
    public static void setLocalNotificationEnabled(Boolean enabled) {
        State.singleton().setLocalNotificationEnabled(enabled);
    }

    /**
     * Override the notification channel ID set by M2M Library.
     *
     * @param channelId String
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void setNotificationChannelId(String channelId) {
        M2MSvcConfig config = M2MSvcConfig.instance(getContext());
        config.setNotificationChannelId(channelId);
        config.commit(getContext());
    }

    /**
     * Override the drawable ID used for notifications.
     *
     * @param notificationDrawableId Resource ID drawable
     */
    public static void setNotificationDrawableId(int notificationDrawableId) {
        M2MSvcConfig config = M2MSvcConfig.instance(getContext());
        config.setNotificationDrawableId(notificationDrawableId);
        config.commit(getContext());
    }

    /*
     * App can send a unique identifier,
    that third party can use to link different activities of the same user*/
    public static void setPublisherUserId(String publisherUserId) {
        M2MSvcConfig m2MSvcConfig = M2MSvcConfig.instance(getContext());
        M2MServiceUtil.addActivityLifecycleCallback();
        // Nothing is written or re-initialised when the id is unchanged.
        if (!StringUtil.nullSafeEquals(m2MSvcConfig.getPublisherUserId(), publisherUserId, false)) {
            // dependencies is assigned only in initApplication; before that the analytics user
            // parameters are not updated.
            AnalyticsManager analyticsManager = dependencies != null ? dependencies.getAnalyticsManager() : null;
            if (analyticsManager != null) {
                AnalyticsUserParameters userParameters = analyticsManager.getUserParameters();
                userParameters.setPublisherUserId(publisherUserId);
                analyticsManager.setUserParameters(userParameters);
            }

            m2MSvcConfig.setPublisherUserId(publisherUserId);
            m2MSvcConfig.commit(getContext());
            State.singleton().setReason(M2mConstants.initReason.M2M_PUBLISHER_USER_ID);
            M2MServiceUtil.doInit(getContext());
        }
    }


    /**
     * Deliver a push token to inMarket.
     *
     * @param context
     * @param token
     */
    public static void setPushToken(Context context, String token) {
        State.singleton().setPushToken(context, token);
    }

    /*
    Set keywords for tagging opportunities
     */
    public static void setTagKeywords(HashMap<String, String> keywords) {
        State.singleton().setM2mKeywords(keywords);
    }

    /*
   * If true inMarket will wait to show the interstitial page till the app sends
   * the readyForEngagement signal.
   */
    public static void setWaitForReady(boolean readyForEngagement) {
        M2MSvcConfig m2MSvcConfig = M2MSvcConfig.instance(getContext());
        // Waiting means the app is not ready yet, so the flag is the inverse of the argument. It
        // is written on every call, while the config and re-init change only when the value
        // differs from the stored one.
        State.singleton().setReadyForEngagement(!readyForEngagement);
        if (readyForEngagement != m2MSvcConfig.isWaitForReady())
        {
            m2MSvcConfig.setWaitForReady(readyForEngagement);
            m2MSvcConfig.commit(getContext());
            State.singleton().setReason(M2mConstants.initReason.M2M_WAIT_FOR_READY);
            M2MServiceUtil.doInit(getContext());
        }
    }

    /*
     To show an available opportunity-event triggered
     */
    public static void showFlexibleMomentsAd(String oppId)
    {
        M2MServiceUtil.showFlexibleMomentsAd(oppId);
    }

    public static boolean startM2MService(M2MListenerInterface listener) {
        State.singleton().getListenerManager().register(listener);
        Log.d("M2MBEACONMONITOR", "START M2M SERVICE");
        // Registration happens before this check, so a listener passed to a repeat call is still
        // told the service started, and the config is not touched again. The listener also stays
        // registered when this call returns false or throws.
        if (started) {
            State.singleton().getListenerManager().onStartM2MService();
            return true;
        }

        // Without permission nothing is persisted and no error is reported from here; the caller
        // only sees false.
        if (checkLocationPermission()) {
            Log.d("M2MBEACONMONITOR", "PASSED PERMISSION");

            M2MServiceUtil.validateConfig(M2MBeaconMonitor.getContext());

            final Context context = M2MBeaconMonitor.getContext();
            if (context == null) {
                throw new RuntimeException(M2MBeaconMonitor.EMPTY_CONTEXT);
            }
            String applicationUuid = M2MSvcConfig.instance(context).getApplicationUuid();

            if (applicationUuid == null || !isApplicationUuidValid(applicationUuid)) {
                throw new RuntimeException(applicationUuid + M2MBeaconMonitor.INVALID_APP_UUID);
            }

            M2MSvcConfig m2MSvcConfig = M2MSvcConfig.instance(context);
            boolean stopped = false;
            Log.PUB_INFO.i("inmarket.M2M", "Start Service with Application Uuid " + applicationUuid);
            if (m2MSvcConfig.isStopped()) {
                stopped = true;
                Log.PUB_INFO.i("inmarket.M2M", "Reset Stopped Flag. Publisher Init soon.");
            }
            // The stopped flag is cleared and committed before the service is started, so the
            // stored config already reads not-stopped when startM2MService runs.
            m2MSvcConfig.setStopped(false);
            m2MSvcConfig.setDidEverStart(true);
            m2MSvcConfig.commit(getContext());
            M2MServiceUtil.startM2MService(context);
            final UserLanguage userLanguage = UserLanguage.INSTANCE;
            userLanguage.initializeIfNull();
            // A re-init is sent only when resuming from stopService or when the language state
            // asks for it. A plain start after initApplication does not init again here.
            if (stopped || userLanguage.hasToForceInit()) {
                State.singleton().setReason(M2mConstants.initReason.M2M_START);
                M2MServiceUtil.doInit(context);
            }
            // Set only after every check has passed; a thrown exception leaves started false so
            // the next call tries again.
            started = true;
            return true;
        } else {
            return false;
        }
    }


    /**
     * Start M2M without listening for any further updates.
     */
    public static boolean startService() {
        return startM2MService(null);
    }

    /**
     * Stop Beacon Monitoring until next M2MBeaconMonitor.startService() call.
     *
     * @param context
     */
    public static void stopService(Context context) {
        M2MSvcConfig m2MSvcConfig = M2MSvcConfig.instance(context);
        // Only the first stop is persisted and sent through doInit; repeated calls just clear
        // started.
        if (!m2MSvcConfig.isStopped()) {
            m2MSvcConfig.setStopped(true);
            m2MSvcConfig.commit(context);
            State.singleton().setReason(M2mConstants.initReason.M2M_STOP);
            M2MServiceUtil.doInit(context);
        }
        // Cleared even if the config was already stopped, so a later startM2MService runs the full
        // start path.
        started = false;
    }

    /*
    End services and unregister listener
     */
    public static void unregisterListener(final M2MListenerInterface listener) {
        State.singleton().getListenerManager().unregister(listener);
    }

    @SuppressWarnings("RedundantIfStatement")
    public static boolean checkLocationPermission(Context context) {
        // On Q and above both branches need only fine location, so the result never depends on
        // background permission; background without fine gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            Log.v(TAG, "Not marshmallow SDK");
            return true;
        }
        return false;
    }

    private static boolean isApplicationUuidValid(String applicationUuid) {
        return applicationUuid != null && applicationUuid.trim().length() > 0
                && Pattern.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}",
                applicationUuid);
    }

    private static void initDependencyInjection(Context context) {
        dependencies = new M2MBeaconMonitorDependencies();
        ComponentManager.instance.getAppComponent(context).inject(dependencies);
    }

    /**
     * Always throws; use initApplication() with an applicationUuid provided by your inMarket Dashboard.
     *
     * @param context
     * @param publisherId
     */
    public static void init(Context context, String publisherId) {
        throw new RuntimeException(DEPR_PUBINIT);
    }

    /**
     * Always throws; use initApplication() with an applicationUuid provided by your inMarket Dashboard.
     *
     * @param context
     * @param publisherId
     * @param listener
     */
    @SuppressWarnings("unused")
    public static void init(Context context, String publisherId, final M2MListenerInterface listener) {
        throw new RuntimeException(DEPR_PUBINIT);
    }

    /**
     * Registers the listener, then initializes the application as {@link #initApplication(Context, String)} does.
     *
     * @param context Context
     * @param applicationUuid Application UUID from the inMarket dashboard
     * @param adStatusListener M2MListenerInterface
     */
    public static void initApplication(Context context, String applicationUuid, M2MListenerInterface adStatusListener) {
        State.singleton().getListenerManager().register(adStatusListener);
        initApplication(context, applicationUuid);
    }

    /**
     * Call this method during Application Startup. Call it in Application.onCreate() method.
     * @param context Context
     * @param applicationUuid Application UUID from the inMarket dashboard
     */
    public static void initApplication(Context context, String applicationUuid) {
        if (context == null) {
            throw new RuntimeException(EMPTY_CONTEXT);
        }
        // The whole string must match the 8-4-4-4-12 hex layout in either case, for example
        // "0123abcd-0123-4567-89ab-0123456789ab". Surrounding spaces, braces or a null value are
        // rejected.
        if (!isApplicationUuidValid(applicationUuid)) {
            throw new RuntimeException(applicationUuid + INVALID_APP_UUID);
        }

        // Must run before the dependencies calls below, which dereference the injected fields.
        M2MBeaconMonitor.initDependencyInjection(context);

        M2MWebViewActivity.slideUpId = R.anim.slide_up;
        M2MWebViewActivity.slideDownId = R.anim.slide_down;
        UiUtil.soundResId = R.raw.two;


        Log.PUB_INFO.i("inmarket.M2M", "Setting ApplicationUuid " + applicationUuid);
        // Must precede checkLocationPermission below, which reads the context through getContext
        // and throws without it.
        State.singleton().setContext(context);
        M2MSvcConfig m2MSvcConfig = M2MSvcConfig.instance(context);
        m2MSvcConfig.setApplicationUuid(applicationUuid);
        m2MSvcConfig.commit(context);
        // Providers are read from the config committed just above.
        dependencies.getAnalyticsManager().setAnalyticsProviders(m2MSvcConfig.getAnalyticsProviders());
        dependencies.getAnalyticsManager().setUserParameters(
                new AnalyticsUserParameters(applicationUuid, "403",
                        91, State.singleton().getDeviceUuid()));
        final String abTestsConfigJsonString = m2MSvcConfig.getAbTestsConfigJsonString();
        dependencies.getAbTestsConfigManager().init(abTestsConfigJsonString);
        dependencies.getAnalyticsManager().handleUniqueInstallEvent();
        // The event fires only if permission is already held when the app initialises.
        if (checkLocationPermission()) {
            dependencies.getAnalyticsManager().fireEvent("on_app_init_with_loc_permission");
        }
        M2MServiceUtil.addActivityLifecycleCallback();
        // Set before the Omid activation below, so isServiceInitialized already returns true if
        // that step fails.
        initialized = true;

        SharedPreferences sharedPreferences =  M2MServiceUtil.getSharedPrefs(context);
        String m2m_api_host= sharedPreferences.getString("m2m-api-host", null);
        M2MServiceUtil.initialise(context,false);
        // An IllegalArgumentException from activation is only printed; initialization is not
        // rolled back.
        try {
            final Context applicationContext = context.getApplicationContext();
            Omid.activate(applicationContext);
            if(!Omid.isActive()) Log.PUB_INFO.i("inmarket.M2M", "Problems starting The OMSDK ");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Call this method to obtain permission to the location of the device.
     * <p>
     * On API level 29 and above, fine location is requested first and the
     * background permission afterwards, showing the given rationale text if it is not empty.
     *
     * @param activityForPermission Activity that will be used to request location permission (for example, the activity
     *                              from which the publisher requests location permission is the same object for
     *                              onRequestPermissionsResult callbacks).
     * @param bgPermissionRationaleText To ask access to the background location for app above API level 28 must be given
     */
    public static void requestLocationPermission(Activity activityForPermission, String bgPermissionRationaleText) {
      requestLocationPermission(activityForPermission, true, bgPermissionRationaleText, null);
    }
}
