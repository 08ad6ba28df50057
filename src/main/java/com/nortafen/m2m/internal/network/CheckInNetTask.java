/*
 * Check-in request body. It adds the Android location through Json.androidLocationJson and the
 * place id, and sets the CHECKIN_AD task type with the engagement-not-available flag on.
 */
package com.nortafen.m2m.internal.network;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInNetTask extends PostNetworkTask {
  public String placeId;
  public Location location;

  public CheckInNetTask() {
    super();
    shouldFireEngagementNotAvailable = true;
    taskType = TaskType.CHECKIN_AD;
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    Json.androidLocationJson(parm, location);
    parm.put("place_id", placeId);
    // The push and link fields are sent here as the number 0, not the strings used by
    // AdvertiserDecisionNetTask.
    parm.put("pub_push", 0);
    parm.put("pub_link", 0);

    return parm;
  }

  @Override
  public String urlPath() {
    return "/advertiser/checkin";
  }
}
