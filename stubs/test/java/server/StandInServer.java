// Stands in for the app's remote servers, which are not here: the geo-IP lookup (GET /json), the
// config server's status (GET /status) and node list (GET /nodes), and the statistics collector
// (POST /report). Answers are built from the readable data files in stubs/server/data and, for the
// config server, scrambled the way the app reads them: Asujbe(json, 82), UTF-8, Base64, quoted.
// Reports are decoded the other way round, checked and recorded. failNext makes one path fail once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import brisaro.grew.subflowervpn.qinasge.SubflowerUtils;

public final class StandInServer {
    public static final File DEFAULT_DATA = new File("stubs/server/data");
    private static final Pattern VERSION = Pattern.compile("\\d{3}00022");
    private static final Pattern RANDOM = Pattern.compile("\\d{32}");

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final List<List<String>> reports = new CopyOnWriteArrayList<>();

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port, File dataDir) throws IOException {
        return new StandInServer(port, dataDir);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The next request to path answers with this HTTP code. */
    public void failNext(String path, int code) {
        failures.put(path, code);
    }

    /** The fields of every accepted report, in arrival order. */
    public List<List<String>> reports() {
        return new ArrayList<>(reports);
    }

    /** How many requests reached path. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        try {
            Integer fail = failures.remove(path);
            if (fail != null) {
                send(ex, fail, "failed on purpose", "text/plain");
                return;
            }
            switch (path) {
                case "/json":
                    send(ex, 200, geo(ex), "application/json");
                    break;
                case "/status":
                    JsonObject status = read("status.json");
                    status.getAsJsonObject("data").addProperty("x", "http://" + ex.getRequestHeaders().getFirst("Host") + "/nodes");
                    send(ex, 200, scramble(status), "application/json");
                    break;
                case "/nodes":
                    send(ex, 200, scramble(nodes()), "application/json");
                    break;
                case "/report":
                    List<String> fields = report(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    if (fields == null) {
                        send(ex, 400, "malformed report", "text/plain");
                    } else {
                        reports.add(fields);
                        send(ex, 200, "ok", "text/plain");
                    }
                    break;
                default:
                    send(ex, 404, "not found", "text/plain");
            }
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e), "text/plain");
        }
    }

    /** ip-api style answer for ?ip= or the client address, from the CIDR table in geoip.json. */
    private String geo(HttpExchange ex) throws IOException {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("ip=")) {
                    ip = URLDecoder.decode(pair.substring(3), "UTF-8");
                }
            }
        }
        JsonObject answer = new JsonObject();
        for (JsonElement e : read("geoip.json").getAsJsonArray("ranges")) {
            JsonObject range = e.getAsJsonObject();
            if (inRange(ip, range.get("cidr").getAsString())) {
                answer.addProperty("status", "success");
                for (Map.Entry<String, JsonElement> field : range.getAsJsonObject("location").entrySet()) {
                    answer.add(field.getKey(), field.getValue());
                }
                answer.addProperty("query", ip);
                return answer.toString();
            }
        }
        // Any address that matches no range in geoip.json gets status fail here, including public
        // IPv4 addresses and every IPv6 address (ipv4 gives -1 for those). ip-api itself answers
        // success for public addresses it can locate, IPv6 ones included.
        answer.addProperty("status", "fail");
        answer.addProperty("message", "reserved range");
        answer.addProperty("query", ip);
        return answer.toString();
    }

    private static boolean inRange(String ip, String cidr) {
        String[] parts = cidr.split("/");
        long address = ipv4(ip);
        int bits = Integer.parseInt(parts[1]);
        long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
        return address >= 0 && (address & mask) == (ipv4(parts[0]) & mask);
    }

    private static long ipv4(String ip) {
        String[] octets = ip.split("\\.");
        if (octets.length != 4) {
            return -1;
        }
        long value = 0;
        for (String octet : octets) {
            value = value << 8 | Integer.parseInt(octet);
        }
        return value;
    }

    /** The node list: nodes.json's groups and servers in the config server's short form {r, d}. */
    private JsonObject nodes() throws IOException {
        JsonArray r = new JsonArray();
        JsonArray d = new JsonArray();
        for (JsonElement e : read("nodes.json").getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.add("i", g.get("icon"));
            group.add("k", g.get("country"));
            group.add("m", g.get("mode"));
            group.add("a", g.get("id"));
            group.add("z", g.get("city"));
            group.add("h", g.get("order"));
            group.add("q", g.get("enabled"));
            r.add(group);
            for (JsonElement se : g.getAsJsonArray("servers")) {
                JsonObject s = se.getAsJsonObject();
                String[] ip = s.get("ip").getAsString().split("\\.");
                JsonObject server = new JsonObject();
                server.addProperty("s", Integer.parseInt(ip[0]));
                server.addProperty("j", Integer.parseInt(ip[1]));
                server.addProperty("w", Integer.parseInt(ip[2]));
                server.addProperty("o", Integer.parseInt(ip[3]));
                server.add("b", s.get("port"));
                server.add("t", g.get("id"));
                server.add("u", s.get("udp"));
                d.add(server);
            }
        }
        JsonObject data = new JsonObject();
        data.add("r", r);
        data.add("d", d);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static String scramble(JsonObject json) {
        String scrambled = SubflowerUtils.Asujbe(json.toString().toCharArray(), 82);
        return "\"" + Base64.getEncoder().encodeToString(scrambled.getBytes(StandardCharsets.UTF_8)) + "\"";
    }

    /** Base64 (MIME, lenient), UTF-8, Asujbd, split on '%'; null unless the version and random fields check out. */
    static List<String> report(String body) {
        try {
            String text = new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8);
            List<String> fields = Arrays.asList(SubflowerUtils.Asujbd(text.toCharArray(), 82).split("%", -1));
            if (fields.size() < 2 || !VERSION.matcher(fields.get(0)).matches()
                    || !RANDOM.matcher(fields.get(fields.size() - 1)).matches()) {
                return null;
            }
            return Collections.unmodifiableList(fields);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static void send(HttpExchange ex, int code, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
