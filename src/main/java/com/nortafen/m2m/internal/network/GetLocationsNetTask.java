/*
 * Sends the user location and failed-location list, then parses the returned store list. postBody
 * writes both locations with Json.locationJson and a request id. parseJson turns each "locations"
 * entry with a location_id into a StoreLocation with a radius and appends it to the public
 * locations list. Both methods read the context from State.singleton, so that must be set up
 * first.
 */
package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.util.FailedLocLogger;
import com.nortafen.m2m.internal.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Net task to get locations/stores near current location. */
public class GetLocationsNetTask extends PostNetworkTask {
  private static final String LOG_TAG =
      "inmarket." + GetLocationsNetTask.class.getSimpleName();
  /**
   * Package-private and set only by the constructor; postBody serialises it as the request
   * location.
   */
  UserLocation location;
  public List<StoreLocation> locations = new ArrayList<StoreLocation>();

  public GetLocationsNetTask(UserLocation userLoc) {
    this.location = userLoc;
  }

  @Override
  public String baseUrl() {
    return "api.vendor.example";
  }

  @Override
  public void parseJson(JSONObject json) throws JSONException {
    // add locations to list
    int defaultRadius = GeofenceConfig.load(State.singleton().getContext()).topOppRange;
    if (json.has("locations")) {
      JSONArray locs = json.getJSONArray("locations");
      int n = locs.length();
      for (int i = 0; i < n; ++i) {
        JSONObject curLoc = locs.getJSONObject(i);
        // Entries without location_id are skipped. Other missing fields default to 0, 0.0 or an
        // empty string.
        if (curLoc.has("location_id")) {
          long location_id = curLoc.optLong("location_id", 0L);
          String chain_name = curLoc.optString("chain_name", "");
          double lat = curLoc.optDouble("lat", 0.0);
          double lon = curLoc.optDouble("lon", 0.0);
          StoreLocation newLoc =
              new StoreLocation()
                  .setLocationId(location_id)
                  .setChainName(chain_name)
                  .setLatitude(lat)
                  .setLongitude(lon);
          // A given radius is passed through LocationUtil.convertFeetToMeters and the int cast
          // drops any fraction. A radius that is not a number reads as 0.
          newLoc.setRadius(
              curLoc.has("radius")
                  ? (int) LocationUtil.convertFeetToMeters(curLoc.optInt("radius", 0))
                  : defaultRadius);
          // The list is never cleared, so parsing twice appends a second copy of every store.
          locations.add(newLoc);
        }
      }
    }
  }

  @Override
  public JSONObject postBody(JSONObject parm) throws JSONException {
    // add location json object
    Json.locationJson(parm, location);
    // add failed locations
    Json.locationJson(parm, FailedLocLogger.logger(State.singleton().getContext()).getFailedLocationLocs());
    parm.put(
        "location_request_id",
        RequestID.getNextLocationRequestId());
    return parm;
  }

  @Override
  public String urlPath() {
    return "/location/loc";
  }
}
