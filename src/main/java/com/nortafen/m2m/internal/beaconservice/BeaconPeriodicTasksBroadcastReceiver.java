package com.nortafen.m2m.internal.beaconservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.beaconservice.data.BeaconStates;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.SniffAndTellConfig;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.IBeaconNotifyWildNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.Identifier;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The broadcast receiver that is set to fire periodically. Each time it fires it updates the sleep interval,
 * schedules the next run and the end of the scan session, starts the beacon service, fires exit regions for
 * expired beacons and reports feral beacons.
 */
public class BeaconPeriodicTasksBroadcastReceiver extends android.content.BroadcastReceiver {
  private static final String TAG = "inmarket." + BeaconPeriodicTasksBroadcastReceiver.class.getSimpleName();
  private static final String ACTION = BeaconPeriodicTasksBroadcastReceiver.class.getCanonicalName();

  /**
   * allow other components to instruct this class to cancel a schedule
   */
  public static synchronized void cancel(final Context context) {
    Log.BT.v(TAG, "cancel() - entering");
    final AlarmManager alarmManager =(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    final PendingIntent existingPendingIntent;
    // FLAG_NO_CREATE only looks up an existing PendingIntent and returns null when none exists. In
    // that case nothing is cancelled.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      existingPendingIntent=getPendingIntent(context, PendingIntent.FLAG_NO_CREATE  | PendingIntent.FLAG_MUTABLE);
    else
      existingPendingIntent = getPendingIntent(context, PendingIntent.FLAG_NO_CREATE);

    if (existingPendingIntent != null) {
      alarmManager.cancel(existingPendingIntent);
      // Cancelling the PendingIntent itself, not just the alarm, is what makes isScheduled()
      // return false afterwards.
      existingPendingIntent.cancel();
    }
    Log.PUB_INFO.i("inmarket.M2M", "cancel() - Canceled Operation");
  }

  private static PendingIntent getPendingIntent(final Context context, int flags) {
    final Intent intent = new Intent();
    intent.setClass(context.getApplicationContext(), BeaconPeriodicTasksBroadcastReceiver.class);
    intent.setAction(ACTION);
    intent.setPackage(context.getPackageName());
    // The class hash code is the request code, so every call refers to the same PendingIntent
    return PendingIntent.getBroadcast(context.getApplicationContext(), BeaconPeriodicTasksBroadcastReceiver.class.hashCode(), intent, flags);
  }

  public static synchronized boolean isScheduled(final Context context) {
    PendingIntent existingPendingIntent;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      existingPendingIntent=getPendingIntent(context, PendingIntent.FLAG_NO_CREATE  | PendingIntent.FLAG_MUTABLE);
    else
      existingPendingIntent = getPendingIntent(context, PendingIntent.FLAG_NO_CREATE);

    return existingPendingIntent != null;
  }

  public static void reportFeralBeacons(final Context context, boolean obeyCooldown) {
    ServiceState serviceState = BeaconService.serviceState;
    final M2MSvcConfig m2mSvcConfig = M2MSvcConfig.instance(context);
    List<IBeacon> wild= new ArrayList<IBeacon>();
    int feralBeaconsSize;
    synchronized(serviceState.getFeralBeacons()) {
      for (Iterator<Map.Entry<String,IBeacon>> it = serviceState.getFeralBeacons().entrySet().iterator(); it.hasNext();) {
        Map.Entry<String, IBeacon> pair =  it.next();
        String key = pair.getKey();

        // Keys without an entry get a cooldown and are reported now. With obeyCooldown, a key
        // still cooling is dropped from the feral map and not reported, while a key whose cooldown
        // has passed loses its entry and is reported.
        if (serviceState.getFeralBeaconCooldown().containsKey(key)) {
          if (obeyCooldown) {
            // The stored value is the epoch-ms time at which the cooldown ends.
            long cooldownTime = (long) serviceState.getFeralBeaconCooldown().get(key);
            Date cooldownDate = new Date(cooldownTime);
            Date nowDate = new Date();
            if (nowDate.after(cooldownDate)) {
              Log.BT.d("inmarket.FERALBEACON", "IBeacon " + key + " has been cool for " + (nowDate.getTime() -  cooldownDate.getTime()) + " milliseconds now.");
              serviceState.getFeralBeaconCooldown().remove(key);
            } else {
              it.remove();
              Log.BT.d("inmarket.FERALBEACON", "IBeacon " + key + " has NOT cooled down yet, still " + (cooldownDate.getTime() - nowDate.getTime()) + " milliseconds to go.");
            }
          } else {
            // Without obeyCooldown, the beacon is reported even while its cooldown is still
            // running.
            Log.BT.d("inmarket.FERALBEACON", "IBeacon " + key + "already exists. Do not modify the cool down");
          }
        } else {
          Log.BT.v("inmarket.FERALBEACON", "reportFeralBeacons() - adding " + key + " to the cooldown map");
          // The config value is in seconds and the stored value is the expiry in epoch ms. For
          // example, 300 gives now + 300000.
          serviceState.getFeralBeaconCooldown().put(key, System.currentTimeMillis() + (m2mSvcConfig.getFeralBeaconCooldown() * 1000));
        }
      }

      Log.BT.i("inmarket.FERALBEACON", "feralBeaconCooldown" + serviceState.getFeralBeaconCooldown().toString());
      // Saved while still holding the feral map lock, so the persisted cooldowns match the pass
      // above.
      serviceState.saveFeralBeaconCooldown(context);

      feralBeaconsSize = serviceState.getFeralBeacons().size();
      // The copy is taken under the lock, so the task gets a snapshot that later changes to the
      // map do not touch.
      wild= new ArrayList<IBeacon>(serviceState.getFeralBeacons().values());
    }

    // Returning here leaves the feral map intact for a later run. The cooldown map has already
    // been updated and saved, though.
    if (ExecutorUtil.isNetworkTaskActive(IBeaconNotifyWildNetTask.class)) {
      Log.BT.v("inmarket.FERALBEACON", "M2M IBeaconNotifyWildNetTask is already executing...saving feral beacons for later");
      return;
    }

    SniffAndTellConfig satConfig = new SniffAndTellConfig(context);
    String surveyId=null;
    // With nothing to report, the wild range count and the stored survey are reset.
    if(feralBeaconsSize == 0 ){
      Log.PUB_INFO.i("inmarket.M2M","No Feral Beacons To Report");
      State.singleton().clearWildRangeNum();
      satConfig.setSurvey_id(null);
      satConfig.setSurveyTimesatamp(0);
      satConfig.save();
      return;

    }
    else {
        if(satConfig.getSurvey_id() != null) {
            long timeStamp = satConfig.getSurveyTimesatamp();
            Date nowDate = new Date();
            // The difference is in milliseconds, so 40000 means 40 seconds.
            long diff = nowDate.getTime() - timeStamp;
            long diffSecs = diff;
            if (diffSecs > 40000) {
                Log.PUB_INFO.i("inmarket.M2M", "The survey is " + (diffSecs / 1000) + " secs old. So not using it in NotifyWild ");
            } else {
                surveyId = satConfig.getSurvey_id();
            }
        }
    }
      final IBeaconNotifyWildNetTask task= new IBeaconNotifyWildNetTask(surveyId);
      task.ibeacons = wild;
      // Cleared before the request goes out, and neither listener restores the beacons, so a
      // failed request does not report them again.
      serviceState.getFeralBeacons().clear();
      Log.PUB_INFO.i("inmarket.M2M","Found Ferral Beacons:"+feralBeaconsSize);
      Log.BT.d("inmarket.FERALBEACON", "reportFeralBeacons() - Calling /i-beacon/notify-wild with " + feralBeaconsSize + " iBeacons");
      Log.PUB_INFO.i("inmarket.M2M","SurveyId:"+surveyId);
      final int locationTimeout = m2mSvcConfig.getRefreshLocationTimeout();
      // The request is only sent from this callback, after the location lookup bounded by
      // locationTimeout.
      LocationManager.singleton(context).getLocationUpdate(context,locationTimeout,new LocationManager.LocationCallback() {
          @Override
          public void onLocation(Location location) {
              //Trying to get the location update and then sending the request.
              task.location = location;
              task.setSuccessListener(() -> {
                  Log.PUB_INFO.i("inmarket.M2M", "Successful IBeaconNotifyWild Request");

                  // The wild range count is kept when the response carries an SAT action block.
                  if (!task.isHasSATActionBlock()) {
                      State.singleton().clearWildRangeNum();
                  }
              });
              task.setErrorListener(error -> {
                  Log.PUB_INFO.i("inmarket.M2M", "IBeaconNotifyWildNetTask failed with error:" + error.toString());
                  State.singleton().clearWildRangeNum();
                  satConfig.reset();
              });

              ExecutorUtil.executeNetworkTask(task);
          }
      });


  }


    public static synchronized void schedule(final Context context, long relativeTimeInSeconds, boolean absoluteTime) {
    Context appContext = context.getApplicationContext();
      // A zero value is replaced by 5. This applies in both modes.
      if (relativeTimeInSeconds == 0) {
          relativeTimeInSeconds = 5;
      }

      long absoluteTimeInMilliseconds;
      if (absoluteTime == false) {
        absoluteTimeInMilliseconds = System.currentTimeMillis() + (relativeTimeInSeconds * 1000);
      }
      else {
        // In this mode the argument already holds epoch milliseconds, despite its name.
        absoluteTimeInMilliseconds = relativeTimeInSeconds;
      }

    // If the receiver.intent is already scheduled and this is the "regular schedule", then bail, because we've already scheduled
    if (isScheduled(context) && absoluteTime == false) {
      Log.BT.v(TAG, "schedule() - the intent " + BeaconPeriodicTasksBroadcastReceiver.class.getCanonicalName() + " is already scheduled, so doing nothing");
      return;
    }else {
        // This is the Regular Monitoring part, we set an alarm that wakes up this receiver for the next Monitoring Session
        Log.BT.v(TAG, "schedule() - next checkup at \"" + new Date(absoluteTimeInMilliseconds) + "\"");
        final PendingIntent existingPendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S )
            existingPendingIntent=getPendingIntent(context, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        else
            existingPendingIntent = getPendingIntent(context, PendingIntent.FLAG_CANCEL_CURRENT);
        final AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // setAndAllowWhileIdle lets the alarm fire while the device is in Doze mode
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, absoluteTimeInMilliseconds, existingPendingIntent);}
        else{
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, absoluteTimeInMilliseconds, existingPendingIntent);}
      }

    // Ping the other receivers with the scheduled time
        if (absoluteTime == false) {
            ScanSyncReceiver.pingOthers(context, absoluteTimeInMilliseconds);
        }
  }

  /**
   * Computes the next sleep interval from the beacon sleep state and applies it with the session time to the beacon manager.
   * @param context context
   * @see BeaconPeriodicTasksBroadcastReceiver
   */
  private void updateScanIntervalAndSessionLength(Context context) {
    Log.PUB_INFO.i("inmarket.M2M","static updateScanIntervalAndSessionLength() entered for " + context.getPackageName());
    ServiceState currentState = BeaconService.serviceState;
    M2MSvcConfig m2mSvcConfig = M2MSvcConfig.instance(context);
    State state = State.singleton();

    GeofenceConfig geofenceConfig = GeofenceConfig.load(context);

    // Without a geofence config, the base monitor interval is always used and the sleep state is
    // left unchanged.
    if (geofenceConfig != null) {
      // reset to sleep interval if currently within a regular beacon scan.
      if (state.getBeaconSleepState() == State.BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP) {
        currentState.setCurrentSleepInterval(m2mSvcConfig.getMonitorSleepInterval());
        // The state only moves to decay while the app is in the background.
        if (state.isForeground(context) == false) {
          state.setBeaconSleepState(State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY);
        }
      }
      // inside a geofence: reset the sleep interval to the sleep interval and change the state to beacon sleep decay
      else if (state.getBeaconSleepState() == State.BEACON_SLEEP_STATE.INSIDE_GEOFENCE_RESET_BEACON_SLEEP) {
        currentState.setCurrentSleepInterval(m2mSvcConfig.getMonitorSleepInterval());
        state.setBeaconSleepState(State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY);
        // Being in the foreground overrides the decay state that was just set.
        if (state.isForeground(context) == true) {
          // go back to regular sleep since in the application again
          state.setBeaconSleepState(State.BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP);
        }
      }
      // in the foreground: back to the regular sleep interval
      else if (state.isForeground(context) == true) {
        currentState.setCurrentSleepInterval(m2mSvcConfig.getMonitorSleepInterval());
        state.setBeaconSleepState(State.BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP);
      } else {
        // apply the decay algorithm: grow the sleep interval by the decay percentage, up to the max sleep interval

        int maxSleepInterval = m2mSvcConfig.getMonitorMaxSleepInterval();
        int newSleepInterval = 0;
        int decayValue = 0;
        int percentageDecayRate = m2mSvcConfig.getMonitorPercentageDecay();
        // Grows the interval by a rounded percentage of itself. For example, 60 s at 50% gives a
        // decay of 30 and a new interval of 90 s, which is then capped at the max sleep interval.
        decayValue = (int) Math.round(((double) currentState.getCurrentSleepInterval() * percentageDecayRate) / 100);
        newSleepInterval = currentState.getCurrentSleepInterval() + decayValue;

        Log.BT.v(TAG, "currentSleepInterval " + currentState.getCurrentSleepInterval() + " newSleepInterval " +newSleepInterval + " decay percentage " + percentageDecayRate + " decayValue " + decayValue + " maxSleepInterval " + maxSleepInterval) ;

        // For example, with a max of 300, a computed 330 is stored as 300.
        if (newSleepInterval <= maxSleepInterval) {
          currentState.setCurrentSleepInterval(newSleepInterval);
        } else {
          currentState.setCurrentSleepInterval(maxSleepInterval);
        }
      }
    } else {
      currentState.setCurrentSleepInterval(m2mSvcConfig.getMonitorSleepInterval());
    }

    Log.PUB_INFO.i("inmarket.M2M","updateScanIntervalAndSessionLength() for " + context.getPackageName() + " for " + currentState.getCurrentSleepInterval() + " seconds");
    Log.BT.v(TAG, "static updateScanIntervalAndSessionLength() entered for " + context.getPackageName() + " for " + currentState.getCurrentSleepInterval() + " with " + m2mSvcConfig.getMonitorSleepInterval() + " bstate " + state.getBeaconSleepState().toString());
    //set the scan and sleep interval.
    BeaconManager beaconManager = null;
    beaconManager = BeaconManager.getInstanceForApplication(context);
    BeaconService.updateScanAndSleep(beaconManager, currentState.getCurrentSleepInterval(), m2mSvcConfig.getMonitorSessionTime());
  }

    public void handleStopScan(final Context context) {
        // A wild range count above 1 counts as ranging, matching the "<= 1" checks in onReceive().
        if ((State.singleton().getWildRangeNum() > 1) || (BeaconService.serviceState.isRanging(context) == true)) {
            Log.v(TAG, "handleStopScan() - STOP_SCAN - still ranging, so will schedule another stop");
            // still ranging, so reschedule another stop after the session time.
            scheduleStopScan(context);
        } else {
            Log.v(TAG, "handleStopScan() - STOP_SCAN - stopping beacon service");
            //unbind from the beacon service, which should stop all monitoring.
            BeaconService.stopAndUnbind();
        }
    }


  /**
   * Updates the sleep interval when not ranging, cancels the current alarm and, if beacons are opted in,
   * schedules the next run and the stop of the scan and starts the beacon service. Then it fires an exit region
   * for each expired iBeacon in the {@link BeaconStates}, reports the feral beacons when not ranging, trims
   * the expired feral beacons and checks on the Bluetooth adapter.
   * <p>
   * {@inheritDoc}
   */
  @Override
  public void onReceive(final Context context, final Intent portentousIntent) {
    if (M2MBeaconMonitor.isServiceInitialized() == false) {
        // Processing continues when the handler returns false.
        if (M2MServiceUtil.handleServiceNotInitialized(context, this.getClass(), "onReceive")) {
            return;
        }
    }

    Log.BT.d(TAG, "onReceive() - entering with intent: " + portentousIntent);

    M2MServiceUtil.sendDeviceLogEntry(context,"beacon-periodic-tasks", portentousIntent + "");

    // The sleep interval is only recomputed while nothing is ranging.
    if ((State.singleton().getWildRangeNum() <= 1) && (BeaconService.serviceState.isRanging(context) == false)) {
        updateScanIntervalAndSessionLength(context.getApplicationContext());
    }

    // Cancelling first makes isScheduled() false, so the schedule(..., false) call below re-arms
    // the alarm instead of returning early.
    cancel(context);

    BeaconManager m = BeaconManager.getInstanceForApplication(context);
    M2MSvcConfig m2mSvcConfig = M2MSvcConfig.instance(context);
    if (m2mSvcConfig.getBeaconOptin()) {
        // Time until next scan is the current sleepInterval + the sessionTime
        long nextScanTime = BeaconService.serviceState.getCurrentSleepInterval() + m2mSvcConfig.getMonitorSessionTime();

        // Schedule the next scan (SLEEP state)
        schedule(context.getApplicationContext(), nextScanTime, false);

        // Schedule a STOP_SCAN to occur in so many seconds (session length)
        scheduleStopScan(context.getApplicationContext());

        // Start beacon monitor
        BeaconService.start(context);
        // Toggle the background mode, then leave the beacon manager in foreground mode
        if (BeaconService.isStarted()) {
            m.setBackgroundMode(!m.getBackgroundMode());
            m.setBackgroundMode(false);
        }
    } else {
        Log.BT.v(TAG, "onReceive() - beacon_optin is 0, so not rescheduling");
    }

    // Created once per receiver instance and reused for the exit events below.
    if (monitorNotifier == null) {
      monitorNotifier = new MonitorNotifierImpl(context, BeaconService.serviceState);
    }

    List<IBeacon> iBeaconsExpired = BeaconStates.singleton(context).trimExpiredOurBeacons();
    for(IBeacon ibeacon: iBeaconsExpired){
        ExecutorUtil.executeTask(() -> {
              // Runs on the executor, so a malformed proximity UUID throws there and not in
              // onReceive().
              monitorNotifier.didExitRegion(new Region(ibeacon.getRegion().getUniqueId(),

                      Identifier.fromUuid(UUID.fromString(ibeacon.getProximityUuid())),Identifier.fromInt(ibeacon.getMajor()),
                      Identifier.fromInt(ibeacon.getMinor())));});
    }

    // if we are not ranging, report the feral beacons to the server.
    if ((State.singleton().getWildRangeNum() <= 1) && (BeaconService.serviceState.isRanging(context) == false)) {
        reportFeralBeacons(context, true);
    }

    // Trim expired iBeacons in the feral bin that have expired
      BeaconStates.singleton(context).trimExpiredFeralBeacons();

    //Check if the Bluetooth adapter is off and needs service to be restarted when adapter is re-enabled
    final BLEStateChangeHelper mBLEStateChangeHelper = new BLEStateChangeHelper();
    // An application context is passed, so nothing holds on to the receiver's context.
    mBLEStateChangeHelper.checkOnBluetoothAdapter(context.getApplicationContext());
  }

  /**
   * We schedule the end of the scan interval.  If the app is still ranging then, we schedule another stop later.
   * @param context needs a context.
   */
  public void scheduleStopScan(Context context) {
    int monitorSessionTime = M2MSvcConfig.instance(context).getMonitorSessionTime();

    Log.v(TAG, "scheduleStopScan() - STOP_SCAN - in " + monitorSessionTime + " seconds");
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // The session time is in seconds. handleStopScan() keeps re-posting this on the main looper
    // until ranging ends.
    mainHandler.postDelayed(() -> handleStopScan(context), monitorSessionTime*1000);
  }

  private MonitorNotifierImpl monitorNotifier;

}
