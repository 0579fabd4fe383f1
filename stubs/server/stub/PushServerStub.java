/*
 * Stand-in for the camera maker's push server (the server the app reports its push token to).
 * push/api/appUserRegister assigns a new id to a token and keeps the record; push/api/appUserUpdate
 * changes the record of a known id. Form POSTs in, JSON out, as MyFirebaseInstanceIDService expects.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PushServerStub {
    private HttpServer server;
    private int nextId = 1;
    /** Registered users by id; each record holds the form fields last sent for it. */
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private Map<String, String> lastRequest;

    /** Starts on the given port (0 = a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/DgsServer/push/api/appUserRegister", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> form = readForm(ex);
                if (form == null) {
                    return;
                }
                String id;
                synchronized (PushServerStub.this) {
                    id = String.valueOf(nextId++);
                    Map<String, String> record = new HashMap<>(form);
                    record.put("id", id);
                    users.put(id, record);
                }
                reply(ex, "{\"retCode\":0,\"data\":{\"id\":" + id + ",\"pushToken\":\""
                        + json(form.get("pushToken")) + "\"}}");
            }
        });
        server.createContext("/DgsServer/push/api/appUserUpdate", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Map<String, String> form = readForm(ex);
                if (form == null) {
                    return;
                }
                boolean known;
                synchronized (PushServerStub.this) {
                    Map<String, String> record = users.get(form.get("id"));
                    known = record != null;
                    if (known) {
                        record.putAll(form);
                    }
                }
                reply(ex, known ? "{\"retCode\":0}" : "{\"retCode\":1,\"msg\":\"unknown id\"}");
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A copy of the stored records, keyed by id. */
    public synchronized Map<String, Map<String, String>> users() {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, String>> e : users.entrySet()) {
            copy.put(e.getKey(), new HashMap<>(e.getValue()));
        }
        return copy;
    }

    /** The form fields of the last request received (null before the first). */
    public synchronized Map<String, String> lastRequest() {
        return lastRequest == null ? null : new HashMap<>(lastRequest);
    }

    /** Reads a POSTed form and remembers it; answers 405 and returns null for other methods. */
    private Map<String, String> readForm(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return null;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
        }
        Map<String, String> form = parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8));
        synchronized (this) {
            lastRequest = form;
        }
        return form;
    }

    /** Decodes "a=1&b=2" (form body or raw query) into a map; null or "" gives an empty map. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Escapes a string for a JSON string literal. */
    static String json(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static void reply(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
