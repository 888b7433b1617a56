// Local stand-in for the unreachable translate server (translate_a/single), on 127.0.0.1 (JDK and Gson).
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Answers {@code GET <base>translate_a/single?client=gtx&sl=..&tl=..&dt=t&q=..} (POST with the same
 * fields as a form body also works) in the array shape of the public "gtx" client:
 * <pre>[[["&lt;translation&gt;","&lt;q&gt;",null,null,10]],null,"&lt;sl&gt;",null,null,null,null,[]]</pre>
 * The app reads the first quoted value of that text as the translation.
 *
 * <p>The translation is computed, not looked up: {@code "[" + tl + "] " + q}, e.g. q=Hello, tl=fr gives
 * "[fr] Hello". The whole text stays one segment (the real server splits sentences into several
 * segments, of which the app would show only the first). A missing q or tl answers 400, like the
 * real server. Note the app's parser turns "_" into a line break and "-" into "." (so tl=zh-CN
 * shows as "[zh.CN] ...") and does not unescape JSON, so a q with a double quote comes back cut.
 *
 * <p>The app reads its base URL from its setting (see the README's stand-ins section): set it to
 * {@link #start()}'s result.
 */
public final class TranslateServer {
    private static ServerSupport.Running running;
    private static final List<Map<String, String>> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private TranslateServer() {
    }

    /** Starts on a free port (or returns the running one); the base URL ends with "/". */
    public static synchronized String start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free port) unless already running; the base URL ends with "/". */
    public static synchronized String start(int port) {
        if (running == null) {
            REQUESTS.clear();
            running = ServerSupport.start("translate-stand-in", port, TranslateServer::handle);
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /** The query fields of every translate request received since start, oldest first. */
    public static List<Map<String, String>> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    /** The translation this stand-in gives for q into tl. */
    public static String translate(String q, String tl) {
        return "[" + tl + "] " + q;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith("/translate_a/single")) {
            ServerSupport.send(exchange, 404, "text/plain; charset=utf-8", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String method = exchange.getRequestMethod();
        Map<String, String> fields;
        if ("GET".equals(method)) {
            fields = ServerSupport.decodeForm(exchange.getRequestURI().getRawQuery());
        } else if ("POST".equals(method)) {
            fields = ServerSupport.decodeForm(exchange.getRequestURI().getRawQuery());
            ServerSupport.decodeForm(new String(ServerSupport.readBody(exchange), StandardCharsets.UTF_8)).forEach(fields::putIfAbsent);
        } else {
            ServerSupport.send(exchange, 405, "text/plain; charset=utf-8", "GET or POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        REQUESTS.add(fields);
        String q = fields.get("q");
        String tl = fields.get("tl");
        if (q == null || tl == null || tl.isEmpty()) {
            ServerSupport.send(exchange, 400, "text/plain; charset=utf-8", "Parameters q and tl are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String sl = fields.getOrDefault("sl", "auto");
        String source = sl.isEmpty() || "auto".equals(sl) ? "und" : sl;
        // [[[translation, original, null, null, 10]], null, source language, null, null, null, null, []]
        String body = "[[[" + ServerSupport.GSON.toJson(translate(q, tl)) + "," + ServerSupport.GSON.toJson(q) + ",null,null,10]],null,"
                + ServerSupport.GSON.toJson(source) + ",null,null,null,null,[]]";
        ServerSupport.send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
