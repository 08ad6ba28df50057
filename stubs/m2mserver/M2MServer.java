// Stand-in for the ad servers of the embedded beacon/location SDK (com.nortafen.m2m) and its
// ScanSense add-on (com.nortafen.m2mss), which can't be had here: a small working replacement on
// 127.0.0.1 (JDK com.sun.net.httpserver + org.json). It answers what the SDK's code parses:
// {"status":{"result":..},"data":{..,"actions":[..]}} or an "error" block. It knows the
// applications in M2MCatalog, issues an install id and its signature at publisher init and
// checks them on every other request (code -2002 makes the SDK init again), hands out the
// config, the stores around a location and the ScanSense locations and products, and checks each
// product scan (UPC, distance to the store, once a day). Nothing here calls another host.
package m2mserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class M2MServer {
    /** The setting that points the SDK (both parts) at a server: its base URL. */
    public static final String API_URL_SETTING = "m2m.api.url";

    /** One install of the SDK, as publisher init registered it. */
    public static final class Instance {
        public final String id;
        public final String applicationUuid;
        public final String serverUuid = UUID.randomUUID().toString();
        public volatile String deviceUuid;
        public volatile String publisherUserId;
        public volatile String pushToken;
        public volatile boolean stopped;
        /** What the install reported, in order: "path location_id/product_id ...". */
        public final List<String> events = new CopyOnWriteArrayList<>();
        /** product_id + "@" + day of the valid scans. */
        final Set<String> scannedToday = Collections.newSetFromMap(new ConcurrentHashMap<>());
        /** The interstitial actions issued to this install, by impression id. */
        final Map<String, JSONObject> impressions = new ConcurrentHashMap<>();

        Instance(String id, String applicationUuid) {
            this.id = id;
            this.applicationUuid = applicationUuid;
        }
    }

    /** A request the SDK got wrong: answered with an error block. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final JSONObject catalog = M2MCatalog.data();
    private final byte[] signingKey = new byte[32];
    private final Map<String, Instance> instances = new ConcurrentHashMap<>();

    private M2MServer(HttpServer http) {
        this.http = http;
        new SecureRandom().nextBytes(signingKey);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and points the SDK at it. */
    public static M2MServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        M2MServer server = new M2MServer(http);
        http.createContext("/", server::handle);
        http.start();
        System.setProperty(API_URL_SETTING, server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public Map<String, Instance> instances() {
        return instances;
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/m2m/interstitial")) {
                send(ex, 200, "text/html; charset=utf-8", interstitialPage());
                return;
            }
            JSONObject body = readBody(ex);
            String device = ex.getRequestHeaders().getFirst("M2M_UUID");
            JSONObject data = route(path, body, device);
            if (data == null) {
                send(ex, 404, "application/json", error(-404, "Unknown path " + path).toString());
                return;
            }
            JSONObject reply = new JSONObject();
            reply.put("status", new JSONObject().put("result", 1).put("result_message", "OK"));
            reply.put("data", data);
            send(ex, 200, "application/json", reply.toString());
        } catch (ApiError e) {
            send(ex, 200, "application/json", error(e.code, e.getMessage()).toString());
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject()
                    .put("status", new JSONObject().put("result", -1).put("result_message", message))
                    .put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject readBody(HttpExchange ex) throws IOException, JSONException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(bos);
        }
        String text = bos.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JSONObject();
        if (text.startsWith("{")) return new JSONObject(text);
        JSONObject form = new JSONObject();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---------------------------------------------------------------- routing

    private JSONObject route(String path, JSONObject body, String device) throws Exception {
        if (path.equals("/publisher/init")) return publisherInit(body, device);
        Instance inst = authenticate(body);
        if (device != null) inst.deviceUuid = device;
        switch (path) {
            case "/device/init":
                inst.pushToken = body.optString("push_token", inst.pushToken);
                return new JSONObject();
            case "/location/loc":
                return storesAround(body);
            case "/location/check-in-available":
                return checkInAvailable(body);
            case "/location/notify":
                return locationNotify(inst, body);
            case "/advertiser/checkin":
                return decisionFor(inst, "checkin", body.optString("place_id"));
            case "/flexible-moment/ad":
                return decisionFor(inst, "flexible-moment", body.optString("placement_id"));
            case "/advertiser/decision": {
                // a decision for an impression this server issued (a push names it) returns its ad
                String impressionId = body.optString("impression_id");
                inst.events.add("decision " + impressionId);
                JSONObject issued = inst.impressions.get(impressionId);
                return new JSONObject().put("actions", issued != null ? new JSONArray().put(issued) : new JSONArray());
            }
            case "/advertiser/client-ready":
                inst.events.add("client-ready " + body.optString("m2m_impr_id"));
                return new JSONObject();
            case "/location/notify-exit":
            case "/location/log":
            case "/i-beacon/notify":
            case "/i-beacon/notify-wild":
            case "/i-beacon/notify-exit":
            case "/device-log/entry":
            case "/device-log/event":
                inst.events.add(path.substring(1) + " " + body.optString("location_id", body.optString("event_name", "")));
                return new JSONObject().put("actions", new JSONArray());
            case "/location":
                return scanLocations(body);
            case "/product":
                return locationProducts(body);
            default:
                if (path.startsWith("/product/") && path.endsWith("/scan")) {
                    return productScan(inst, path.substring("/product/".length(), path.length() - "/scan".length()), body);
                }
                return null;
        }
    }

    // ---------------------------------------------------------------- install id and signature

    private String sign(String instanceId) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(instanceId.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private Instance authenticate(JSONObject body) throws Exception {
        String id = body.optString("inst_id", null);
        String signature = body.optString("inst_sign", null);
        Instance inst = id != null ? instances.get(id) : null;
        if (inst == null || signature == null || !sign(id).equals(signature)) {
            throw new ApiError(-2002, "Unknown or unsigned instance; init again");
        }
        return inst;
    }

    private JSONObject publisherInit(JSONObject body, String device) throws Exception {
        String appUuid = body.optString("app_uuid", "");
        boolean known = false;
        JSONArray apps = catalog.getJSONArray("applications");
        for (int i = 0; i < apps.length(); i++) {
            known |= apps.getJSONObject(i).getString("uuid").equalsIgnoreCase(appUuid);
        }
        if (!known) throw new ApiError(-3001, "Invalid App UUID");
        Instance inst = null;
        try {
            inst = authenticate(body);
        } catch (ApiError notYetKnown) {
            // a new install
        }
        if (inst == null || !inst.applicationUuid.equalsIgnoreCase(appUuid)) {
            inst = new Instance(UUID.randomUUID().toString(), appUuid);
            instances.put(inst.id, inst);
        }
        inst.deviceUuid = device != null ? device : body.optString("uuid", null);
        inst.publisherUserId = body.optString("pub_uid", null);
        inst.stopped = "1".equals(body.optString("stopped"));
        inst.events.add("publisher/init " + (inst.stopped ? "stopped" : "started"));
        JSONObject data = new JSONObject();
        data.put("server_uuid", inst.serverUuid);
        data.put("config", catalog.getJSONObject("config"));
        data.put("instance", new JSONObject().put("id", inst.id).put("signature", sign(inst.id)));
        data.put("proximity_uuids", catalog.getJSONArray("proximity_uuids"));
        data.put("actions", new JSONArray().put(new JSONObject().put("type", "config")
                .put("interstitial_url", baseUrl() + "/m2m/interstitial")));
        return data;
    }

    // ---------------------------------------------------------------- stores, decisions

    /** Distance in meters (haversine). */
    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The entries of key within maxMeters of the request's lat/lon, nearest first (all, if it has none). */
    private List<JSONObject> near(String key, JSONObject body, double maxMeters) throws JSONException {
        JSONArray all = catalog.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        boolean located = body.has("lat") && body.has("lon");
        double lat = body.optDouble("lat", 0), lon = body.optDouble("lon", 0);
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (!located || meters(lat, lon, e.getDouble("lat"), e.getDouble("lon")) <= maxMeters) out.add(e);
        }
        if (located) {
            out.sort((a, b) -> Double.compare(meters(lat, lon, a.optDouble("lat"), a.optDouble("lon")),
                    meters(lat, lon, b.optDouble("lat"), b.optDouble("lon"))));
        }
        return out;
    }

    private JSONObject storesAround(JSONObject body) throws JSONException {
        return new JSONObject().put("locations", new JSONArray(near("stores", body, 50000)));
    }

    private JSONObject checkInAvailable(JSONObject body) throws JSONException {
        JSONArray opps = new JSONArray();
        for (JSONObject store : near("stores", body, 50000)) {
            if (adFor(store.getLong("location_id")) != null) opps.put(store);
        }
        return new JSONObject().put("locations", opps);
    }

    private JSONObject store(long locationId) throws JSONException {
        JSONArray stores = catalog.getJSONArray("stores");
        for (int i = 0; i < stores.length(); i++) {
            if (stores.getJSONObject(i).getLong("location_id") == locationId) return stores.getJSONObject(i);
        }
        return null;
    }

    private JSONObject adFor(long locationId) throws JSONException {
        JSONArray ads = catalog.getJSONArray("ads");
        for (int i = 0; i < ads.length(); i++) {
            JSONArray ids = ads.getJSONObject(i).getJSONArray("location_ids");
            for (int j = 0; j < ids.length(); j++) {
                if (ids.getLong(j) == locationId) return ads.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject queueInterstitial(Instance inst, JSONObject ad) throws JSONException {
        String impressionId = ad.getString("impression_id_prefix") + "-" + UUID.randomUUID();
        inst.events.add("impression " + impressionId);
        JSONObject action = new JSONObject().put("type", "queue_interstitial").put("impression_id", impressionId)
                .put("expiration", 3600).put("timestamp", System.currentTimeMillis() / 1000)
                .put("ads", new JSONArray().put(new JSONObject().put("impression_id", impressionId)
                        .put("title", ad.getString("title")).put("html", ad.getString("html"))));
        inst.impressions.put(impressionId, action);
        return action;
    }

    /**
     * The push the ad server sends an install about the ad at a store (FCM data "message"): it names the
     * interstitial impression it issues to that install, which the SDK then asks for with a decision.
     */
    public String pushFor(Instance inst, long locationId) throws JSONException {
        JSONObject action = queueInterstitial(inst, adFor(locationId));
        return new JSONObject().put("impression_id", action.getString("impression_id")).toString();
    }

    private JSONObject locationNotify(Instance inst, JSONObject body) throws JSONException {
        long locationId = body.optLong("location_id", -1);
        inst.events.add("location/notify " + locationId);
        JSONArray actions = new JSONArray();
        JSONObject store = store(locationId);
        if (store != null) {
            actions.put(new JSONObject().put("type", "detection-notify").put("info",
                    new JSONObject().put("location_id", locationId).put("chain_name", store.getString("chain_name"))));
            JSONObject ad = adFor(locationId);
            if (ad != null) actions.put(queueInterstitial(inst, ad));
        }
        return new JSONObject().put("actions", actions);
    }

    private JSONObject decisionFor(Instance inst, String kind, String placeId) throws JSONException {
        inst.events.add(kind + " " + placeId);
        JSONArray actions = new JSONArray();
        try {
            JSONObject ad = adFor(Long.parseLong(placeId));
            if (ad != null) actions.put(queueInterstitial(inst, ad));
        } catch (NumberFormatException notAStore) {
            // no ad for it
        }
        return new JSONObject().put("actions", actions);
    }

    // ---------------------------------------------------------------- ScanSense

    private JSONObject scanLocation(String id) throws JSONException {
        JSONArray locs = catalog.getJSONArray("scan_locations");
        for (int i = 0; i < locs.length(); i++) {
            if (locs.getJSONObject(i).getString("id").equals(id)) return locs.getJSONObject(i);
        }
        return null;
    }

    private JSONObject product(String id) throws JSONException {
        JSONArray products = catalog.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("product_id").equals(id)) return products.getJSONObject(i);
        }
        return null;
    }

    private JSONObject scanLocations(JSONObject body) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject loc : near("scan_locations", body, 80000)) {
            JSONObject copy = new JSONObject(loc.toString());
            copy.remove("products");
            out.put(copy);
        }
        return new JSONObject().put("locations", out).put("config", catalog.getJSONObject("scan_config"));
    }

    private JSONObject locationProducts(JSONObject body) throws Exception {
        JSONObject loc = scanLocation(body.optString("location_id"));
        if (loc == null) throw new ApiError(-6004, "Unknown scan location");
        JSONArray out = new JSONArray();
        JSONArray ids = loc.getJSONArray("products");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = product(ids.getString(i));
            if (p != null) out.put(p);
        }
        return new JSONObject().put("products", out).put("config", catalog.getJSONObject("scan_config"));
    }

    private JSONObject productScan(Instance inst, String productId, JSONObject body) throws Exception {
        JSONObject loc = scanLocation(body.optString("location_id"));
        JSONObject product = product(productId);
        if (loc == null || product == null) throw new ApiError(-6004, "Unknown scan location or product");
        int indicator = body.optInt("purchase_indicator", 0);
        String upc = body.optString("upc", "");
        if (indicator != 1) {
            // the SDK already told the user; the server keeps the failed attempt
            inst.events.add("scan-failed " + productId + " " + indicator + " " + upc);
            return new JSONObject().put("actions", new JSONArray());
        }
        boolean matches = false;
        JSONArray patterns = product.getJSONArray("upc");
        for (int i = 0; i < patterns.length() && !matches; i++) {
            matches = Pattern.compile(patterns.getString(i)).matcher(upc).lookingAt();
        }
        if (!matches) throw new ApiError(-6001, "Invalid upc , Wrong Product");
        double maxMeters = catalog.getJSONObject("scan_config").getDouble("scan_radius") * 0.3048;
        if (!body.has("lat") || meters(body.getDouble("lat"), body.getDouble("lon"), loc.getDouble("lat"), loc.getDouble("lon")) > maxMeters) {
            throw new ApiError(-6002, "You are too far away from the store");
        }
        if (!inst.scannedToday.add(productId + "@" + LocalDate.now())) {
            throw new ApiError(-6003, "This product was already scanned today");
        }
        inst.events.add("scan " + productId + " " + upc);
        return new JSONObject().put("scan", new JSONObject().put("product_id", productId)
                .put("location_id", loc.getString("id")).put("value", product.optString("value")))
                .put("actions", new JSONArray());
    }

    private String interstitialPage() {
        return "<html><head><title>Interstitial (stand-in ad server)</title></head><body>"
                + "<h1>Interstitial</h1><p>This page stands in for the ad server's interstitial.</p>"
                + "<p><a href=\"m2m://interstitial/didFinishHide\">Close</a></p></body></html>";
    }
}
