package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLogEntryNetTask extends PostNetworkTask {
  private static final String TAG =
      "inmarket." + DeviceLogEntryNetTask.class.getSimpleName();
  private static final boolean DEBUG = false;

  public static final String TYPE_UNKNOWN = "unknow-event";
  public static final String TYPE_UNINITIALIZED = "uninitialized";
  public static final String TYPE_BLE = "ble";
  public static final String TYPE_DID_ENTER_REGION = "region-entry";
  public static final String TYPE_DID_EXIT_REGION = "region-exit";
  public static final String TYPE_DID_ENTER_GEO_REGION = "geo-region-entry";
  public static final String TYPE_DID_EXIT_GEO_REGION = "geo-region-exit";
  public static final String TYPE_DID_DWELL_GEO_REGION = "geo-dwell";
  public static final String TYPE_LOG = "log";
  public static final String TYPE_LOCATION_MANAGER = "location-manager";
  public static final String TYPE_STATE_CHANGE = "state-change";
  public static final String TYPE_BEACON_PERIODIC = "beacon-periodic-tasks";
  public static final String TYPE_DID_FERAL_BEACONS_SEEN = "feral-beacons-seen";
  public static final String DATA_BLE_UNOBTAINABLE = "unobtainable";
  public static final String DATA_BLE_RESTORED = "restored";

  /** json flag indicating 'data' is larger than normal */
  public static final int FLAG_BIG_DATA = (1 << 0);

  /** json flag indicating that the log entry is for the device log file only */
  public static final int FLAG_FILE_LOG_ONLY = (1 << 2);

  public String type;
  public String data;

  /**
   * json flags that can be set above - note since the flags are optional in the json only
   * explicitly set if a flag is specified
   */
  public int flags;

  public DeviceLogEntryNetTask() {
    super();
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  /**
   * Can be overridden to dump the built parameters. The dump goes through Log.v, so it also needs
   * Log.M enabled.
   */
  public boolean isDebugWanted() {
    return DEBUG;
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    parm.put("type", type);
    // With FLAG_BIG_DATA set, the payload goes under big_data instead of data, and never under
    // both. A null data removes the key.
    parm.put((flags & FLAG_BIG_DATA) != 0 ? "big_data" : "data", data);
    // no flags field in the json unless a flag is actually set

    if ((flags & FLAG_FILE_LOG_ONLY) != 0) {
      // The marker is the string "1", not a number or a boolean.
      parm.put("file_log_only", String.valueOf(1));
    }
    if (isDebugWanted()) {
      Log.v(TAG, "DeviceLogEntryNetTask Parms - " + parm);
    }

    return null;
  }

  @Override
  public String urlPath() {
    return "/device-log/entry";
  }
}
