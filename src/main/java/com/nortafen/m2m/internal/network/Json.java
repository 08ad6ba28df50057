/*
 * Static helpers that write location data into org.json objects under the server's field names,
 * and flatten a JSON tree into form-style key=value pairs. Times are turned from milliseconds into
 * whole seconds. Age is "now minus fix time", truncated by integer division. Each writer returns
 * the object it was given, so calls can be chained.
 */
package com.nortafen.m2m.internal.network;

import android.location.Location;
import android.text.TextUtils;

import com.nortafen.m2m.internal.data.UserLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json {

    public static JSONObject androidLocationJson(JSONObject jp, Location l) throws JSONException {
        if(l == null){
            return jp;
        }

        jp.put("lat", l.getLatitude());
        jp.put("lon", l.getLongitude());
        jp.put("location_timestamp", l.getTime()/1000);
        // Example: a fix 2500 ms old gives location_age 2, because the division truncates.
        jp.put("location_age", (System.currentTimeMillis()- l.getTime())/1000);
        jp.put("acc", l.getAccuracy());
        jp.put("altitude", l.getAltitude());
        jp.put("bearing", l.getBearing());
        jp.put("speed", l.getSpeed());

        return jp;
    }

    /**
     * Same fields as androidLocationJson, but the fix time comes from UserLocation.getDate().
     */
    public static JSONObject locationJson(JSONObject jp, UserLocation l) throws JSONException {
        if(l == null){
            return jp;
        }

        jp.put("lat", l.getLatitude());
        jp.put("lon", l.getLongitude());
        jp.put("location_timestamp", l.getDate().getTime()/1000);
        jp.put("location_age", (System.currentTimeMillis()-l.getDate().getTime())/1000);
        jp.put("acc", l.getAccuracy());
        jp.put("altitude", l.getAltitude());
        jp.put("bearing", l.getBearing());
        jp.put("speed", l.getSpeed());

        return jp;
    }

    /**
     * A null or empty list leaves jp untouched. Null entries become empty objects, because the
     * single-location overload returns a fresh object unchanged for null.
     */
    public static JSONObject locationJson(JSONObject jp, ArrayList<UserLocation> locations) throws JSONException {
        if(locations == null || locations.size() < 1) {
            return jp;
        }
        final JSONArray lsArray = new JSONArray();
        for (UserLocation l : locations) {
            lsArray.put(Json.locationJson(new JSONObject(), l));
        }
        jp.put("failedLocationLocs", lsArray);
        return jp;
    }

    /**
     * Always returns a new object, empty for null. A fix is written under both the short keys (ts,
     * age, accuracy) and the long keys used elsewhere.
     */
    public static JSONObject locationNew(Location l) throws JSONException {
        JSONObject jp = new JSONObject();

        if (l == null) {
            return jp;
        }

        jp.put("lat", l.getLatitude());
        jp.put("lon", l.getLongitude());
        jp.put("ts", l.getTime()/1000);
        jp.put("age", (System.currentTimeMillis()-l.getTime())/1000);
        jp.put("accuracy", l.getAccuracy());
        jp.put("altitude", l.getAltitude());
        jp.put("bearing", l.getBearing());
        jp.put("speed", l.getSpeed());

        jp.put("location_timestamp", l.getTime()/1000);
        jp.put("location_age", (System.currentTimeMillis()-l.getTime())/1000);

        return jp;
    }


    /**
     * Example: {"a":{"b":1},"c":[5,6]} becomes "a[b]=1&c[0]=5&c[1]=6". Pair order follows the key
     * iteration of each JSONObject, and values are appended as their toString text.
     */
    public static String jsonToForm(JSONObject jp) {
        List<String> kv = new ArrayList<String>();
        _jsonToForm(jp, "", kv);
        return TextUtils.join("&", kv);
    }

    private static List<String> _jsonToForm(JSONObject jp, String k, List<String> kv) {
        for(Iterator<String> iter = jp.keys(); iter.hasNext();) {
            String name = iter.next();
            // Any failure on a key is swallowed. Pairs already added for that key stay in the
            // list, and iteration goes on with the next key.
            try {
                _jsonValueToForm(name, jp.get(name), k, kv);
            } catch (Exception e) {
            }
            kv.toString();
        }
        return kv;
    }

    private static String _jsonToForm_nextPrefix(String curPrefix, String nextPart) {
        // Top-level keys have an empty prefix and stay bare; deeper keys are bracketed, as in
        // a[b].
        if (!TextUtils.isEmpty(curPrefix)) {
            return curPrefix + "[" + nextPart + "]";
        }
        return nextPart;
    }

    private static void _jsonValueToForm(String k, Object value, String prefix, List<String> kv) throws JSONException {
        if(value instanceof JSONObject) {
            _jsonToForm((JSONObject)value, _jsonToForm_nextPrefix(prefix, k), kv);
        } else if(value instanceof JSONArray) {
            JSONArray vArray = (JSONArray)value;
            // An empty array still yields a pair, "c[]=", so the key is not lost from the output.
            if (vArray.length() == 0) {
                kv.add(_jsonToForm_nextPrefix(prefix, k) + "[]=");
            } else {
                for(int i = 0; i < vArray.length(); i++) {
                    // Array elements are recursed with their index as the key, so nested objects
                    // inside arrays become c[0][x]=....
                    _jsonValueToForm(Integer.toString(i), vArray.get(i), _jsonToForm_nextPrefix(prefix, k), kv);
                }
            }
        } else {
            kv.add(_jsonToForm_nextPrefix(prefix, k) + "=" + value );
        }
    }
}
