// Local stand-in for the unreachable in-house purchase-tracking server, on 127.0.0.1 (JDK and Gson).
package servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers {@code POST <base>purchase} with a JSON body {@code {"appId": "...", "data": {...}}} (the
 * app's PurchaseRequest). A body of that shape is kept and answered 200 with
 * {@code {"status":"ok","id":n,"appId":...,"productId":...,"orderId":...}} (n counts the accepted
 * bodies from 1; productId/orderId are echoed from data, null when absent). A body that is not
 * JSON, or lacks a non-empty "appId" string or a "data" object, answers 400
 * {@code {"status":"error","message":...}} and is not kept. The app reads the answer only as a
 * raw body, so any 2xx JSON suits it.
 *
 * <p>The app reads its base URL from the system property "inhouse.tracking.baseUrl" (else the
 * string resource inhouse_tracking_base_url): set it to {@link #start()}'s result. Any path
 * ending in "/purchase" is served, so a base with a path (e.g. ".../api/") works too.
 */
public final class InHouseTrackingServer {
    private static ServerSupport.Running running;
    private static final List<String> BODIES = Collections.synchronizedList(new ArrayList<>());

    private InHouseTrackingServer() {
    }

    /** Starts on a free port (or returns the running one); the base URL ends with "/". */
    public static synchronized String start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free port) unless already running; the base URL ends with "/". */
    public static synchronized String start(int port) {
        if (running == null) {
            BODIES.clear();
            running = ServerSupport.start("inhouse-tracking-stand-in", port, InHouseTrackingServer::handle);
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /** The purchase bodies accepted since start (raw JSON text as received), oldest first. */
    public static List<String> receivedBodies() {
        synchronized (BODIES) {
            return new ArrayList<>(BODIES);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith("/purchase")) {
            ServerSupport.sendJson(exchange, 404, ServerSupport.obj("status", "error", "message", "No such path: " + path));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            ServerSupport.sendJson(exchange, 405, ServerSupport.obj("status", "error", "message", "POST only"));
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.toLowerCase().contains("json")) {
            ServerSupport.sendJson(exchange, 415, ServerSupport.obj("status", "error", "message", "JSON body expected"));
            return;
        }
        String text = new String(ServerSupport.readBody(exchange), StandardCharsets.UTF_8);
        JsonElement json;
        try {
            json = ServerSupport.GSON.fromJson(text, JsonElement.class);
        } catch (JsonParseException e) {
            ServerSupport.sendJson(exchange, 400, ServerSupport.obj("status", "error", "message", e.getMessage()));
            return;
        }
        String appId = ServerSupport.string(json, "appId");
        JsonElement data = ServerSupport.at(json, "data");
        if (appId == null || appId.isEmpty() || data == null || !data.isJsonObject()) {
            ServerSupport.sendJson(exchange, 400, ServerSupport.obj("status", "error", "message", "appId (string) and data (object) are required"));
            return;
        }
        int id;
        synchronized (BODIES) {
            BODIES.add(text);
            id = BODIES.size();
        }
        ServerSupport.sendJson(exchange, 200, ServerSupport.obj(
                "status", "ok",
                "id", id,
                "appId", appId,
                "productId", ServerSupport.at(data, "productId"),
                "orderId", ServerSupport.at(data, "orderId")));
    }
}
