/*
 * Builds the POST body that reports iBeacon sightings to the notify endpoint. postBody adds the
 * device location fields and a fresh location request id, then an "ibeacon" object nested as uuid
 * → major → minor → mac → reading. A single beacon in the beacon field takes precedence over the
 * ibeacons list. With neither set, the body carries no "ibeacon" key. The isWild flag only changes
 * the path returned by urlPath.
 */
package com.nortafen.m2m.internal.network;

import android.location.Location;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IBeaconNotifyNetTask extends PostNetworkTask {
    /**
     * Optional; when null, androidLocationJson leaves the body without any location fields.
     */
    public Location location = null;
    public List<IBeacon> ibeacons = null;
    /**
     * When non-null, only this beacon is sent and ibeacons is ignored, even if the list is also
     * set.
     */
    public IBeacon beacon = null;
    /**
     * Switches urlPath to the wild endpoint; IBeaconNotifyWildNetTask sets it in its constructor.
     */
    public boolean isWild = false;


    @Override
    public String baseUrl() {
        return "api.service.example";
    }

    @Override
    public String urlPath() {
        return isWild ? "/i-beacon/notify-wild" : "/i-beacon/notify";
    }

    @Override
    public JSONObject postBody(JSONObject jp) throws JSONException {

        jp = Json.androidLocationJson(jp, this.location);
        // Each call to postBody draws a new request id, so building the body twice sends two
        // different ids.
        jp.put("location_request_id", RequestID.getNextLocationRequestId());
        // Added to the current time in whole seconds, so it is treated as a seconds offset; it is
        // only used for beacons whose timestamp is -1.
        final long ts_offset = M2MSvcConfig.instance().getServer_time_offset();

        if (this.beacon != null) {
            /** form a JSON request object
             *
             * The API expects the notify call to have the JSON format
             *   ibeacon : <uuid : <major : <minor : <macAddress : { timestamp: "14235483333", signal:-60, tx: -45, mac: ..., count: "1" } >>>>
             */
            JSONObject beaconData = new JSONObject();
            /** "observed" timestamp; when unset (-1) the server-adjusted current time is used */
            String obsTimeValue = Long.toString(this.beacon.getTimestamp() != -1 ? this.beacon.getTimestamp() : (ts_offset + System.currentTimeMillis()/1000 ));

            // Example: timestamp -1, offset 3, clock at 1000000 ms gives 1000000/1000 + 3 =
            // "1003".
            beaconData.put("timestamp", obsTimeValue);
            beaconData.put("signal", this.beacon.getRssi());
            beaconData.put("tx", this.beacon.getTxPower());
            beaconData.put("mac", this.beacon.getMacAddress());
            beaconData.put("count", Long.toString(this.beacon.getCount()));

            // The tree is built from the innermost level outward. Each level's key is the beacon's
            // mac, minor, major and then uuid, with major and minor written as decimal strings.
            JSONObject beaconMacParent = new JSONObject();
            beaconMacParent.put(this.beacon.getMacAddress(), beaconData);

            JSONObject beaconMinorParent = new JSONObject();
            beaconMinorParent.put(Integer.toString(this.beacon.getMinor()), beaconMacParent);

            JSONObject beaconMajorParent = new JSONObject();
            beaconMajorParent.put(Integer.toString(this.beacon.getMajor()), beaconMinorParent);

            JSONObject beaconUUIDParent = new JSONObject();
            beaconUUIDParent.put(this.beacon.getProximityUuid(), beaconMajorParent);

            jp.put("ibeacon", beaconUUIDParent);
        }
        else if(this.ibeacons != null){ // bulk mode
            JSONObject bodyJson = new JSONObject();
            HashMap<String, List<IBeacon>> categorizedBeacons = new HashMap<>();

            // merge all beacons into one uuid -> major -> minor -> mac tree
            for(IBeacon beacon : this.ibeacons){
                // Existing uuid nodes are reused, so beacons that share a uuid, major and minor
                // merge into one branch. Only majorObj is attached at once; the lower levels are
                // attached after they are filled.
                JSONObject majorObj = bodyJson.optJSONObject(beacon.getProximityUuid());
                if(majorObj == null){
                    majorObj = new JSONObject();
                    bodyJson.put(beacon.getProximityUuid(), majorObj);
                }
                JSONObject minorObject = majorObj.optJSONObject(Integer.toString(beacon.getMajor()));
                if(minorObject == null){
                    minorObject = new JSONObject();
                }
                JSONObject macObject = minorObject.optJSONObject(Integer.toString(beacon.getMinor()));
                if(macObject == null){
                    macObject = new JSONObject();
                }
                JSONObject dataObject = macObject.optJSONObject(beacon.getMacAddress());
                if(dataObject == null){
                    dataObject = new JSONObject();
                }

                // Uses the same -1 fallback as the single-beacon branch, but each beacon in the
                // loop reads the clock separately.
                long observedTime = (beacon.getTimestamp() != -1 ? beacon.getTimestamp() : (System.currentTimeMillis()/1000 + ts_offset));

                // Unlike the single-beacon branch, signal is written here as a string rather than
                // a number.
                dataObject.put("signal", Integer.toString(beacon.getRssi()));
                dataObject.put("timestamp", Long.toString(observedTime));
                dataObject.put("tx", beacon.getTxPower());
                dataObject.put("mac", beacon.getMacAddress());
                dataObject.put("count", Long.toString(beacon.getCount()));


                // Re-putting each level attaches new minor and mac nodes and is harmless for
                // existing ones. Two beacons with the same uuid, major, minor and mac share one
                // data object, so the later one's values win.
                macObject.put(beacon.getMacAddress(), dataObject);
                minorObject.put(Integer.toString(beacon.getMinor()), macObject);
                majorObj.put(Integer.toString(beacon.getMajor()), minorObject);

            }

            jp.put("ibeacon", bodyJson);


        }
        return jp;
    }
}
