// Stand-in for the ncrave ad server that com.teltelin.adsdk talks to (NCraveAdRepository), which can't be had
// here: a plain server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that issues tokens, serves one plain
// page per ad and counts the ads a member has watched (their callbacks) against a daily limit.
package adserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {
    /** The setting the SDK reads (NCraveAdRepository.API_URL_SETTING): the server's base URL. */
    public static final String API_URL_SETTING = "adsdk.api.url";
    /** Seconds each ad must be watched (setting, default 30). */
    public static final String AD_SECONDS_SETTING = "adserver.ad.seconds";
    /** Watched ads a member may be credited a day (setting, default 10). */
    public static final String DAILY_LIMIT_SETTING = "adserver.daily.limit";
    /** What a watched ad pays a member the publisher marks as a winner (setting, default $0.01). */
    public static final String REWARD_SETTING = "adserver.reward";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final AtomicInteger nextAdId = new AtomicInteger(1);
    /** token -> viewer (member id or device id) */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** ad id -> token it was served to, until its callback arrives */
    private final Map<Integer, String> openAds = new ConcurrentHashMap<>();
    /** viewer + day -> ads watched */
    private final Map<String, Integer> watched = new ConcurrentHashMap<>();

    private AdServer(HttpServer http) {
        this.http = http;
        http.createContext("/token", this::token);
        http.createContext("/ad", this::ad);
        http.createContext("/creative/", this::creative);
        http.createContext("/callback/", this::callback);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and points the SDK at it. */
    public static AdServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AdServer server = new AdServer(http);
        http.start();
        System.setProperty(API_URL_SETTING, server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Ads credited today to the viewer the token was issued for. */
    public int watchedToday(String token) {
        String viewer = tokens.get(token);
        return viewer == null ? 0 : watched.getOrDefault(viewer + "@" + LocalDate.now(), 0);
    }

    /** Whom the token was issued for: publisher id / member id (or device id). */
    public String viewerOf(String token) {
        return tokens.get(token);
    }

    private void token(HttpExchange ex) throws IOException {
        JsonObject body = readJson(ex);
        String publisher = str(body, "publisher_id");
        String apiKey = str(body, "api_key");
        if (publisher.isEmpty() || apiKey.isEmpty()) {
            send(ex, 401, "application/json", "{\"error\":\"publisher_id and api_key are required\"}");
            return;
        }
        String viewer = !str(body, "member_id").isEmpty() ? str(body, "member_id") : str(body, "device_uid");
        String token = UUID.randomUUID().toString();
        tokens.put(token, publisher + "/" + viewer);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        send(ex, 200, "application/json", gson.toJson(reply));
    }

    private void ad(HttpExchange ex) throws IOException {
        JsonObject body = readJson(ex);
        String token = str(body, "token");
        String viewer = tokens.get(token);
        if (viewer == null) {
            send(ex, 401, "application/json", "{\"error\":\"unknown token\"}");
            return;
        }
        int limit = Integer.getInteger(DAILY_LIMIT_SETTING, 10);
        boolean hitLimit = watched.getOrDefault(viewer + "@" + LocalDate.now(), 0) >= limit;
        JsonArray ads = new JsonArray();
        if (!hitLimit) {
            int id = nextAdId.getAndIncrement();
            openAds.put(id, token);
            JsonObject ad = new JsonObject();
            ad.addProperty("url", baseUrl() + "creative/" + id);
            ad.addProperty("callback", baseUrl() + "callback/" + id);
            ad.addProperty("time", Integer.getInteger(AD_SECONDS_SETTING, 30));
            ad.addProperty("js", "");
            ad.addProperty("user_agent", "");
            ad.addProperty("enable_third_party_cookies", false);
            ad.addProperty("reward", body.has("is_winner") && body.get("is_winner").getAsBoolean()
                    ? System.getProperty(REWARD_SETTING, "$0.01") : "");
            ads.add(ad);
        }
        JsonObject reply = new JsonObject();
        reply.add("ads", ads);
        reply.add("data", body.get("data"));
        reply.addProperty("hit_daily_limit", hitLimit);
        reply.addProperty("scoring_required", false);
        send(ex, 200, "application/json", gson.toJson(reply));
    }

    private void creative(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/creative/".length());
        send(ex, 200, "text/html", "<html><body><h1>Ad " + id.replaceAll("[^0-9]", "")
                + "</h1><p>A stand-in ad page served by the local ad server.</p></body></html>");
    }

    /** The SDK loads the ad's callback URL once the ad was watched to the end: credit it once. */
    private void callback(HttpExchange ex) throws IOException {
        int id;
        try {
            id = Integer.parseInt(ex.getRequestURI().getPath().substring("/callback/".length()));
        } catch (NumberFormatException e) {
            send(ex, 404, "text/plain", "unknown ad");
            return;
        }
        String token = openAds.remove(id);
        if (token == null) {
            send(ex, 404, "text/plain", "unknown ad");
            return;
        }
        watched.merge(tokens.get(token) + "@" + LocalDate.now(), 1, Integer::sum);
        send(ex, 200, "text/html", "<html><body><p>Ad " + id + " watched.</p></body></html>");
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(in);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
