/*
 * Working replacement for the event backend, which cannot be reached from here. It serves the
 * REST paths that the app calls from a JSON data file (system property backend.data, default
 * stubs/backend/events.json, where "{base}" stands for this server's own address), keeps users and
 * favourites in memory while it runs, and serves the placeholder images of stubs/backend/img under
 * /img/. Tests and the start run it in their own JVM; README names the command that runs it alone.
 */
package backend;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventBackend {

    private final HttpServer server;
    private final JsonObject data;
    private final Path images = Paths.get("stubs/backend/img");
    /** Users by "provider:provider id". */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Favourite event ids by the backend's user id. */
    private final Map<String, Set<String>> favorites = new HashMap<>();

    private EventBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String file = System.getProperty("backend.data", "stubs/backend/events.json");
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(json.replace("{base}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
    }

    /** Starts on the given port, or on a free one for 0. */
    public static EventBackend start(int port) throws IOException {
        EventBackend backend = new EventBackend(port);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        try {
            if (path[0].equals("img") && path.length == 2 && Files.isRegularFile(images.resolve(path[1]))) {
                send(exchange, 200, "image/png", Files.readAllBytes(images.resolve(path[1])));
            } else if (method.equals("GET") && path[0].equals("white_labels") && path.length == 2) {
                sendJson(exchange, data.get("events"));
            } else if (method.equals("GET") && path[0].equals("events") && path.length == 3 && data.has(path[2]) && data.get(path[2]).isJsonObject()) {
                JsonElement list = data.getAsJsonObject(path[2]).get(path[1]);
                sendJson(exchange, list == null ? new JsonArray() : list);
            } else if (method.equals("POST") && path[0].equals("users") && path.length == 2) {
                signIn(exchange, path[1]);
            } else if (path[0].equals("users") && path.length >= 3 && path[2].equals("favorite_events")) {
                favorites(exchange, method, path);
            } else {
                send(exchange, 404, null, null);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Finds or creates the user of this provider and provider id; a request without an id gets
     * 400 and no body.
     */
    private void signIn(HttpExchange exchange, String provider) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement id = request.get("id");
        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
            send(exchange, 400, null, null);
            return;
        }
        String key = provider + ":" + id.getAsString();
        JsonObject user = users.get(key);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(users.size() + 1));
            users.put(key, user);
        }
        if (request.has("email")) {
            user.add("email", request.get("email"));
        }
        sendJson(exchange, user);
    }

    private void favorites(HttpExchange exchange, String method, String[] path) throws IOException {
        Set<String> ids = favorites.computeIfAbsent(path[1], k -> new LinkedHashSet<>());
        if (path.length == 3 && method.equals("GET")) {
            JsonArray events = new JsonArray();
            for (JsonElement event : data.getAsJsonArray("events")) {
                if (ids.contains(event.getAsJsonObject().get("id").getAsString())) {
                    events.add(event);
                }
            }
            sendJson(exchange, events);
        } else if (path.length == 4 && (method.equals("POST") || method.equals("DELETE"))) {
            if (method.equals("POST")) {
                ids.add(path[3]);
            } else {
                ids.remove(path[3]);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", "ok");
            sendJson(exchange, result);
        } else {
            send(exchange, 404, null, null);
        }
    }

    private void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs alone until stopped, on the port of the system property backend.port (8080). */
    public static void main(String[] args) throws IOException {
        EventBackend backend = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Event backend at " + backend.url());
    }
}
