/*
 * Builds the POST body that reports one location with its location_id to the notify endpoint.
 * Location fields come from Json.locationJson, and a new request id is drawn each time postBody
 * runs.
 */
package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationNotifyNetTask extends PostNetworkTask {
    /** The location to report; omitted from the body when null */
    public UserLocation location = null;
    /** The location_id to be associated with the location */
    public String locationId;

    /**
     * Sends isGeofenceLocLatLong=true when set; when false, the key is omitted rather than sent as
     * false.
     */
    public boolean isGeofenceLocLatLong = false;

    @Override
    public String baseUrl() {
        return "api.service.example";
    }

    @Override
    public String urlPath() {
        return "/location/notify";
    }

    @Override
    public JSONObject postBody(JSONObject jp) throws JSONException {

        // A null location leaves out the coordinate and time fields, but location_id and the
        // request id are still added.
        jp = Json.locationJson(jp, this.location);
        jp.put("location_id", this.locationId);
        jp.put("location_request_id", RequestID.getNextLocationRequestId());
        if (isGeofenceLocLatLong){
            jp.put("isGeofenceLocLatLong",true);
        }

        return jp;
    }

}
