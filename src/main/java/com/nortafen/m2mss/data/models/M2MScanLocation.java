/*
 * Converts scan location records from service JSON into M2MScanLocation objects and back.
 * fromScanAvailableObject unwraps the "data"."locations" array and hands each entry to fromJSON.
 * fromJSON requires "id" and treats every other key as optional, reading "lat" and "lon" as
 * doubles that default to 0. toJSON writes non-null fields under the same keys and leaves out
 * coordinates equal to 0.
 */
package com.nortafen.m2mss.data.models;

import com.nortafen.m2m.internal.log.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class M2MScanLocation
{
    private String idNum;
    // After parsing, 0 stands for a missing "lat"; toJSON omits the key when the value is 0.
    private Double lat;             // Latitude
    private Double lng;             // Longitude
    private String address;
    private String name;
    private String phone;
    private String sicCode;
    private String zip;
    private String logo;  // ImageUrl
    private String url;

	private final static String TAG =
		"inmarket." + M2MScanLocation.class.getSimpleName();

    public M2MScanLocation(String id)
    {
        idNum = id;
    }

    public static M2MScanLocation fromJSON(JSONObject jsonObj)
    {
        M2MScanLocation m2mScanLocation = null;

        // Without "id" no object is built and null is returned, so the caller's list then holds a
        // null element.
        if (jsonObj.has("id")) {
            try {
                m2mScanLocation = new M2MScanLocation(jsonObj.getString("id"));

                m2mScanLocation.lat = jsonObj.optDouble("lat", 0D);
                // The JSON key is "lon" both when reading and when writing, although the field is
                // named lng.
                m2mScanLocation.lng = jsonObj.optDouble("lon", 0D);
                m2mScanLocation.address = jsonObj.optString("address", null);
                m2mScanLocation.name = jsonObj.optString("name", null);
                m2mScanLocation.logo = jsonObj.optString("logo", null);
                m2mScanLocation.phone = jsonObj.optString("phone", null);
                m2mScanLocation.sicCode = jsonObj.optString("sic_code", null);
                m2mScanLocation.zip = jsonObj.optString("zip", null);
                m2mScanLocation.url = jsonObj.optString("url", null);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Log.PUB_INFO.d("inmarket.M2M", "No key for LocationId");
        }

        return m2mScanLocation;
    }

    public static ArrayList fromScanAvailableObject(JSONObject scanLocationsJsonObj)
    {
        JSONObject dataJsonObject;
        JSONArray locationsJsonArray;
        ArrayList<M2MScanLocation> scanLocationsArray = null;

        // Only an absent "data" key gives a null result. If "data" is present but not an object,
        // dataJsonObject becomes null, the check below fails and an empty list is returned.
        if (scanLocationsJsonObj.has("data")) {

            scanLocationsArray = new ArrayList<>();

            dataJsonObject = scanLocationsJsonObj.optJSONObject("data");
            // String concatenation prints a null object as "null", so this line does not throw
            // before the null check below.
            Log.d(TAG, "dataJsonObject =" + dataJsonObject);

            if (dataJsonObject != null && dataJsonObject.has("locations")) {
                locationsJsonArray = dataJsonObject.optJSONArray("locations");
                // A "locations" key holding a non-array value also ends with an empty list.
                if (locationsJsonArray != null) {
                    for (int i = 0; i < locationsJsonArray.length(); i++) {

                        M2MScanLocation scanLocation = M2MScanLocation.fromJSON(locationsJsonArray.optJSONObject(i));
                        scanLocationsArray.add(scanLocation);
                    }
                } else {
                    Log.e(TAG, "expecting a JSON Array for Locations");
                }
            } else {
                Log.e(TAG, "Expecting Locations Block");
            }
        } else {
            Log.e(TAG, "expecting a JSON Object for data");
        }

        return scanLocationsArray;
    }

    /**
     * Creates a JSON representation.
     * @return A JSONObject, as a NewObject, with key/values for each field except the url.
     */
    public JSONObject toJSON()
    {
        JSONObject scanLocation = new JSONObject();

        try {
            if (this.idNum != null)
                scanLocation.put("id", this.idNum);
            // Zero is treated as unset. {"id":"7"} parses to lat 0 and lng 0, and toJSON then
            // yields only {"id":"7"}; a real coordinate of exactly 0 is dropped the same way.
            if (this.lat != null && this.lat != 0D)
                scanLocation.put("lat", this.lat);
            if (this.lng != null && this.lng != 0D)
                scanLocation.put("lon", this.lng);
            if (this.address != null)
                scanLocation.put("address", this.address);
            if (this.name != null)
                scanLocation.put("name", this.name);
            if (this.logo != null)
                scanLocation.put("logo", this.logo);
            if (this.phone != null)
                scanLocation.put("phone", this.phone);
            if (this.sicCode != null)
                scanLocation.put("sic_code", this.sicCode);
            if (this.zip != null)
                scanLocation.put("zip", this.zip);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return scanLocation;
    }

    // Static accessor for the log tag used by this class.
    public static String getTAG() {
        return TAG;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNum() {
        return idNum;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSicCode() {
        return sicCode;
    }

    public String getUrl() {
        return url;
    }

    public String getZip() {
        return zip;
    }

}
