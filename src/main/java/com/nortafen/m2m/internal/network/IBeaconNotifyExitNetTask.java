/*
 * Beacon exit request body. It adds the Android location and a request id, then nests a timestamp
 * under the beacon's UUID, and under major and minor when they are known. The timestamp comes from
 * the beacon, or from the current time shifted by the server offset in M2MSvcConfig.
 */
package com.nortafen.m2m.internal.network;

import android.location.Location;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class IBeaconNotifyExitNetTask extends PostNetworkTask {
  public Location location;
  public IBeacon beacon;

  public IBeaconNotifyExitNetTask() {
    super();
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    Json.androidLocationJson(parm, location);
    parm.put(
        "location_request_id",
        RequestID.getNextLocationRequestId());
    long server_time_offset = M2MSvcConfig.instance().getServer_time_offset();
    // A timestamp of -1 means none was set, so the current Unix seconds plus the server offset is
    // used. For example, 1,000,500 ms becomes 1000 s, plus an offset of 3, giving 1003.
    long barrierTime =
        beacon.getTimestamp() != -1
            ? beacon.getTimestamp()
            : server_time_offset + System.currentTimeMillis() / 1000L;

    JSONObject jsonTimestamp = new JSONObject();
    jsonTimestamp.put("timestamp", barrierTime);

    // Put just the UUID if no major or minor associated with exit. Don't match on major/minor.
    if (beacon.getMajor() == -1 && beacon.getMinor() == -1) {
      JSONObject jsonUuid = new JSONObject();
      jsonUuid.put(beacon.getProximityUuid(), jsonTimestamp);

      parm.put("uuids", jsonUuid);
    } else {
      // The resulting shape is uuid, then major, then minor, then timestamp. For example, major 10
      // and minor 5 give {"uuid":{"10":{"5":{"timestamp":t}}}}. If only one of the two is -1, this
      // branch is still taken and "-1" appears as a key.
      JSONObject jsonMinor = new JSONObject();
      jsonMinor.put(Integer.toString(beacon.getMinor()), jsonTimestamp);
      JSONObject jsonMajor = new JSONObject();
      jsonMajor.put(Integer.toString(beacon.getMajor()), jsonMinor);
      JSONObject jsonUuid = new JSONObject();
      jsonUuid.put(beacon.getProximityUuid(), jsonMajor);

      parm.put("uuids", jsonUuid);
    }

    return parm;
  }

  @Override
  public String urlPath() {
    return "/i-beacon/notify-exit";
  }
}
