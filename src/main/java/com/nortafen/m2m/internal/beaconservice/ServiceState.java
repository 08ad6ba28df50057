/*
 * Holds the service's in-memory beacon bookkeeping: beacons collected during ranging and naked
 * ranging, per-beacon cooldowns, feral beacons with their cooldowns, and the current sleep
 * interval. The two beaconSeen methods merge each sighting into a map keyed by the beacon's
 * keyFor() value. The first sighting creates a timestamped copy and later ones raise its count.
 * Getters return the live collections, and the methods here lock on the collection they use. The
 * feral cooldown map is saved to and reloaded from a file in the cache directory.
 */
package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceState
{
  private static final String TAG = "inmarket." + ServiceState.class.getSimpleName();
  private Map<String, IBeacon> feralBeacons = new HashMap<>();
  private boolean isRanging = false;
  private boolean isNakedRanging = false;
  private List<IBeacon> nakedRanges = new ArrayList<>();
  private Map<String, IBeacon> nakedRangedBeacons = new HashMap<>();
  private Map<String, Date> iBeaconCooldown = new HashMap<>();
  /**
   * Contents are written to and reloaded from the cache file "feralBeaconCoolDown".
   */
  private Map<String, Long> feralBeaconCooldown = new HashMap<>();

  private final Map<String, IBeacon> iBeaconRanged = new HashMap<>();
  /**
   * Stays at 30 until setCurrentSleepInterval is called; ScanSyncReceiver copies it into outgoing
   * pings.
   */
  private int currentSleepInterval = 30;

  public ServiceState()
  {
  }

  /**
   * Unlike beaconSeenDuringRanging, this path applies no cooldown.
   */
  public void beaconSeenDuringNakedRanging(IBeacon newBeacon)
  {
    String beaconKey = newBeacon.keyFor();

    // NAKED ranged beacons
    synchronized (getNakedRangedBeacons())
    {
      if (!getNakedRangedBeacons().containsKey(beaconKey))
      {
        Log.BT.v("inmarket.RANGING", "beacon " + beaconKey +
            " will be sent to the /i-beacon/notify endpoint.");
        // Stores a copy, not the caller's object, stamped in whole seconds: 12,345 ms since the
        // epoch becomes 12.
        IBeacon ibeacon = new IBeacon(newBeacon);
        ibeacon.setTimestamp(new Date().getTime() / 1000);
        getNakedRangedBeacons().put(beaconKey, ibeacon);
      }
      else
      {
        IBeacon ibeacon = getNakedRangedBeacons().get(beaconKey);
        // Later sightings only raise the count; the first timestamp stays.
        ibeacon.setCount(ibeacon.getCount() + 1);
        getNakedRangedBeacons().put(beaconKey, ibeacon);
        Log.BT.v("inmarket.RANGING", "beacon " + beaconKey + " already to be sent to the /i-beacon/notify endpoint.");
      }
    }
  }

  public void beaconSeenDuringRanging(IBeacon newBeacon)
  {
    String beaconKey = newBeacon.keyFor();

    // ranged beacons
    synchronized (getIBeaconRanged())
    {
      // Locks are taken ranged map first, then cooldown map; other code that holds both in the
      // reverse order could deadlock against this.
      synchronized (getIBeaconCooldown())
      {
        // Are we cooling down?
        if (getIBeaconCooldown().containsKey(beaconKey))
        {
          Date coolDownExpiry = getIBeaconCooldown().get(beaconKey);
          Date now = new Date();
          // A sighting at exactly the expiry instant still counts as hot and is dropped.
          if (!now.after(coolDownExpiry))
          {
            // Still hot!
            Log.BT.d("inmarket.RANGING", "IBeacon " + beaconKey + " has NOT cooled down yet" +
                ", still " + (coolDownExpiry.getTime() - now.getTime()) +
                " milliseconds to go.");
            return;
          }

          // No longer hot!
          Log.BT.d("inmarket.RANGING", "IBeacon " + beaconKey + " has been cool" +
              " for " + (now.getTime() - coolDownExpiry.getTime()) + " milliseconds now.");
          // An expired entry is removed, and the sighting then goes on to be recorded.
          getIBeaconCooldown().remove(beaconKey);
        }
      }
      if (!getIBeaconRanged().containsKey(beaconKey))
      {
        // This is a first time ranging instance of this beacon
        Log.BT.v("inmarket.RANGING", "beacon " + beaconKey + " will be sent to the /i-beacon/notify endpoint.");
        IBeacon ibeacon = new IBeacon(newBeacon);
        ibeacon.setTimestamp(new Date().getTime() / 1000);
        getIBeaconRanged().put(beaconKey, ibeacon);
      }
      else
      {
        // We're already ranging this beacon, simply update it
        IBeacon ibeacon = getIBeaconRanged().get(beaconKey);
        ibeacon.setCount(ibeacon.getCount() + 1);
        getIBeaconRanged().put(beaconKey, ibeacon);
        Log.BT.v("inmarket.RANGING", "beacon " + beaconKey + " already to be sent to the /i-beacon/notify endpoint.");
      }
    }
  }

  public int getCurrentSleepInterval()
  {
    return currentSleepInterval;
  }

  public Map<String, Long> getFeralBeaconCooldown()
  {
    return feralBeaconCooldown;
  }

  public Map<String, IBeacon> getFeralBeacons()
  {
    return feralBeacons;
  }

  public Map<String, Date> getIBeaconCooldown()
  {
    return iBeaconCooldown;
  }

  public Map<String, IBeacon> getIBeaconRanged()
  {
    return iBeaconRanged;
  }

  public Map<String, IBeacon> getNakedRangedBeacons()
  {
    return nakedRangedBeacons;
  }

  public List<IBeacon> getNakedRanges()
  {
    return nakedRanges;
  }

  public Boolean isNakedRanging()
  {
    return isNakedRanging;
  }

  /**
   * Asks BeaconManager for its ranged regions instead of reading the isRanging field.
   */
  public boolean isRanging(Context ctxt)
  {
    return (BeaconManager.getInstanceForApplication(ctxt).getRangedRegions().size() > 0);
  }

  @SuppressWarnings("unchecked")
  public void loadFeralBeaconCooldown(Context ctxt)
  {
    synchronized (feralBeaconCooldown)
    {
      // Cleared first, so when no map can be read the cooldowns end up empty instead of keeping
      // old values.
      feralBeaconCooldown.clear();
      Map<String, Long> persistedMap = (Map<String, Long>) IoUtil
          .deserializeObject(new File(ctxt.getApplicationContext().getCacheDir(), "feralBeaconCoolDown"));
      if (persistedMap != null)
      {
        feralBeaconCooldown.putAll(persistedMap);
      }
    }
  }

  public void saveFeralBeaconCooldown(Context ctxt)
  {
    synchronized (feralBeaconCooldown)
    {
      // The cast holds because the field is initialised with a HashMap, which is Serializable.
      IoUtil.serializeObject(new File(ctxt.getCacheDir(), "feralBeaconCoolDown"), (Serializable) feralBeaconCooldown);
    }
  }

  public void setCurrentSleepInterval(int currentSleepInterval)
  {
    this.currentSleepInterval = currentSleepInterval;
  }

  public void setNakedRanging(Boolean nakedRanging)
  {
    isNakedRanging = nakedRanging;
  }
}
