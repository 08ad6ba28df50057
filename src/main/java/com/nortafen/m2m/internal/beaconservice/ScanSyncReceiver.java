/*
 * Lets apps that embed this beacon monitor line up their background wake times. pingOthers clears
 * the shared round state, then sends this app's next wake time and monitor settings as an explicit
 * broadcast to each receiver the package manager resolves for ACTION_SCAN_SYNC. onReceive checks
 * each incoming ping, keeps the ones whose settings match in a map keyed by package hash code, and
 * posts one delayed task. That task picks the best entry and reschedules
 * BeaconPeriodicTasksBroadcastReceiver to its time. Round state lives in the "m2m_scan_wake_times"
 * SharedPreferences file as a wakeTimeEvald flag, set once the delayed task runs, and the
 * Base64-serialized map.
 */
package com.nortafen.m2m.internal.beaconservice;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanSyncReceiver extends BroadcastReceiver
{
  /**
   * The same string builds the outgoing intent and the filter in register; onReceive compares it
   * case-insensitively.
   */
  public static final String ACTION_SCAN_SYNC =
        "com.nortafen.m2m.internal.beaconservice.BeaconPeriodicTasksBroadcast.SYNC";
  private static final String TAG = "inmarket." + ScanSyncReceiver.class.getSimpleName();
  /**
   * Holds a value from posting the evaluation task until that task starts, which keeps one pending
   * evaluation per receiver instance; it is set inside synchronized(this) and cleared at the start
   * of the runnable on the main looper.
   */
  private Handler updateWakeHandler;

  public ScanSyncReceiver()
  {
  }

  /**
   * Snapshot of one app's wake time and monitor settings, carried between apps as intent extras
   * and kept in the shared-preferences map through Java serialization.
   */
  public static class AppInfo implements Serializable
  {
    /**
     * Stored maps are deserialized against this class, so changing this value makes maps saved
     * earlier fail to deserialize.
     */
    public static final long serialVersionUID = 20170829120402l;

    public long nextWakeTime;
    public int pkgHashCode;
    public int m2mRelsno;
    public int currentSleepInterval;
    public int monitorSessionTime;
    public int monitorMaxSleepInterval;
    public int monitorSleepInterval;
    public int monitorPercentageDecay;

    public AppInfo()
    {
    }

    /**
     * A missing extra reads as 0, which hasWhatWeNeed then treats as absent; the keys must match
     * those written by addToIntent.
     */
    public AppInfo(Intent intent)
    {
      nextWakeTime = intent.getLongExtra("next_wake_time", 0);
      pkgHashCode = intent.getIntExtra("pkg_hash_code", 0);
      m2mRelsno = intent.getIntExtra("m2m_relsno", 0);
      currentSleepInterval = intent.getIntExtra("current_sleep_interval", 0);
      monitorSessionTime = intent.getIntExtra("monitor_session_time", 0);
      monitorMaxSleepInterval = intent.getIntExtra("monitor_max_sleep_interval", 0);
      monitorSleepInterval = intent.getIntExtra("monitor_sleep_interval", 0);
      monitorPercentageDecay = intent.getIntExtra("monitor_percentage_decay", 0);
    }

    public void addToIntent(Intent intent)
    {
      intent.putExtra("next_wake_time", nextWakeTime);
      intent.putExtra("pkg_hash_code", pkgHashCode);
      intent.putExtra("m2m_relsno", m2mRelsno);
      intent.putExtra("current_sleep_interval", currentSleepInterval);
      intent.putExtra("monitor_session_time", monitorSessionTime);
      intent.putExtra("monitor_max_sleep_interval", monitorMaxSleepInterval);
      intent.putExtra("monitor_sleep_interval", monitorSleepInterval);
      intent.putExtra("monitor_percentage_decay", monitorPercentageDecay);
    }

    /**
     * Every field except monitorPercentageDecay must be non-zero, so a ping with zero decay still
     * passes.
     */
    public boolean hasWhatWeNeed()
    {
      return (nextWakeTime != 0 &&
          pkgHashCode != 0 &&
          m2mRelsno != 0 &&
          currentSleepInterval != 0 &&
          monitorSessionTime != 0 &&
          monitorMaxSleepInterval != 0 &&
          monitorSleepInterval != 0);
    }

    /**
     * Orders candidates by release number first, then by earlier wake time. The greater case is
     * tested first, so >= only matters when the numbers are equal. Example: 403 waking at t=100
     * beats 403 at t=200, but 402 at t=50 never beats 403, and equal number and time gives false.
     */
    public boolean isBetterThan(AppInfo otherAppInfo)
    {
      return m2mRelsno > otherAppInfo.m2mRelsno ||
          (m2mRelsno >= otherAppInfo.m2mRelsno &&
              nextWakeTime < otherAppInfo.nextWakeTime);
    }

    /**
     * Accepts a wake time only inside this app's own sleep window, widened by 10 seconds on each
     * side, and only when all four monitor settings equal ours. Example: with a sleep interval of
     * 30 s and a maximum of 300 s, a ping is doable only if it wakes strictly between now+20 s and
     * now+310 s.
     */
    public boolean isDoable(AppInfo myAppInfo)
    {
      long now = System.currentTimeMillis();
      boolean isDoable =
          (nextWakeTime > now + M2MSvcConfig.instance().getMonitorSleepInterval() * 1000 - 10000)
          && (nextWakeTime < now + M2MSvcConfig.instance().getMonitorMaxSleepInterval() * 1000 + 10000)
          && (myAppInfo.monitorMaxSleepInterval == this.monitorMaxSleepInterval)
          && (myAppInfo.monitorSessionTime == this.monitorSessionTime)
          && (myAppInfo.monitorPercentageDecay == this.monitorPercentageDecay)
          && (myAppInfo.monitorSleepInterval == this.monitorSleepInterval);
      Log.v(TAG, "isDoable("+nextWakeTime+") - is " + (isDoable?"":"NOT ") + "doable.");
      return isDoable;
    }

    /**
     * Only the wake time comes from the caller; the rest comes from this app's package name, the
     * fixed release number 403, the live sleep interval in BeaconService.serviceState and the
     * current M2MSvcConfig values.
     */
    public void populateWithMyInfo(Context ctxt, long nextWakeTime)
    {
      this.nextWakeTime = nextWakeTime;
      pkgHashCode = ctxt.getPackageName().hashCode();
      m2mRelsno = Integer.valueOf("403");
      currentSleepInterval = BeaconService.serviceState.getCurrentSleepInterval();
      monitorSessionTime = M2MSvcConfig.instance(ctxt).getMonitorSessionTime();
      monitorMaxSleepInterval = M2MSvcConfig.instance(ctxt).getMonitorMaxSleepInterval();
      monitorSleepInterval = M2MSvcConfig.instance(ctxt).getMonitorSleepInterval();
      monitorPercentageDecay = M2MSvcConfig.instance(ctxt).getMonitorPercentageDecay();
    }
  }

  /**
   * Returns false when the flag was never written.
   */
  public static synchronized Boolean getOtherAppWakeTimeEvald(Context ctxt)
  {
    SharedPreferences sharedPrefs = ctxt.getSharedPreferences("m2m_scan_wake_times", 0);
    return sharedPrefs.getBoolean("wakeTimeEvald", false);

  }

  /**
   * Returns a new empty map when nothing is stored. Otherwise it decodes the Base64 string and
   * deserializes it with an unchecked cast, so the stored object must be a HashMap of Integer to
   * AppInfo.
   */
  public static synchronized HashMap<Integer, AppInfo> getOtherAppWakeTimes(Context ctxt)
  {
    HashMap<Integer, AppInfo> otherAppWakeTimes;
    SharedPreferences sharedPrefs = ctxt.getSharedPreferences("m2m_scan_wake_times", 0);
    String encodedObj = sharedPrefs.getString("wakeTimesByHashCode", null);
    if (encodedObj == null)
    {
      otherAppWakeTimes = new HashMap<Integer, AppInfo>();
    }
    else
    {
      otherAppWakeTimes =
          (HashMap<Integer, AppInfo>)IoUtil.deserializeObject(
          Base64.decode(encodedObj, Base64.DEFAULT));
    }
    return otherAppWakeTimes;
  }

  /**
   * Starts a new round by clearing the flag and storing an empty map before the ping goes out,
   * which discards wake times recorded in the previous round. Nothing happens when sync is
   * disabled or the app is in the foreground.
   */
  public static synchronized void pingOthers(Context ctxt, long nextWakeTime)
  {
    if (!M2MSvcConfig.instance(ctxt).isScanSyncEnabled())
    {
      Log.v(TAG, "pingOthers() - scan sync is not enabled; returning");
    }
    else
    {
      if (State.singleton().isForeground(ctxt))
      {
        Log.v(TAG, "pingOthers() - in foreground, so not emitting scan sync broadcast");
      }
      else
      {
        int pkgHashCode = ctxt.getPackageName().hashCode();
        Log.v(TAG, "pingOthers() - Pinging others with wake time " +
            new Date(nextWakeTime) + " from app with hash code " + pkgHashCode);

        setOtherAppWakeTimeEvald(ctxt, false);
        setOtherAppWakeTimes(ctxt, new HashMap<Integer, AppInfo>());

        Intent intent = new Intent(ACTION_SCAN_SYNC);
        AppInfo appInfo = new AppInfo();
        appInfo.populateWithMyInfo(ctxt, nextWakeTime);
        appInfo.addToIntent(intent);
        sendImplicitBroadcast(ctxt, intent);
      }
    }
  }

  public static synchronized void register(Context appCtxt, ScanSyncReceiver receiver)
  {
    if (!M2MSvcConfig.instance(appCtxt).isScanSyncEnabled())
    {
      Log.v(TAG, "register() - scan sync is not enabled; returning");
    }
    else
    {
      Log.v(TAG, "register() - entering");

      IntentFilter filter = new IntentFilter();
      filter.addAction(ACTION_SCAN_SYNC);
      appCtxt.registerReceiver(receiver, filter);
    }
  }

  /**
   * Turns one implicit intent into explicit ones: each resolved receiver component gets its own
   * copy with the component set, and nothing is sent when none resolve.
   */
  private static void sendImplicitBroadcast(Context ctxt, Intent i)
  {
    PackageManager pm = ctxt.getPackageManager();
    List<ResolveInfo> matches = pm.queryBroadcastReceivers(i, 0);

    for (ResolveInfo resolveInfo : matches)
    {
      // A fresh copy per target, so setting the component for one send leaves the template
      // untouched for the next.
      Intent explicit = new Intent(i);
      Log.v(TAG, "sending sync ping to " + resolveInfo.activityInfo.applicationInfo.packageName);
      ComponentName cn =
          new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
              resolveInfo.activityInfo.name);
      explicit.setComponent(cn);
      ctxt.sendBroadcast(explicit);
    }
  }

  public static synchronized void setOtherAppWakeTimeEvald(Context ctxt, Boolean tf)
  {
    SharedPreferences sharedPrefs = ctxt.getSharedPreferences("m2m_scan_wake_times", 0);
    Editor editor = sharedPrefs.edit();
    editor.putBoolean("wakeTimeEvald", tf);
    // commit() writes synchronously, so a read that follows in this process sees the new flag.
    editor.commit();

  }

  public static synchronized void setOtherAppWakeTimes(Context ctxt,
      HashMap<Integer, AppInfo> otherAppWakeTimes)
  {
    SharedPreferences sharedPrefs = ctxt.getSharedPreferences("m2m_scan_wake_times", 0);
    byte[] encodedObj = IoUtil.serializeObject(otherAppWakeTimes);
    // When serialization yields null, the previously stored map is left as it was.
    if (encodedObj != null)
    {
      Editor editor = sharedPrefs.edit();
      editor.putString("wakeTimesByHashCode", Base64.encodeToString(encodedObj, Base64.DEFAULT));
      editor.commit();
    }
  }

  @Override
  public void onReceive(final Context context, final Intent intent)
  {
    // The guards run in this order: service initialised, beacon opt-in, sync enabled, app in
    // background, matching action, complete extras. Any failure logs and returns without touching
    // stored state.
    if (!M2MBeaconMonitor.isServiceInitialized() && M2MServiceUtil
        .handleServiceNotInitialized(context, getClass(), "onReceive"))
    {
      return;
    }
    if (!M2MSvcConfig.instance(context).getBeaconOptin())
    {
      Log.v(TAG, "onReceive() - beacon optin false; returning");
    }
    else if (!M2MSvcConfig.instance(context).isScanSyncEnabled())
    {
      Log.v(TAG, "onReceive() - scan sync is not enabled; returning");
    }
    else
    {
      if (State.singleton().isForeground(context))
      {
        Log.v(TAG, "onReceive() - in foreground, so not processing received scan sync broadcast");
      }
      else
      {
        if (intent.getAction() != null &&
            intent.getAction().equalsIgnoreCase(ACTION_SCAN_SYNC))
        {
          AppInfo otherAppInfo = new AppInfo(intent);
          if (!otherAppInfo.hasWhatWeNeed())
          {
            Log.w(TAG, "onReceive() - Expected extras not received");
          }
          else
          {
            AppInfo myAppInfo = new AppInfo();
            // Baseline for this app, with its wake time at now + 1,000,000 ms (about 16.7
            // minutes). It is used for the settings comparison and, in the delayed task, as the
            // entry every collected ping must beat.
            myAppInfo.populateWithMyInfo(context, System.currentTimeMillis() + 1000000);

            synchronized (this)
            {
              // A return inside this block leaves onReceive entirely, so a rejected ping never
              // posts an evaluation task.
              if (!otherAppInfo.isDoable(myAppInfo))
              {
                Log.v(TAG, "onReceive() - ignoring (not doable) received wake time \"" +
                  new Date(otherAppInfo.nextWakeTime) + "\" from package hashCode " +
                    otherAppInfo.pkgHashCode);
                return;
              }
              // Once this round's evaluation has run, further pings are dropped while a periodic
              // task is scheduled. If none is scheduled, the flag is cleared and the ping opens a
              // fresh evaluation.
              if (getOtherAppWakeTimeEvald(context))
              {
                if (BeaconPeriodicTasksBroadcastReceiver.isScheduled(context))
                {
                  Log.v(TAG, "onReceive() - ignoring (wake handler already ran this round) " +
                      "received wake time \"" +
                      new Date(otherAppInfo.nextWakeTime) + "\" from package hashCode " +
                      otherAppInfo.pkgHashCode);
                  return;
                }
                else
                {
                  Log.v(TAG, "onReceive() - (would ignore, except no intent is scheduled) " +
                      "received wake time \"" +
                      new Date(otherAppInfo.nextWakeTime) + "\" from package hashCode " +
                      otherAppInfo.pkgHashCode);
                  setOtherAppWakeTimeEvald(context, false);
                }
              }
              Log.v(TAG, "onReceive() - recording wake time \"" +
                  new Date(otherAppInfo.nextWakeTime) + "\" from package hashCode " +
                  otherAppInfo.pkgHashCode);
              // Read-modify-write of the stored map under this instance's lock; a repeat ping from
              // the same package replaces its earlier entry.
              HashMap<Integer, AppInfo> otherAppWakeTimes = getOtherAppWakeTimes(context);
              otherAppWakeTimes.put(otherAppInfo.pkgHashCode, otherAppInfo);
              setOtherAppWakeTimes(context, otherAppWakeTimes);
            }

            synchronized (this)
            {
              // postAtTime takes an uptimeMillis time, so the delay is added on that clock: with a
              // 30 s sleep interval the task runs 30,000 ms from now.
              final long wakeEvalTime =
                    SystemClock.uptimeMillis() + M2MSvcConfig.instance(context).getMonitorSleepInterval() * 1000;

              // Posts at most one evaluation; it is skipped while one is pending or once this
              // round has been evaluated.
              if (updateWakeHandler == null && !getOtherAppWakeTimeEvald(context))
              {
                updateWakeHandler = new Handler(Looper.getMainLooper());
                updateWakeHandler.postAtTime(() ->
                {
                  Log.v(TAG, "onReceive().updateWakeHandler entering runnable");
                  // Cleared first so a later ping can post the next evaluation after the flag is
                  // reset.
                  updateWakeHandler = null;

                  synchronized (ScanSyncReceiver.this)
                  {
                    // Marks the round evaluated before choosing, so pings that arrive afterwards
                    // go through the isScheduled check.
                    setOtherAppWakeTimeEvald(context, true);
                    HashMap<Integer, AppInfo> otherAppWakeTimes = getOtherAppWakeTimes(context);
                    if (otherAppWakeTimes.size() == 0)
                    {
                      Log.v(TAG, "onReceive().updateWakeHandler no wakeTimes accumulated");
                    }
                    else
                    {
                      AppInfo appInfo = new AppInfo();
                      // Starts from this app's own info with the far-off baseline time. If no
                      // stored entry beats it, the winner keeps our hash code and the
                      // same-hashcode branch below skips rescheduling.
                      appInfo.populateWithMyInfo(context, myAppInfo.nextWakeTime);

                      for (Map.Entry<Integer, AppInfo> entry : otherAppWakeTimes.entrySet())
                      {
                        if (entry.getValue().isBetterThan(appInfo))
                        {
                          appInfo = entry.getValue();
                        }
                      }
                      // A chosen time that is already past, or less than 250 ms ahead, is not
                      // adopted.
                      if (appInfo.nextWakeTime <= System.currentTimeMillis() + 250)
                      {
                        Log.v(TAG, "SyncReceiver.onReceive() - rejecting old wake time \"" +
                            new Date(appInfo.nextWakeTime) + "\" from package hashCode " +
                            appInfo.pkgHashCode + " (my hash code " + myAppInfo.pkgHashCode + ")");
                      }
                      else if (appInfo.pkgHashCode == myAppInfo.pkgHashCode)
                      {
                        Log.v(TAG, "SyncReceiver.onReceive() - "+
                              "the selected app to sync with has the same hashcode as ours, so ignoring");
                      }
                      else
                      {
                        Log.v(TAG, "SyncReceiver.onReceive() - accepted wake time \"" +
                            new Date(appInfo.nextWakeTime) + "\" from package hashCode " +
                            appInfo.pkgHashCode + " (my hash code " + myAppInfo.pkgHashCode + ")");
                        // Cancel comes before schedule so only the adopted wake time remains
                        // pending.
                        BeaconPeriodicTasksBroadcastReceiver.cancel(context);
                        BeaconPeriodicTasksBroadcastReceiver.schedule(context,
                            appInfo.nextWakeTime, true);
                      }
                    }
                  }
                }, wakeEvalTime);
              }
            }
          }
        }
        else
        {
          Log.w(TAG, "onReceive() - Wrong intent action for the sync receiver");
        }
      }
    }
  }
}
