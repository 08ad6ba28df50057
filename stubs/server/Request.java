// Stand-in for the app's backend server (see BackendServer): one parsed request - query, form or multipart
// fields, uploaded files, headers and the session cookie.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    static final String COOKIE_NAME = "session";

    final String method;
    final String path;
    final Map<String, String> query;
    /** Form fields (url-encoded body or the text parts of a multipart body). */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** Parts of a multipart body that carry a file name: part name -> bytes. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final String cookieSession;
    final String channel;
    /** A session token the reply hands out as the session cookie (set by login and sign-up; "" clears it at logout). */
    String setCookie;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        query = parseForm(ex.getRequestURI().getRawQuery());
        channel = ex.getRequestHeaders().getFirst("Channel");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, boundary(type));
        } else if (body.length > 0) {
            fields.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String found = null;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE_NAME)) found = kv[1];
                }
            }
        }
        cookieSession = found;
    }

    /** A form field, else a query value, else null. */
    String get(String name) {
        String v = fields.get(name);
        return v != null ? v : query.get(name);
    }

    String get(String name, String fallback) {
        String v = get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    boolean getBool(String name) {
        String v = get(name);
        return "true".equalsIgnoreCase(v) || "1".equals(v) || "on".equalsIgnoreCase(v);
    }

    /** The session the request names: the token field (apm commands), the session field (older paths), else the cookie. */
    String sessionToken() {
        String t = get("token");
        if (blank(t)) t = get("session");
        if (blank(t)) t = cookieSession;
        return t;
    }

    /** Empty, or a {{session}} placeholder a page link kept. */
    private static boolean blank(String t) {
        return t == null || t.isEmpty() || t.contains("{{");
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            out.merge(k, v, (a, b) -> a + "," + b);
        }
        return out;
    }

    private static String boundary(String type) {
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        return "";
    }

    private void parseMultipart(byte[] body, String boundary) {
        // Latin-1 keeps one char per byte, so indexes found in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, headersEnd < 0 ? start : headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = text.substring(start, headersEnd);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (name != null) {
                if (filename != null) files.put(name, content);
                else fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String attr) {
        String key = " " + attr + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) i = headers.indexOf(";" + attr + "=\"");
        if (i < 0) return null;
        int s = i + key.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
