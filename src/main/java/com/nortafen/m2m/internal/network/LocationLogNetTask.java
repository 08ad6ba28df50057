/*
 * Builds the POST body that uploads a batch of stored locations to the log endpoint. Each
 * UserLocation is serialized by Json.locationJson into a "locations" array, together with a fresh
 * location request id.
 */
package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationLogNetTask extends PostNetworkTask {
    /** Required. Locations to log */
    public ArrayList<UserLocation> locations;
    /**
     * Held alongside the batch through the getter and setter; postBody does not read it.
     */
    private String fromFileName;


    public LocationLogNetTask(){}

    @Override
    public String baseUrl() {
        return "api.service.example";
    }

    @Override
    public String urlPath() {
        return "/location/log";
    }

    @Override
    public JSONObject postBody(JSONObject jp) throws JSONException {
        JSONArray locArray = new JSONArray();

        // The locations field must be set before postBody runs, or the loop throws a
        // NullPointerException. Null entries become empty objects.
        for(UserLocation l : locations) {
            locArray.put(Json.locationJson(new JSONObject(), l));
        }

        jp.put("locations", locArray);
        jp.put("location_request_id", RequestID.getNextLocationRequestId());

        return jp;
    }

    public String getFromFileName() {
        return fromFileName;
    }

    public void setFromFileName(String fromFileName) {
        this.fromFileName = fromFileName;
    }
}
