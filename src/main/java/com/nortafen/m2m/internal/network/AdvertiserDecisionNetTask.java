/*
 * Builds the body for an advertiser decision request. It adds three push and link flags and the
 * impression id to the parameters passed in, and sets the task type to MOMENTS_AD.
 */
package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiserDecisionNetTask extends PostNetworkTask {
  public String impressionId;
  public boolean advertiserPush;
  public boolean publisherPush;
  public boolean publisherLink;

  public AdvertiserDecisionNetTask() {
    super();
    taskType = TaskType.MOMENTS_AD;
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parms) throws JSONException {
    // Each boolean becomes the string "1" or "0". For example, advertiserPush true gives
    // "ad_push":"1".
    parms.put("ad_push", String.valueOf(advertiserPush ? 1 : 0));
    parms.put("pub_push", String.valueOf(publisherPush ? 1 : 0));
    parms.put("pub_link", String.valueOf(publisherLink ? 1 : 0));
    // Under org.json, putting a null impressionId removes the key instead of sending a null.
    parms.put("impression_id", impressionId);

    return parms;
  }

  @Override
  public String urlPath() {
    return "/advertiser/decision";
  }
}
