package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports leaving a store's geofence: the exit counterpart of LocationNotifyNetTask, as
 * IBeaconNotifyExitNetTask is for IBeaconNotifyNetTask.
 */
public class LocationNotifyExitNetTask extends PostNetworkTask {
    /** Where the exit was detected; omitted from the body when null */
    public UserLocation location = null;
    /** The location_id of the store left */
    public String locationId;

    @Override
    public String baseUrl() {
        return "api.service.example";
    }

    @Override
    public String urlPath() {
        return "/location/notify-exit";
    }

    @Override
    public JSONObject postBody(JSONObject jp) throws JSONException {
        jp = Json.locationJson(jp, this.location);
        jp.put("location_id", this.locationId);
        jp.put("location_request_id", RequestID.getNextLocationRequestId());
        return jp;
    }
}
