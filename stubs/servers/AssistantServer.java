// Local stand-in for the unreachable voice-assistant servers (events endpoint, sign-in token endpoint), on 127.0.0.1 (JDK and Gson).
package servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One loopback server with three paths:
 * <ul>
 * <li>{@code POST <base><version>/events}: a multipart/form-data "Recognize" event with
 * {@code Authorization: Bearer <access token>}, a JSON part (named "metadata")
 * {@code {"event":{"header":{"namespace":"SpeechRecognizer","name":"Recognize","dialogRequestId":..},
 * "payload":{"format":"AUDIO_L16_RATE_16000_CHANNELS_1",..}}}} and an audio part (named "audio")
 * of 16-bit little-endian mono PCM (a WAV file is accepted too).
 * A missing, unknown or expired token answers 403, a malformed event 400 (both with a System.Exception
 * JSON body). Then {@link SpeechSignal} measures the audio: with no speech heard the answer is
 * 204 (the app then reports "no match"); else 200 with
 * {@code Content-Type: multipart/related; boundary=<b>; type="application/json"} whose parts are,
 * in order:
 * a SpeechSynthesizer.Speak directive (JSON, payload url "cid:<id>"), where asked a
 * TemplateRuntime.RenderTemplate directive (JSON), and the speech audio
 * ({@code Content-Type: application/octet-stream}, {@code Content-ID: <id>}).
 * Which template is asked for is read from the speech, the only thing the app sends: one heard
 * segment ("word") gets no template, two get a text card (BodyTemplate2: title, text, image) and
 * three or more a weather card (WeatherTemplate: current, high/low, icon and 7 forecast days).
 * The card's words and numbers are computed from what was heard (segments, length, pitch, bytes).
 * The speech audio is a WAV (PCM 16-bit mono 16 kHz) with one beep per heard segment (see
 * {@link SpeechSignal#replyWav()}), not the MP3 the real server sends: the app writes it to a file
 * and hands it to MediaPlayer, which detects the format from the content (on a device WAV plays;
 * under Robolectric the shadow MediaPlayer needs media info registered for that file's path).
 * The Speak payload's format therefore says "AUDIO_WAV".</li>
 * <li>{@code POST <base>auth/o2/token}: form fields {@code grant_type=authorization_code, code,
 * redirect_uri, client_id, code_verifier} or {@code grant_type=refresh_token, refresh_token,
 * client_id}. A code carries its PKCE challenge after the last "." (as the sign-in stand-in makes
 * it); the verifier must match it (S256) and a code works once. Answers 200
 * {@code {"access_token":"Atza|..","refresh_token":"Atzr|..","token_type":"bearer","expires_in":3600}}
 * (tokens are hashes of the code or refresh token and a serial number), or 400
 * {@code {"error":"invalid_request|invalid_grant|unsupported_grant_type","error_description":..}}.</li>
 * <li>{@code GET <base>images/<w>x<h>/<rrggbb>.png}: a PNG of that size and colour (the cards'
 * image and icon URLs point here).</li>
 * </ul>
 * The app reads the events base from the system property "avs.api.url" (set it to {@link #apiBase()})
 * and the token URL from "avs.token.url" (set it to {@link #tokenUrl()}); see unnamed.AvsSettings.
 */
public final class AssistantServer {
    /** Lifetime of an access token, in seconds (the real service's one hour). */
    public static final int EXPIRES_IN = 3600;

    private static ServerSupport.Running running;
    private static final Map<String, Long> ACCESS_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> REFRESH_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> REFRESH_SERIALS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> USED_CODES = new ConcurrentHashMap<>();
    private static final List<Recognized> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Pattern IMAGE_PATH = Pattern.compile(".*/images/(\\d{1,4})x(\\d{1,4})/([0-9a-fA-F]{6})\\.png");

    /** One Recognize request as received, and how it was answered. */
    public static final class Recognized {
        public final String metadata;
        public final int audioBytes;
        public final int segments;
        public final int voicedMillis;
        public final int pitchHz;
        public final String template;
        public final int status;

        Recognized(String metadata, int audioBytes, SpeechSignal signal, String template, int status) {
            this.metadata = metadata;
            this.audioBytes = audioBytes;
            this.segments = signal == null ? 0 : signal.segments;
            this.voicedMillis = signal == null ? 0 : signal.voicedMillis;
            this.pitchHz = signal == null ? 0 : signal.pitchHz;
            this.template = template;
            this.status = status;
        }
    }

    private AssistantServer() {
    }

    /** Starts on a free port (or returns the running one); the base URL ends with "/". */
    public static synchronized String start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free port) unless already running; the base URL ends with "/". */
    public static synchronized String start(int port) {
        if (running == null) {
            // Tokens live only in memory and are cleared on each fresh start, so after stop() and
            // start() every token issued before is refused, unlike the real service, where tokens
            // outlive a restart.
            ACCESS_TOKENS.clear();
            REFRESH_TOKENS.clear();
            REFRESH_SERIALS.clear();
            USED_CODES.clear();
            EVENTS.clear();
            // The JDK HttpServer behind this handler speaks HTTP/1.1, while the real events
            // service requires HTTP/2.
            running = ServerSupport.start("assistant-stand-in", port, AssistantServer::handle);
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /** The value for "avs.api.url": the base without a trailing slash (the app appends "/<version>/events"). */
    public static synchronized String apiBase() {
        String base = start();
        return base.substring(0, base.length() - 1);
    }

    /** The value for "avs.token.url". */
    public static synchronized String tokenUrl() {
        return start() + "auth/o2/token";
    }

    /** The Recognize requests received since start, oldest first. */
    public static List<Recognized> receivedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Makes every access token issued so far expired, as an hour's wait would (refresh tokens stay good). */
    public static void expireAccessTokens() {
        ACCESS_TOKENS.replaceAll((token, expiry) -> 0L);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = ServerSupport.readBody(exchange);
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        // Any path ending in "/events" is served in this stub, whatever version segment or prefix
        // comes before it.
        if (path.endsWith("/events") && "POST".equals(method)) {
            events(exchange, body);
        } else if (path.endsWith("/auth/o2/token") && "POST".equals(method)) {
            token(exchange, body);
        } else if ("GET".equals(method) && IMAGE_PATH.matcher(path).matches()) {
            Matcher m = IMAGE_PATH.matcher(path);
            m.matches();
            int w = Math.max(1, Integer.parseInt(m.group(1)));
            int h = Math.max(1, Integer.parseInt(m.group(2)));
            ServerSupport.send(exchange, 200, "image/png", ServerSupport.solidPng(w, h, Integer.parseInt(m.group(3), 16)));
        } else {
            ServerSupport.send(exchange, 404, "text/plain; charset=utf-8", ("No such path: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- token endpoint ----

    private static void token(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            tokenError(exchange, "invalid_request", "Form body (application/x-www-form-urlencoded) expected");
            return;
        }
        Map<String, String> form = ServerSupport.decodeForm(new String(body, StandardCharsets.US_ASCII));
        String grant = form.getOrDefault("grant_type", "");
        String clientId = form.getOrDefault("client_id", "");
        if (grant.equals("authorization_code")) {
            String code = form.getOrDefault("code", "");
            String verifier = form.getOrDefault("code_verifier", "");
            if (code.isEmpty() || verifier.isEmpty() || clientId.isEmpty() || form.getOrDefault("redirect_uri", "").isEmpty()) {
                tokenError(exchange, "invalid_request", "code, code_verifier, client_id and redirect_uri are required");
                return;
            }
            int dot = code.lastIndexOf('.');
            String challenge = dot < 0 ? "" : code.substring(dot + 1);
            if (!challenge.equals(ServerSupport.base64Url(ServerSupport.sha256(verifier.getBytes(StandardCharsets.US_ASCII))))) {
                tokenError(exchange, "invalid_grant", "The code verifier does not match the code's challenge");
                return;
            }
            if (USED_CODES.putIfAbsent(code, Boolean.TRUE) != null) {
                tokenError(exchange, "invalid_grant", "The authorization code was already used");
                return;
            }
            String refresh = "Atzr|" + ServerSupport.base64Url(ServerSupport.sha256("refresh|" + code + "|" + clientId));
            REFRESH_TOKENS.put(refresh, clientId);
            issue(exchange, refresh);
        } else if (grant.equals("refresh_token")) {
            String refresh = form.getOrDefault("refresh_token", "");
            String owner = REFRESH_TOKENS.get(refresh);
            if (refresh.isEmpty()) {
                tokenError(exchange, "invalid_request", "refresh_token is required");
            } else if (owner == null || (!clientId.isEmpty() && !clientId.equals(owner))) {
                tokenError(exchange, "invalid_grant", "Unknown refresh token for this client");
            } else {
                issue(exchange, refresh);
            }
        } else {
            tokenError(exchange, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
        }
    }

    /** Issues the next access token of a refresh token's line and answers with both. */
    private static void issue(HttpExchange exchange, String refresh) throws IOException {
        int serial = REFRESH_SERIALS.merge(refresh, 1, Integer::sum);
        String access = "Atza|" + ServerSupport.base64Url(ServerSupport.sha256("access|" + refresh + "|" + serial));
        ACCESS_TOKENS.put(access, System.currentTimeMillis() + EXPIRES_IN * 1000L);
        ServerSupport.sendJson(exchange, 200, ServerSupport.obj(
                "access_token", access,
                "refresh_token", refresh,
                "token_type", "bearer",
                "expires_in", EXPIRES_IN));
    }

    private static void tokenError(HttpExchange exchange, String error, String description) throws IOException {
        ServerSupport.sendJson(exchange, 400, ServerSupport.obj("error", error, "error_description", description));
    }

    // ---- events endpoint ----

    private static void events(HttpExchange exchange, byte[] body) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : "";
        Long expiry = token.isEmpty() ? null : ACCESS_TOKENS.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            EVENTS.add(new Recognized(null, 0, null, null, 403));
            exception(exchange, 403, "UNAUTHORIZED_REQUEST_EXCEPTION",
                    token.isEmpty() ? "No bearer token" : expiry == null ? "Unknown access token" : "The access token has expired");
            return;
        }
        String boundary = ServerSupport.headerParam(exchange.getRequestHeaders().getFirst("Content-Type"), "boundary");
        if (boundary == null || boundary.isEmpty()) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", "A multipart body with a boundary is expected");
            return;
        }
        List<ServerSupport.Part> parts;
        try {
            parts = ServerSupport.parseMultipart(body, boundary);
        } catch (IllegalArgumentException e) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", e.getMessage());
            return;
        }
        ServerSupport.Part metadataPart = null;
        ServerSupport.Part audioPart = null;
        for (ServerSupport.Part part : parts) {
            boolean json = part.contentType().contains("json");
            if (metadataPart == null && ("metadata".equals(part.name()) || json && !"audio".equals(part.name()))) {
                metadataPart = part;
            } else if (audioPart == null && ("audio".equals(part.name()) || !json)) {
                audioPart = part;
            }
        }
        if (metadataPart == null) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", "No JSON metadata part");
            return;
        }
        String metadata = new String(metadataPart.content, StandardCharsets.UTF_8);
        JsonElement event;
        try {
            event = ServerSupport.GSON.fromJson(metadata, JsonElement.class);
        } catch (JsonParseException e) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", e.getMessage());
            return;
        }
        String namespace = ServerSupport.string(event, "event", "header", "namespace");
        String name = ServerSupport.string(event, "event", "header", "name");
        // The real service also accepts other events, such as System.SynchronizeState; in this
        // stub every event that is not SpeechRecognizer.Recognize gets a 400.
        if (!"SpeechRecognizer".equals(namespace) || !"Recognize".equals(name)) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", "Only SpeechRecognizer.Recognize is served, not " + namespace + "." + name);
            return;
        }
        String format = ServerSupport.string(event, "event", "payload", "format");
        Matcher formatMatch = Pattern.compile("AUDIO_L16_RATE_(\\d+)_CHANNELS_1").matcher(format == null ? "AUDIO_L16_RATE_16000_CHANNELS_1" : format);
        if (!formatMatch.matches()) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", "Audio format " + format + " is not served (16-bit mono PCM only)");
            return;
        }
        if (audioPart == null) {
            exception(exchange, 400, "INVALID_REQUEST_EXCEPTION", "No audio part");
            return;
        }
        byte[] audio = audioPart.content;
        SpeechSignal signal = SpeechSignal.analyse(audio, Integer.parseInt(formatMatch.group(1)));
        if (signal.segments == 0) {
            EVENTS.add(new Recognized(metadata, audio.length, signal, null, 204));
            ServerSupport.send(exchange, 204, null, new byte[0]);
            return;
        }
        String dialogRequestId = ServerSupport.string(event, "event", "header", "dialogRequestId");
        String seed = ServerSupport.hex(ServerSupport.sha256(audio), 8) + "-" + (dialogRequestId == null ? "" : dialogRequestId);
        String id = ServerSupport.hex(ServerSupport.sha256(seed), 8);
        String contentId = "speech-" + id;
        String base = running == null ? "http://127.0.0.1/" : running.baseUrl;

        List<byte[]> jsonParts = new ArrayList<>();
        jsonParts.add(directive("SpeechSynthesizer", "Speak", id, 0, dialogRequestId, ServerSupport.obj(
                "url", "cid:" + contentId,
                "format", "AUDIO_WAV",
                "token", "speak-" + id)));
        String template = signal.segments == 1 ? null : signal.segments == 2 ? "BodyTemplate2" : "WeatherTemplate";
        if (template != null) {
            Map<String, Object> payload = template.equals("BodyTemplate2") ? textCard(signal, audio, base, id) : weatherCard(signal, audio, base, id);
            jsonParts.add(directive("TemplateRuntime", "RenderTemplate", id, 1, dialogRequestId, payload));
        }
        EVENTS.add(new Recognized(metadata, audio.length, signal, template, 200));

        String replyBoundary = "------stand-in-" + id;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] json : jsonParts) {
            out.writeBytes(("--" + replyBoundary + "\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.writeBytes(json);
            out.writeBytes("\r\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        out.writeBytes(("--" + replyBoundary + "\r\nContent-Type: application/octet-stream\r\nContent-ID: <" + contentId + ">\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(signal.replyWav());
        out.writeBytes(("\r\n--" + replyBoundary + "--\r\n").getBytes(StandardCharsets.ISO_8859_1));
        ServerSupport.send(exchange, 200, "multipart/related; boundary=" + replyBoundary + "; type=\"application/json\"", out.toByteArray());
    }

    private static byte[] directive(String namespace, String name, String id, int index, String dialogRequestId, Map<String, Object> payload) {
        Map<String, Object> header = ServerSupport.obj("namespace", namespace, "name", name, "messageId", "msg-" + id + "-" + index);
        if (dialogRequestId != null) {
            header.put("dialogRequestId", dialogRequestId);
        }
        return ServerSupport.GSON.toJson(ServerSupport.obj("directive", ServerSupport.obj("header", header, "payload", payload))).getBytes(StandardCharsets.UTF_8);
    }

    /** A readable, not too dark colour from the audio's hash. */
    private static String colour(byte[] audio, int salt) {
        byte[] h = ServerSupport.sha256(ServerSupport.hex(ServerSupport.sha256(audio), 32) + salt);
        return String.format("%02x%02x%02x", (h[0] & 0x7f) + 0x60, (h[1] & 0x7f) + 0x60, (h[2] & 0x7f) + 0x60);
    }

    private static String seconds(int millis) {
        return String.format(Locale.ROOT, "%.1f", millis / 1000.0);
    }

    private static Map<String, Object> textCard(SpeechSignal signal, byte[] audio, String base, String id) {
        String text = "I heard " + signal.segments + " words in " + seconds(signal.voicedMillis)
                + " seconds of speech, at about " + signal.pitchHz + " Hz.";
        return ServerSupport.obj(
                "type", "BodyTemplate2",
                "token", "card-" + id,
                "title", ServerSupport.obj("mainTitle", "You said " + signal.segments + " words", "subTitle", seconds(signal.voicedMillis) + " s of speech"),
                "textField", text,
                "image", ServerSupport.obj("sources", List.of(ServerSupport.obj(
                        "url", base + "images/340x340/" + colour(audio, 0) + ".png",
                        "size", "MEDIUM"))));
    }

    private static Map<String, Object> weatherCard(SpeechSignal signal, byte[] audio, String base, String id) {
        byte[] h = ServerSupport.sha256(audio);
        int current = 8 + signal.pitchHz % 20;
        LocalDate today = LocalDate.now();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int high = current + 2 + (h[i] & 0xff) % 6;
            int low = current - 3 - (h[i + 7] & 0xff) % 6;
            LocalDate date = today.plusDays(i + 1);
            days.add(ServerSupport.obj(
                    "image", ServerSupport.obj("contentDescription", "Forecast", "sources", List.of(ServerSupport.obj(
                            "darkBackgroundUrl", base + "images/64x64/" + colour(audio, i + 1) + ".png", "size", "SMALL"))),
                    "day", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US),
                    "date", date.toString(),
                    "highTemperature", high + "\u00b0",
                    "lowTemperature", low + "\u00b0"));
        }
        return ServerSupport.obj(
                "type", "WeatherTemplate",
                "token", "weather-" + id,
                "title", ServerSupport.obj("mainTitle", "Weather", "subTitle", today.toString()),
                "currentWeather", current + "\u00b0",
                "description", "Computed from " + signal.segments + " words, " + seconds(signal.voicedMillis) + " s of speech at " + signal.pitchHz + " Hz",
                "currentWeatherIcon", ServerSupport.obj("contentDescription", "Current weather", "sources", List.of(ServerSupport.obj(
                        "darkBackgroundUrl", base + "images/128x128/" + colour(audio, 0) + ".png", "size", "MEDIUM"))),
                "highTemperature", ServerSupport.obj("value", (current + 4 + (h[14] & 0xff) % 4) + "\u00b0"),
                "lowTemperature", ServerSupport.obj("value", (current - 5 - (h[15] & 0xff) % 4) + "\u00b0"),
                "weatherForecast", days);
    }

    private static void exception(HttpExchange exchange, int status, String code, String description) throws IOException {
        ServerSupport.sendJson(exchange, status, ServerSupport.obj(
                "header", ServerSupport.obj("namespace", "System", "name", "Exception", "messageId", "exception-" + status),
                "payload", ServerSupport.obj("code", code, "description", description)));
    }
}
