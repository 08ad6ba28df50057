// Stand-in for the app's backend server, which can't be had here: a small working replacement on 127.0.0.1
// (JDK com.sun.net.httpserver + Gson). Commands are mapped to feature handlers in one place.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class BackendServer {
    /** The one setting that points the app at a backend: its base URL. */
    public static final String API_URL_SETTING = "inboxdollars.api.url";

    private final HttpServer http;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and points the app at it. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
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
}
