// Stand-in for the app's backend server (see BackendServer): the server's state - members, sessions and the
// catalogue read from data.json beside this file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    /** Optional setting: path of another data file. */
    static final String DATA_SETTING = "inboxdollars.server.data";
    static final long SESSION_MILLIS = 30L * 24 * 60 * 60 * 1000;

    final JsonObject data;
    final String baseUrl;
    private final Map<String, Member> membersByEmail = new LinkedHashMap<>();
    private final Map<String, Member> membersById = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Votes per poll: poll id -> answer id -> count. */
    final Map<String, Map<String, Integer>> pollVotes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Tracking and permission events sent without a session (at install, before log-in). */
    final List<String> deviceEvents = java.util.Collections.synchronizedList(new ArrayList<>());

    Store(JsonObject data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        for (JsonElement p : list("polls")) {
            JsonObject poll = p.getAsJsonObject();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement a : poll.getAsJsonArray("answers")) {
                JsonObject answer = a.getAsJsonObject();
                counts.put(Json.str(answer, "answerID", ""), Json.integer(answer, "votes", 0));
            }
            pollVotes.put(Json.str(poll, "pollID", ""), counts);
        }
        for (JsonElement e : list("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = addMember(Json.str(o, "email", ""), Json.str(o, "password", ""));
            m.status = Json.str(o, "status", m.status);
            m.country = Json.str(o, "country", m.country);
            m.countryCode = Json.str(o, "countryCode", m.countryCode);
        }
    }

    /** Reads data.json: the setting's path, else stubs/server/data.json from the working directory, else the class path. */
    static JsonObject loadData() throws IOException {
        String setting = System.getProperty(DATA_SETTING);
        Path file = setting != null ? Paths.get(setting) : Paths.get("stubs", "server", "data.json");
        if (Files.isRegularFile(file)) {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("data.json not found (" + file.toAbsolutePath() + ")");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // --- catalogue ---

    JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject section(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray list(JsonObject section, String key) {
        JsonElement e = section.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The item of a catalogue list whose idKey equals id, or null. */
    JsonObject find(JsonArray items, String idKey, String id) {
        if (id == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(Json.str(o, idKey, null))) return o;
        }
        return null;
    }

    int bonus(String name) {
        return Json.integer(section("bonuses"), name, 0);
    }

    /** A path of this server as an absolute URL: "ucontent/x.png" -> http://127.0.0.1:P/ucontent/x.png. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path;
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    // --- members and sessions ---

    synchronized Member memberByEmail(String email) {
        return email == null ? null : membersByEmail.get(email.trim().toLowerCase(Locale.US));
    }

    synchronized Member memberById(String id) {
        return membersById.get(id);
    }

    synchronized Member addMember(String email, String password) {
        JsonObject signup = section("signup");
        Member m = new Member(newId(8), email.trim(), password,
                Json.str(signup, "country", "United States"), Json.str(signup, "countryCode", "US"),
                LocalDate.now().toString());
        m.zip = Json.str(signup, "zip", "");
        membersByEmail.put(m.email.toLowerCase(Locale.US), m);
        membersById.put(m.id, m);
        return m;
    }

    synchronized List<Member> members() {
        return new ArrayList<>(membersById.values());
    }

    Session openSession(Member m) {
        Session s = new Session(newId(16), m, System.currentTimeMillis() + SESSION_MILLIS);
        sessions.put(s.token, s);
        m.renew = newId(16);
        return s;
    }

    void closeSession(String token) {
        if (token != null) sessions.remove(token);
    }

    /** The live session a token names, or null (unknown or expired). */
    Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** The member of the request's session; throws NotLoggedIn when there is none. */
    Member member(Request req) {
        Session s = session(req.sessionToken());
        if (s == null) throw new NotLoggedIn();
        return s.member;
    }

    String newId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** A numeric code of the given length (phone and email verification). */
    String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static final class Session {
        final String token;
        final Member member;
        final long expires;

        Session(String token, Member member, long expires) {
            this.token = token;
            this.member = member;
            this.expires = expires;
        }
    }

    /** Thrown by a command that needs a session when the request has none; answered with the "Not Logged In" reply. */
    static final class NotLoggedIn extends RuntimeException {
        NotLoggedIn() {
            super("Not Logged In", null, false, false);
        }
    }
}
