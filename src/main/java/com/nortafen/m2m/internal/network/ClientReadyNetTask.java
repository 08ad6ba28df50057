/*
 * Client-ready request body. It adds the user location through Json.locationJson and the
 * impression id under "m2m_impr_id".
 */
package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientReadyNetTask extends PostNetworkTask {
  public UserLocation location;
  public String impressionId;

  public ClientReadyNetTask() {
    super();
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    Json.locationJson(parm, location);
    // A null impressionId removes the key rather than sending null.
    parm.put("m2m_impr_id", impressionId);

    return parm;
  }

  @Override
  public String urlPath() {
    return "/advertiser/client-ready";
  }
}
