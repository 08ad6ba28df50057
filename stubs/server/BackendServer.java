// Stand-in for the app's backend server, which can't be had here: a small working replacement on 127.0.0.1
// (JDK com.sun.net.httpserver + Gson). Commands are mapped to feature handlers in one place (Commands).
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The one setting that points the app at a backend: its base URL. */
    public static final String API_URL_SETTING = "inboxdollars.api.url";
    /** Optional setting: true prints one line per request (method, path, cmd, reply size) to stderr. */
    public static final String LOG_SETTING = "inboxdollars.server.log";

    private final HttpServer http;
    private Commands commands;
    /** The server's state (members, sessions, catalogue). */
    Store store;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and points the app at it. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        server.store = new Store(Store.loadData(), server.baseUrl());
        server.commands = new Commands(server.store);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.setProperty(API_URL_SETTING, server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** POST /?cmd=apm-N -> the command's handler; other paths -> the older path table, else a web page. */
    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            String cmd = req.query.get("cmd");
            Commands.Command command = null;
            if (cmd != null && "/".equals(req.path)) command = commands.apm.get(cmd);
            if (command == null && cmd == null) command = commands.forPath(req.path);
            Object reply;
            try {
                if (command != null) {
                    reply = command.run(req);
                } else if ("GET".equals(req.method) || cmd != null && !cmd.startsWith("apm-")) {
                    reply = commands.pages.page(req);
                } else {
                    reply = Json.obj("status", 404, "success", false, "message", "Unknown command " + (cmd != null ? cmd : req.path),
                            "error_message", "Unknown command " + (cmd != null ? cmd : req.path));
                }
            } catch (Store.NotLoggedIn e) {
                reply = notLoggedIn();
            }
            if (req.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", Request.COOKIE_NAME + "=" + req.setCookie + "; Path=/; HttpOnly"
                        + (req.setCookie.isEmpty() ? "; Max-Age=0" : ""));
            }
            byte[] body = reply instanceof WebPages.Content ? ((WebPages.Content) reply).body
                    : Json.GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            if (Boolean.getBoolean(LOG_SETTING)) {
                System.err.println("backend: " + req.method + " " + req.path + (cmd != null ? " " + cmd : "") + " -> " + body.length + " bytes");
            }
            if (reply instanceof WebPages.Content) {
                WebPages.Content c = (WebPages.Content) reply;
                send(ex, c.status, c.type, body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    Json.GSON.toJson(Json.obj("status", 500, "success", false, "message", String.valueOf(e)))
                            .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** What the server says to a call that needs a session and has none; LogoutInterceptor looks for this message. */
    static JsonElement notLoggedIn() {
        return Json.obj("status", 401, "success", false, "message", "Not Logged In", "error_message", "Invalid session",
                "logged_in", false);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
