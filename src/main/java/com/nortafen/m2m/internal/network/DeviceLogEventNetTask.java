/*
 * Builds the body for an ad event log request. It copies the ad type, event name and impression
 * id, which callers set from the constants here. When isDebugWanted is true it also dumps the
 * parameters at verbose level.
 */
package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLogEventNetTask extends PostNetworkTask {
  private static final String TAG =
      "inmarket." + DeviceLogEventNetTask.class.getSimpleName();
  /**
   * Because DEBUG is false, the parameter dump in postBody runs only when a subclass overrides
   * isDebugWanted to return true.
   */
  private static final boolean DEBUG = false;

  public static final String EVENT_E2_SHOWN = "e2_shown";
  public static final String EVENT_E2_DISMISS = "e2_dismiss";
  public static final String EVENT_E2_REMOVE = "e2_remove_activity";
  public static final String EVENT_E2_RECEIVED = "e2_received";
  public static final String EVENT_E2_PRELOADED = "e2_preloaded";
  public static final String EVENT_E2_NO_AD = "e2_no_ad";
  public static final String EVENT_E2_UNLOAD = "e2_unload";
  public static final String TYPE_FLEXIBLE_MOMENTS = "FLEXIBLE_MOMENTS_AD";
  public String type;
  public String eventName;
  public String impressionId;

  public DeviceLogEventNetTask() {
    super();
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  public boolean isDebugWanted() {
    return DEBUG;
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    parm.put("ad_type", type);
    parm.put("event_name", eventName);
    // As in the other tasks, a null field removes its key from the parameters.
    parm.put("impression_id", impressionId);
    if (isDebugWanted()) {
      Log.v(TAG, "DeviceLogEventNetTask Parms - " + parm);
    }

    return null;
  }

  @Override
  public String urlPath() {
    return "/device-log/event";
  }
}
