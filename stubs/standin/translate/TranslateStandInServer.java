// Stand-in for the translate endpoint (GET translate_a/single) that TranslateApi calls: a small
// local HTTP server for runs and tests on this machine, where the real service cannot be reached.
// Point the app at it with the system property translate.base.url = getBaseUrl().
package standin.translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers {@code translate_a/single?client=gtx&sl=..&tl=..&dt=t&q=..} in the endpoint's response
 * shape, {@code [[["<translation>","<q>",null,null,10]],null,"<sl>"]}. The translation is computed
 * from the query: the text of {@code q} followed by the target language in brackets, so a test can
 * tell which text was translated into which language. A request without {@code q} gets 400.
 */
public final class TranslateStandInServer implements AutoCloseable {
    private final HttpServer server;

    private TranslateStandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of the loopback address. */
    public static TranslateStandInServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/translate_a/single", TranslateStandInServer::handle);
        server.start();
        return new TranslateStandInServer(server);
    }

    /** The base URL to give translate.base.url, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The translation this server gives for {@code text} into {@code targetLanguage}. */
    public static String translationOf(String text, String targetLanguage) {
        return text + " [" + targetLanguage + "]";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String text = query.get("q");
        byte[] body;
        int status;
        if (!"GET".equals(exchange.getRequestMethod()) || text == null) {
            status = 400;
            body = "[]".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            String target = query.getOrDefault("tl", "");
            String source = query.getOrDefault("sl", "auto");
            body = ("[[[" + jsonString(translationOf(text, target)) + "," + jsonString(text)
                    + ",null,null,10]],null," + jsonString(source) + "]").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String jsonString(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
