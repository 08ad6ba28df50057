/*
 * Device-init request body: put returns the same object, so the parameters come back with
 * "push_token" added, or with that key removed when the token is null.
 */
package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInitNetTask extends PostNetworkTask {
  public String pushToken;

  public DeviceInitNetTask() {
    super();
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    return parm.put("push_token", pushToken);
  }

  @Override
  public String urlPath() {
    return "/device/init";
  }
}
