/*
 * Runs as a foreground service that handles two phases of a visit, chosen by the action of each
 * start intent. A depart intent saves a start time, logs the intent, captures its run id, posts
 * the foreground notification and schedules periodic alarm-driven location requests. An arrival
 * intent on O+ wires a sensor-pulling controller to a post-visit controller, with this service as
 * the final finish callback, and starts sensor collection for the visit carried in the intent.
 * destroy tears this down on O+ and clears the saved start time. Most collaborators come from
 * @VisibleForTesting getters that build a new instance on every call, so tests can replace them.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.talvato.android.quinoa.lib.BaseService;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.PostVisitRecorderBuilder;
import com.talvato.android.quinoa.lib.geofences.GeofenceCalculator;
import com.talvato.android.quinoa.lib.geofences.GeofenceHelper;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.AlarmManagerCompat;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.LocationForPersonalizedPlaceChecker;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.external.NotificationConfigurator;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;
import com.talvato.android.quinoa.lib.visit.sensorpulling.SensorPullingManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Service to manage arrival and departure, and run in the foreground.
 */
public class TravelAndArrivalForegroundService extends BaseService implements IRequestVisitLocationsViaJobScheduler {

    /**
     * Keys for the event-log detail maps built below; values are always stored as strings, such as
     * Boolean.toString or Integer.toString results.
     */
    private static final String LOCATION_PERMISSION_STATUS = "location_permission_enabled";
    private static final String NOTIFICATIONS_ENABLED = "notifications_permission_enabled";
    private static final String NOTIFICATION_CHANNEL_IMPORTANCE = "notifications_channel_importance";
    private static final String START_COMMAND_ERROR_MESSAGE = "error_message";

    /**
     * Log detail key whose value is "true" or "false", taken from isForegroundNotificationShowing
     * at the moment the map is built.
     */
    public static final String IS_NOTIFICATION_SHOWING = "is_notification_showing";
    /**
     * ARRIVAL_ACTION and DEPART_ACTION are matched against Intent.getAction in startCommand to
     * choose the sensor branch or the travel branch.
     */
    public static final String ARRIVAL_ACTION = "arrival";
    public static final String DEPART_ACTION = "depart";
    /**
     * Base of the more-info link; getMoreInfoUrl appends the query string to it.
     */
    public static final String MORE_INFO_URL = "https://privacy.vendor.example/data_optout";

    /**
     * Fallback id used with startForeground when the config gives no id or its notification cannot
     * be found; destroy cancels this id and isForegroundNotificationShowing always checks it last.
     */
    @VisibleForTesting
    public static final int NOTIFICATION_ID = 201410141;
    /**
     * Makes startCommand stop the service and remove its notification.
     */
    public static final String ACTION_STOP_FOREGROUND = "stop_foreground";
    /**
     * Optional extras on the arrival intent; each is copied into the arrival log only when the
     * extras contain it.
     */
    public static final String VISIT_CORRELATION_ID_KEY = "service_correlation_id";
    public static final String VISIT_PARENT_CORRELATION_ID_KEY = "service_parent_correlation_id";

    /**
     * Used both as the intent extra read on depart and as the key in log details and in every
     * notification PendingIntent.
     */
    public static final String TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID = "run_id";

    // Notifications
    @VisibleForTesting
    public static final String FOREGROUND_NOTIFICATIONS_CHANNEL_ID = "com.talvato.android.quinoa.data_collection_channel";
    /**
     * Name shown for the channel that buildNotification creates on O+.
     */
    public static final String FOREGROUND_NOTIFICATIONS_CHANNEL_NAME = "Location Notifications";

    /**
     * Null until an arrival intent is handled on O+, where startSensors sets it through
     * setSensorController; destroy stops it only if it is set.
     */
    @VisibleForTesting
    public PostVisitSensorsController postVisitSensorsController;
    /**
     * Null until a depart intent carries a run_id extra; it is only assigned in
     * logDepartureActionFromIntent, and later depart intents without the extra leave the old value
     * in place.
     */
    private String travelAndArrivalForegroundServiceRunId;

    private PermissionChecker permissionChecker() {
        // A new checker is built on each call; the false argument is passed through as it stands.
        return new PermissionChecker(new PermissionUtils(), false);
    }

    // Build the base notification using the NotificationBuilder
    private Notification buildNotification(ForegroundServiceConfig foregroundServiceConfig) {
        // Builds the default notification from the config, then lets an optional configurator
        // change the builder before build() is called.
        QuinoaContext quinoaContext = getQuinoaContext();

        // If on Oreo, create the notification channel.
        NotificationCompat.Builder builder = quinoaContext.createNotificationBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before the builder is used, because on O+ a notification
            // posted to a channel id needs that channel to exist.
            quinoaContext.createNotificationChannel(FOREGROUND_NOTIFICATIONS_CHANNEL_ID, FOREGROUND_NOTIFICATIONS_CHANNEL_NAME);
        }

        // With openAppOnClick off, no content intent is set, so tapping the notification body
        // sends nothing.
        if (foregroundServiceConfig.openAppOnClick()) {
            builder.setContentIntent(notificationContentIntent(quinoaContext));
        }

        // Set the icon resource Id if it was provided.
        int notificationIconId = foregroundServiceConfig.getNotificationIconId();
        // An icon id of 0 means none was given; the builder then keeps whatever icon
        // createNotificationBuilder set, if any.
        if (notificationIconId != 0) {
            builder.setSmallIcon(notificationIconId);
        }

        // Title and message
        builder.setContentTitle(foregroundServiceConfig.getTitle());
        builder.setContentText(foregroundServiceConfig.getMessage());

        // Events from Notification (open more info, hide current notification, delete)
        builder.addAction(notificationMoreInfoAction());
        // Actions appear in the order they are added: More Info first, then Hide.
        builder.addAction(notificationHideAction());
        // Fires when the user dismisses the notification.
        builder.setDeleteIntent(notificationDeleteIntent());

        // Keep the notification when it is clicked.
        builder.setAutoCancel(false);

        // Default priority. This will only be used for devices running < O.
        // For >= O, the notification channel importance is used.
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        builder.setVibrate(new long[0]); // Disable vibration
        // Links the notification to the channel created above; older versions ignore the channel
        // id.
        builder.setChannelId(FOREGROUND_NOTIFICATIONS_CHANNEL_ID);

        // If the configurator is set, call its configure method
        NotificationConfigurator foregroundNotificatioConfigurator = getSdkManager().getForegroundNotificatioConfigurator();
        // The configurator runs after every default is set, so anything it changes on the builder
        // takes precedence.
        if(foregroundNotificatioConfigurator != null){
            foregroundNotificatioConfigurator.configure(getApplicationContext(), builder);
        }

        return builder.build();
    }

    @Override
    public void destroy() {
        // Stops what the depart and arrival branches started and logs the end of the run.
        tracer.trace("destroy");

        // The log details are built before the notification is cancelled, so
        // IS_NOTIFICATION_SHOWING reflects the state before teardown.
        getGeneralEventLogger().logNoLoc(
                EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_COMPLETE,
                getClass(),
                "destroy",
                destroyLogDetails());

        // On O+ it stops the sensor controller, cancels the default notification and cancels the
        // alarm-driven location requests; below O it only traces an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (postVisitSensorsController != null) {
                postVisitSensorsController.stop();
            }
            getNotificationManager().cancel(NOTIFICATION_ID);

            // Uses a new puller built by getVisitLocationByAlarmPuller, not the one that scheduled
            // the updates.
            getVisitLocationByAlarmPuller().cancelAllPendingUpdates();
        } else {
            tracer.traceError(new RuntimeException("Received onDestroy but running on < Android version " + Build.VERSION_CODES.O));
        }

        // Runs on every version, so the saved start_time is removed whichever branch ran.
        clearServiceStartTime();
    }

    /**
     * Dispatches on the intent action, so the intent must be non-null. Depart starts travel
     * location pulling, arrival starts sensors on O+, stop_foreground stops the service, and any
     * other action, including a null one, is logged as an error.
     */
    @Override
    public void startCommand(Intent intent, int flags, int startId) {
        tracer.trace("on Start");
        if (DEPART_ACTION.equals(intent.getAction())) {
            tracer.trace("Departed");
            // The start time is saved before anything else on depart; clearServiceStartTime in
            // destroy removes it.
            saveServiceStartTime();
            // This call also stores the run id from the extras, so it must run before
            // startTravellingLocationPulling, whose notification intents and permission logs read
            // that id.
            logDepartureActionFromIntent(intent, EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_DEPART, "startCommand");
            startTravellingLocationPulling(intent);
        } else if (ARRIVAL_ACTION.equals(intent.getAction())) {
            tracer.trace("Arrival. Start Sensors.");
            getGeneralEventLogger().logNoLoc(
                    EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_ARRIVAL,
                    getClass(),
                    "startCommand",
                    arrivalLogDetailsFromIntent(intent));
            // shouldStartSensors checks for O or later, which startSensors requires.
            if (shouldStartSensors()) {
                startSensors(intent);
            } else {
                // Reported both to the event log and to the tracer.
                String errorMessage = "Received start intent but running on < Android version " + Build.VERSION_CODES.O;
                logStartCommandError(errorMessage);
                tracer.traceError(new RuntimeException(errorMessage));
            }
        } else if (ACTION_STOP_FOREGROUND.equals(intent.getAction())) {
            // stopSelf ends the service, and stopForeground(true) also removes the foreground
            // notification.
            stopSelf();
            stopForeground(true);
        } else {
            // A missing action produces the message "Unknown action: null".
            String errorMessage = "Unknown action: " + intent.getAction();
            logStartCommandError(errorMessage);
            tracer.traceError(new RuntimeException(errorMessage));
        }
    }

    /**
     * Build event details for logging from intent.
     * Correlation ids are only added when the intent carries them.
     * run_id is only added when a run id has been stored.
     */
    private Map<String, String> arrivalLogDetailsFromIntent(Intent intent) {
        // With both correlation extras and a stored run id, the map holds four entries: the two
        // correlation ids, run_id and is_notification_showing. With no extras and no run id, it
        // holds only is_notification_showing.
        Map<String, String> eventLogDetails = new HashMap<>();

        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey(VISIT_CORRELATION_ID_KEY)) {
                eventLogDetails.put(VISIT_CORRELATION_ID_KEY, intent.getExtras().getString(VISIT_CORRELATION_ID_KEY));
            }
            if (intent.getExtras().containsKey(VISIT_PARENT_CORRELATION_ID_KEY)) {
                eventLogDetails.put(VISIT_PARENT_CORRELATION_ID_KEY, intent.getExtras().getString(VISIT_PARENT_CORRELATION_ID_KEY));
            }
        }

        if (getTravelAndArrivalForegroundServiceRunId() != null) {
            eventLogDetails.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, getTravelAndArrivalForegroundServiceRunId());
        }
        eventLogDetails.put(IS_NOTIFICATION_SHOWING, Boolean.toString(isForegroundNotificationShowing()));

        return eventLogDetails;
    }

    /**
     * Same run id and notification-state details as on arrival, without the correlation ids.
     */
    private Map<String, String> destroyLogDetails() {
        Map<String, String> eventLogDetails = new HashMap<>();
        if (getTravelAndArrivalForegroundServiceRunId() != null) {
            eventLogDetails.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, getTravelAndArrivalForegroundServiceRunId());
        }
        eventLogDetails.put(IS_NOTIFICATION_SHOWING, Boolean.toString(isForegroundNotificationShowing()));
        return eventLogDetails;
    }

    /**
     * Every start-command error is logged under the same event type and method name, with the
     * message under error_message.
     */
    private void logStartCommandError(String errorMessage) {
        Map<String, String> eventLogDetails = new HashMap<>();
        eventLogDetails.put(START_COMMAND_ERROR_MESSAGE, errorMessage);
        getGeneralEventLogger().logNoLoc(
                EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_ERROR,
                getClass(),
                "startCommand",
                eventLogDetails);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startSensors(Intent intent) {
        JobSchedulerSensorPullingController jobSchedulerSensorPullingController = getJobSchedulerSensorPullingController();
        PostVisitSensorsController postVisitSensorsController = getPostVisitSensorsController(jobSchedulerSensorPullingController);
        jobSchedulerSensorPullingController.setFinishCallback(postVisitSensorsController);
        postVisitSensorsController.addFinishCallback(this);

        // Stored so that destroy can stop this controller later.
        setSensorController(postVisitSensorsController);

        VisitIntentMarshaller visitIntentMarshaller = getVisitIntentMarshaller();
        // The marshaller rebuilds the Visit from the arrival intent's extras.
        Visit visit = visitIntentMarshaller.extract(intent);
        // The current time is read twice, so the traced value and the saved value can differ by a
        // few milliseconds.
        tracer.trace("Saving Sensor Start Time: " + getTimeHelper().getCurrentTimeInMills());
        getSdkManager().saveSensorStartTime(getTimeHelper().getCurrentTimeInMills());
        // The controller starts with the sensor settings currently held by ConfigProvider.
        postVisitSensorsController.start(visit, getSensorConfigSettings());
        // FAKE visits also get a verification callback, added after start and after this service,
        // so it comes later in the callback list.
        if (visit.getVisitType() == VisitType.FAKE) {
            postVisitSensorsController.addFinishCallback(getDataCollectionVerification());
        }
    }

    private void saveServiceStartTime() {
        // start_time is stored in the arrival_foreground_detector_file_store preferences; apply
        // writes it asynchronously.
        getSharedPreferences().edit()
            .putLong("start_time", getTimeHelper().getCurrentTimeInMills()).apply();
    }

    private void showNotification() {
        // Puts the service in the foreground, either reusing a notification the host already shows
        // or showing the one built here.
        tracer.trace("Show notification");
        ForegroundServiceConfig foregroundServiceConfig = getSdkManager().getForegroundServiceConfig();

        Notification notification;
        int notificationId = NOTIFICATION_ID;
        // For example, if the config names id 7 and the device shows a notification with id 7,
        // startForeground reuses it with id 7. If not, the built notification is used and the id
        // goes back to NOTIFICATION_ID, with an error logged.
        if (foregroundServiceConfig.isNotificationIdSpecified()) {
            notificationId = foregroundServiceConfig.getNotificationId();
            notification = getDeviceServices().getNotification(notificationId);
            if (notification == null) {
                notification = buildNotification(foregroundServiceConfig);
                notificationId = NOTIFICATION_ID;
                getGeneralEventLogger().logNoLoc(
                    EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_ERROR,
                    getClass(),
                    "showNotification",
                    "Could not load notification from status bar, showing Acme Notification instead.");
            }
        } else {
            notification = buildNotification(foregroundServiceConfig);
        }

        // Must be called after the service is started this way; here it runs at the start of each
        // depart intent.
        startForeground(notificationId, notification);
    }

    private void startTravellingLocationPulling(Intent intent) {
        // Expiration and interval default to 0 when their extras are missing; the alarm interval
        // falls back to the puller's default constant.
        long locRequestExpirationMs = intent.getLongExtra("locRequestExpirationMs", 0);
        long locRequestIntervalMs = intent.getLongExtra("locRequestIntervalMs", 0);

        String detectType = intent.getStringExtra("extra_detect_type");
        String visitTypeStr = intent.getStringExtra("extra_visit_type");
        long intervalForAlarm = intent.getLongExtra("extra_alarm_interval", VisitLocationAlarmIntentService.DEFAULT_ALARM_INTERVAL_MS);
        // The notification is posted before the permission logs and before the location request.
        showNotification();
        logLocationAndNotificationPermissionsStatus();
        requestLocationUpdates(intervalForAlarm, locRequestExpirationMs, locRequestIntervalMs, DetectType.fromName(detectType), VisitType.fromName(visitTypeStr));
    }


    /**
     * Each call returns a new controller built on the context's alarm manager.
     */
    @VisibleForTesting
    public JobSchedulerSensorPullingController getJobSchedulerSensorPullingController() {
        return new JobSchedulerSensorPullingController(quinoaContext.getAlarmManager(), getTimeHelper());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @VisibleForTesting
    public PostVisitSensorsController getPostVisitSensorsController(JobSchedulerSensorPullingController jobSchedulerSensorPullingController) {
        // Builds the geofencing chain (client, helper, manager) that the personalized-places
        // manager inside DataCollectionManager needs.
        GeofencingClient geofencingClient = LocationServices.getGeofencingClient(quinoaContext.getContext());
        GeofenceHelper geofenceHelper = new GeofenceHelper(geofencingClient, GeneralEventLogger.INSTANCE);
        GeofenceManager geofenceManager = new GeofenceManager(quinoaContext, geofenceHelper, new GeofenceCalculator());

        return new PostVisitSensorsController(
                new SensorPullingManager(
                        new BuilderFactory(),
                        ConfigProvider.INSTANCE,
                        jobSchedulerSensorPullingController),
                quinoaContext,
                new PostVisitRecorderBuilder(quinoaContext),
                new UserDataManager(quinoaContext),
                new DataCollectionManager(
                        new PersonalizedPlacesManager(quinoaContext, geofenceManager),
                        new LocationForPersonalizedPlaceChecker(),
                        new Random()));
    }

    @Override
    public void setSensorController(PostVisitSensorsController postVisitSensorsController) {
        this.postVisitSensorsController = postVisitSensorsController;
    }

    @VisibleForTesting
    public VisitLocationByAlarmPuller getVisitLocationByAlarmPuller() {
        QuinoaContext quinoaContext = getQuinoaContext();
        return new VisitLocationByAlarmPuller(quinoaContext, new AlarmManagerCompat(quinoaContext.getAlarmManager()), new TimeHelper());
    }

    @Override
    public void trimMemory(int level) {
        // do nothing
    }

    @Override
    public void lowMemory() {
        // do nothing
    }

    @Override
    public void create() {
        // do nothing
    }

    @Override
    public void finish() {
        Map<String, String> eventLogDetails = new HashMap<>();
        if (travelAndArrivalForegroundServiceRunId != null) {
            eventLogDetails.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, travelAndArrivalForegroundServiceRunId);
        }

        getGeneralEventLogger().logNoLoc(
                EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_FINISH,
                getClass(),
                "finish",
                eventLogDetails);
        stopSelf();
    }

    @Override
    public void stopLocationUpdates() {
        // do nothing
    }

    @VisibleForTesting
    public SharedPreferences getSharedPreferences() {
        // Same store used by saveServiceStartTime and clearServiceStartTime.
        return getQuinoaContext().getSharedPreferences("arrival_foreground_detector_file_store");
    }

    private void clearServiceStartTime() {
        // Only the start_time entry is removed, and apply writes asynchronously.
        getSharedPreferences().edit().remove("start_time").apply();
    }

    @VisibleForTesting
    public DeviceServices getDeviceServices() {
        return new DeviceServices(quinoaContext);
    }

    @VisibleForTesting
    public DataCollectionVerification getDataCollectionVerification() {
        return DataCollectionVerificationBuilder.build(getQuinoaContext());
    }

    @VisibleForTesting
    public VisitIntentMarshaller getVisitIntentMarshaller() {
        return new VisitIntentMarshaller(quinoaContext);
    }

    @VisibleForTesting
    public SdkManager getSdkManager() {
        return new SdkManager(quinoaContext);
    }

    @VisibleForTesting
    public TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    private void requestLocationUpdates(long intervalForAlarm, long locRequestExpirationMs, long locRequestIntervalMs, DetectType detectType, VisitType visitType) {
        // Bundles the depart extras into one request; restartPeriodicUpdates receives it on a
        // newly built puller.
        VisitLocationRequest visitLocationRequest = new VisitLocationRequest(intervalForAlarm, locRequestExpirationMs,
                locRequestIntervalMs, detectType, visitType);
        getVisitLocationByAlarmPuller().restartPeriodicUpdates(visitLocationRequest);
    }

    @VisibleForTesting
    public UserDataManager getUserDataManager() {
        return new UserDataManager(getQuinoaContext());
    }

    @VisibleForTesting
    public SensorConfigSettings getSensorConfigSettings() {
        return ConfigProvider.INSTANCE.getConfigSettingsStatusResult().getSensorConfigSettings();
    }

    private PendingIntent notificationContentIntent(QuinoaContext quinoaContext) {
        // A tap sends a broadcast to ForegroundNotificationEventReceiver instead of opening the
        // app directly; the app's launch intent travels inside it under
        // foreground_notification_click_intent_key.
        Intent intent = new Intent(this, ForegroundNotificationEventReceiver.class)
                .setAction(ForegroundNotificationEventReceiver.ForegroundNotificationType.CLICK.toString());

        intent = addRunIdToForegroundNotificationIntent(intent);
        Intent launchIntent = quinoaContext.getLaunchIntentForApp();
        // The custom activity name goes on the broadcast intent, not on the launch intent.
        String customActivityLaunchName = getCustomActivityLaunchName();
        if (customActivityLaunchName != null) {
            intent.putExtra("custom_activity", customActivityLaunchName);
        }
        // Each flag is a single distinct bit, so adding them gives the same value as OR-ing them;
        // setFlags replaces any flags the launch intent already had.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_SINGLE_TOP + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("foreground_notification_click_intent_key", launchIntent);

        // Content, delete and more-info intents share request code 0 but stay separate
        // PendingIntents because their actions differ; FLAG_UPDATE_CURRENT replaces the extras of
        // a matching one, such as an older run id.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent notificationDeleteIntent() {
        Intent intent = new Intent(this, ForegroundNotificationEventReceiver.class)
                .setAction(ForegroundNotificationEventReceiver.ForegroundNotificationType.DELETE.toString());
        intent = addRunIdToForegroundNotificationIntent(intent);
        // FLAG_ONE_SHOT lets this delete PendingIntent be sent only once.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private NotificationCompat.Action notificationMoreInfoAction() {
        // The extras carry either an activity name or a URL, never both; the custom activity from
        // the config wins when it is set.
        Intent intent = new Intent(this, ForegroundNotificationEventReceiver.class)
                .setAction(ForegroundNotificationEventReceiver.ForegroundNotificationType.MORE_INFO.toString());

        String customActivityName = getSdkManager().getForegroundServiceConfig().getCustomMoreInfoActivityName();
        if (customActivityName != null) {
            intent.putExtra("activity", customActivityName);
        } else {
            intent.putExtra("url", getMoreInfoUrl());
        }

        intent = addRunIdToForegroundNotificationIntent(intent);

        // These activity flags are set on the broadcast intent itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent launchIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Icon id 0 means the action has no icon of its own.
        return new NotificationCompat.Action.Builder(0, "More Info", launchIntent).build();
    }

    // Custom launch activity from the foreground service config, if one is set.
    @VisibleForTesting
    public String getCustomActivityLaunchName() {
        // Returns null when there is no config or when the config has no custom launch activity.
        ForegroundServiceConfig foregroundServiceConfig = getSdkManager().getForegroundServiceConfig();
        if (foregroundServiceConfig != null){
            return foregroundServiceConfig.getCustomLaunchActivityName();
        }
        return null;
    }

    private NotificationCompat.Action notificationHideAction() {
        Intent intent = new Intent(this, ForegroundNotificationEventReceiver.class)
                .setAction(ForegroundNotificationEventReceiver.ForegroundNotificationType.HIDE.toString());

        intent = addRunIdToForegroundNotificationIntent(intent);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 1 keeps this PendingIntent apart from those that use 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Action.Builder(0, "Hide Notification", pendingIntent).build();
    }

    private Intent addRunIdToForegroundNotificationIntent(Intent intent) {
        // Changes and returns the same intent; without a stored run id it returns it unchanged.
        if (getTravelAndArrivalForegroundServiceRunId() != null) {
            intent.putExtra(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, getTravelAndArrivalForegroundServiceRunId());
        }
        return intent;
    }

    /**
     * Check if the foreground notification is showing. Also, if no notification id is specifed
     * (or not found) check if the default notification is showing.
     *
     * @return true if it is showing, false otherwise
     */
    private boolean isForegroundNotificationShowing() {
        // With a specified id 7 that is not showing, it falls through and reports whether
        // NOTIFICATION_ID is showing. Without a specified id, only NOTIFICATION_ID is checked.
        ForegroundServiceConfig foregroundServiceConfig = getSdkManager().getForegroundServiceConfig();

        if (foregroundServiceConfig.isNotificationIdSpecified()) {
            int notificationId = foregroundServiceConfig.getNotificationId();
            if (getDeviceServices().getNotification(notificationId) != null) {
                return true;
            }
        }

        return (getDeviceServices().getNotification(NOTIFICATION_ID) != null);
    }

    private String getMoreInfoUrl() {
        QuinoaContext quinoaContext = getQuinoaContext();
        String appName = quinoaContext.getAppName();
        String userId = getUserDataManager().getUserId();
        String appId = quinoaContext.getAppId();
        // With user u1, app a1 and app name Foo, this gives the base followed by
        // "?user_id=u1&p=2&app_id=a1&appname=Foo". Values are concatenated as they are, so a null
        // user id appears as "null".
        String moreInfoUrl = MORE_INFO_URL +
                "?user_id=" + userId +
                "&p=2" +
                "&app_id=" + appId;

        // A null or empty app name leaves out the appname parameter and only traces a warning.
        if (appName == null || appName.isEmpty()) {
            tracer.traceWarning("More info URL: Missing app name.");
        } else {
            moreInfoUrl = moreInfoUrl + "&appname=" + appName;
        }
        return moreInfoUrl;
    }

    @VisibleForTesting
    public boolean shouldStartSensors() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @VisibleForTesting
    public NotificationManager getNotificationManager() {
        return quinoaContext.getNotificationManager();
    }

    @VisibleForTesting
    public String getTravelAndArrivalForegroundServiceRunId() {
        return travelAndArrivalForegroundServiceRunId;
    }

    private void logDepartureActionFromIntent(Intent intent, EventTypes eventType, String methodName) {
        // Any exception is caught and only written to Logcat. A null getExtras() throws before
        // run_id is read, so the stored run id stays as it was and nothing reaches the event log.
        try {
            Map<String, String> eventLogDetails = new HashMap<>();
            eventLogDetails.put("locRequestExpirationMs", Long.toString(intent.getLongExtra("locRequestExpirationMs", 0L)));
            eventLogDetails.put("locRequestIntervalMs", Long.toString(intent.getLongExtra("locRequestIntervalMs", 0L)));
            // The string extras may be null; they are put into the map as they are.
            eventLogDetails.put("extra_detect_type", intent.getStringExtra("extra_detect_type"));
            eventLogDetails.put("extra_visit_type", intent.getStringExtra("extra_visit_type"));
            // Logs 0 when the extra is missing, while startTravellingLocationPulling falls back to
            // DEFAULT_ALARM_INTERVAL_MS.
            eventLogDetails.put("extra_alarm_interval", Long.toString(intent.getLongExtra("extra_alarm_interval", 0L)));

            // This is the only place the run id field is assigned.
            if (intent.getExtras().containsKey(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID)) {
                travelAndArrivalForegroundServiceRunId = intent.getExtras().getString(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID);
                eventLogDetails.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, getTravelAndArrivalForegroundServiceRunId());
            }

            eventLogDetails.put(IS_NOTIFICATION_SHOWING, Boolean.toString(isForegroundNotificationShowing()));
            getGeneralEventLogger().logNoLoc(
                    eventType,
                    getClass(),
                    methodName,
                    eventLogDetails);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "logRecordFailed: " + e.getMessage());
        }
    }

    private void logLocationAndNotificationPermissionsStatus() {
        // Both permission events are logged only when a run id is stored, so each event can be
        // tied to its run.
        if (getTravelAndArrivalForegroundServiceRunId() != null) {
            logLocationPermissionWithRunId(getTravelAndArrivalForegroundServiceRunId());
            logNotificationsPermissionWithRunId(getTravelAndArrivalForegroundServiceRunId());
        }
    }

    private void logLocationPermissionWithRunId(String runId) {
        Map<String, String> eventLogDetails = new HashMap<>();
        eventLogDetails.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, runId);

        // Records whether background location is granted at the time the depart intent is handled.
        boolean hasLocationPermission = permissionChecker().isBackgroundLocationGranted(getQuinoaContext().getContext());
        eventLogDetails.put(LOCATION_PERMISSION_STATUS, Boolean.toString(hasLocationPermission));

        getGeneralEventLogger().logNoLoc(
                EventTypes.VD_FOREGROUND_NOTIFICATION_LOC_PERMISSION,
                getClass(),
                "logLocationPermissionWithRunId",
                eventLogDetails);
    }

    private void logNotificationsPermissionWithRunId(String runId) {
        Map<String, String> eventLogDetails = new HashMap<>();
        eventLogDetails.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, runId);

        boolean areNotificationsEnabled = areNotificationsEnabled(getQuinoaContext().getContext());
        eventLogDetails.put(NOTIFICATIONS_ENABLED, Boolean.toString(areNotificationsEnabled));

        // The importance entry is only added when the channel can be found; otherwise the key is
        // left out.
        addNotificationChannelImportanceLevelToEventDetails(eventLogDetails, getQuinoaContext().getContext(), FOREGROUND_NOTIFICATIONS_CHANNEL_ID);

        getGeneralEventLogger().logNoLoc(
                EventTypes.VD_FOREGROUND_NOTIFICATION_NOTIFY_PERMISSION,
                getClass(),
                "logNotificationsPermissionWithRunId",
                eventLogDetails);
    }

    @VisibleForTesting
    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private void addNotificationChannelImportanceLevelToEventDetails(Map<String, String> eventLogDetails, Context context, String channelId) {
        // Channels exist only on O+, so on older versions, or with an empty id, no importance
        // entry is added.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(channelId)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) != null) {
                // The channel is looked up a second time here after the null check.
                int notificationChannelImportance = notificationManager.getNotificationChannel(channelId).getImportance();
                eventLogDetails.put(NOTIFICATION_CHANNEL_IMPORTANCE, Integer.toString(notificationChannelImportance));
            }
        }
    }
}
