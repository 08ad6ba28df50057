// Catalogue of the beacon/location SDK's ad server stand-in (see M2MServer): the applications it
// knows, the config it hands out at publisher init, the stores it geofences, the ScanSense
// locations and products, and the interstitial ads it can decide on.
package m2mserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class M2MCatalog {
    private M2MCatalog() {
    }

    static final String DATA = "{"
            + "\"applications\":[{\"uuid\":\"6f1c2a3e-4b5d-4e6f-8a7b-9c0d1e2f3a4b\",\"name\":\"InboxDollars\"}],"
            + "\"config\":{\"beacon_optin\":1,\"foreground\":1,\"background\":1,\"session_time\":15,"
            + "\"decision_interval\":5,\"ibeacon_cooldown\":120,\"feral_beacon_cooldown\":120,\"monitor_session_time\":10,"
            + "\"monitor_sleep_interval\":60,\"monitor_max_sleep_interval\":180,\"monitor_decay_percentage\":20,"
            + "\"monitor_expire_seconds\":30,\"init_interval\":600,\"demo_mode\":0,\"webview_debugging\":0,"
            + "\"local_push_optin\":1,\"geofence_optin\":1,\"geofence_loc_refresh_retries\":3,"
            + "\"beacon_location_refresh_timeout\":10,\"wait_for_ready\":0,\"enable_moat\":0,\"scan_sync_enabled\":1,"
            + "\"scheduled_scan_jobs_enabled\":0,\"android_l_scanning_disabled\":1,\"location_log_interval\":1200,"
            + "\"device_log_types\":\"\",\"analytics\":\"none\",\"geofence_normal_sleep\":300,\"geofence_topopps_dist\":300,"
            + "\"geofence_desired_accuracy\":100,\"geofence_desired_accuracy_timeout\":10,\"dwell_time\":0,"
            + "\"boundary_region_radius\":500,\"location_exits_enabled\":1,\"alarms_over_location_update\":1},"
            + "\"proximity_uuids\":[\"B9407F30-F5F8-466E-AFF9-25556B57FE6D\"],"
            + "\"stores\":["
            + "{\"location_id\":1001,\"chain_name\":\"Grocery Town\",\"lat\":37.7793,\"lon\":-122.4193,\"radius\":300},"
            + "{\"location_id\":1002,\"chain_name\":\"Corner Pharmacy\",\"lat\":37.7850,\"lon\":-122.4090,\"radius\":300},"
            + "{\"location_id\":1003,\"chain_name\":\"Market Hall\",\"lat\":40.7411,\"lon\":-73.9897,\"radius\":300}],"
            + "\"scan_config\":{\"scan_radius\":500,\"loc_refresh_distance\":1000},"
            + "\"scan_locations\":["
            + "{\"id\":\"2001\",\"name\":\"Grocery Town\",\"address\":\"1 Market St\",\"zip\":\"94103\",\"lat\":37.7793,\"lon\":-122.4193,"
            + "\"products\":[\"p-cereal\",\"p-juice\"]},"
            + "{\"id\":\"2002\",\"name\":\"Market Hall\",\"address\":\"5 Broadway\",\"zip\":\"10010\",\"lat\":40.7411,\"lon\":-73.9897,"
            + "\"products\":[\"p-juice\"]}],"
            + "\"products\":["
            + "{\"product_id\":\"p-cereal\",\"name\":\"Oat Crunch Cereal\",\"description\":\"Scan the box in store\",\"value\":\"0.25\","
            + "\"upc\":[\"^0?12345678905$\"]},"
            + "{\"product_id\":\"p-juice\",\"name\":\"Orange Juice 1L\",\"description\":\"Scan the bottle in store\",\"value\":\"0.10\","
            + "\"upc\":[\"^0?98765432105$\"]}],"
            + "\"ads\":[{\"impression_id_prefix\":\"ad-1\",\"location_ids\":[1001,1002],\"title\":\"Save on cereal\","
            + "\"html\":\"<html><body><h1>Save on cereal</h1><p>An offer near you.</p></body></html>\"}]"
            + "}";

    static JSONObject data() {
        try {
            return new JSONObject(DATA);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray array(String key) {
        return data().optJSONArray(key);
    }
}
