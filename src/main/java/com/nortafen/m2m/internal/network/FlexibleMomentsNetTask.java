/*
 * Flexible-moments ad request body. It adds the Android location, the place id and zeroed push and
 * link fields, and sets the FLEXIBLE_MOMENTS_AD task type with the engagement-not-available flag
 * on.
 */
package com.nortafen.m2m.internal.network;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class FlexibleMomentsNetTask extends PostNetworkTask {
  public String placeId;
  public Location location;

  public FlexibleMomentsNetTask() {
    super();
    shouldFireEngagementNotAvailable = true;
    taskType = TaskType.FLEXIBLE_MOMENTS_AD;
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    Json.androidLocationJson(parm, location);
    // The id is sent as "placement_id", while CheckInNetTask sends its id as "place_id".
    parm.put("placement_id", placeId);
    parm.put("pub_push", 0);
    parm.put("pub_link", 0);
    return parm;
  }

  @Override
  public String urlPath() {
    return "/flexible-moment/ad";
  }
}
