/*
 * Check-in availability request body. It adds zeroed push and link fields, the Android location,
 * and a location request id.
 */
package com.nortafen.m2m.internal.network;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCheckInLocationNetTask extends PostNetworkTask {

  public Location location;

  public GetCheckInLocationNetTask() {
    super();
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    parm.put("pub_push", 0);
    parm.put("pub_link", 0);
    Json.androidLocationJson(parm, location);
    // The id is fetched from RequestID each time the body is built.
    parm.put("location_request_id", RequestID.getNextLocationRequestId());
    return parm;
  }

  @Override
  public String urlPath() {
    return "/location/check-in-available";
  }
}
