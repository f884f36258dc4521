/* Stand-in for the app's back end: a small HTTP server on 127.0.0.1 that answers the app's endpoints from the route
 * table (routes.json) with records kept in memory (seeded from data.json). */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * {@code StandInServer.start(port)} / {@code stop()}; {@code main} starts it on {@link #configuredPort()}
 * (or on the port given as the first argument). Uploaded files are served back under /files/&lt;name&gt;.
 */
public final class StandInServer {

    /** Used when no address.properties is found. */
    public static final int DEFAULT_PORT = 18231;

    private static final String FILES = "/files/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Routes routes;
    private final File uploads;

    private StandInServer(int port) throws IOException {
        Store.seed("http://127.0.0.1:" + port + "/");
        routes = new Routes();
        uploads = Files.createTempDirectory("standin-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Seeds the collections from data.json, reads routes.json and listens on 127.0.0.1:port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in cannot listen on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        File[] files = uploads.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        uploads.delete();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A copy of what is stored in a collection now (same as {@link Store#get(String)}). */
    public List<JsonObject> collection(String name) {
        return Store.get(name);
    }

    /** The setting server.port of src/main/assets/address.properties, looked up from the working directory. */
    public static int configuredPort() {
        String[] candidates = {"src/main/assets/address.properties", "../src/main/assets/address.properties",
                "../../src/main/assets/address.properties"};
        for (String name : candidates) {
            File f = new File(name);
            if (!f.isFile()) {
                continue;
            }
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f.getAbsolutePath(), e);
            }
            String port = p.getProperty("server.port");
            if (port != null && !port.trim().isEmpty()) {
                return Integer.parseInt(port.trim());
            }
        }
        System.err.println("[server stand-in] no server.port in address.properties; using " + DEFAULT_PORT);
        return DEFAULT_PORT;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        System.out.println("[server stand-in] listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith(FILES) && "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                serveFile(exchange, path.substring(FILES.length()));
                return;
            }
            Routes.Route route = routes.match(path);
            if (route == null) {
                System.err.println("[server stand-in] no route: " + exchange.getRequestMethod() + " " + path);
                JsonObject missing = new JsonObject();
                missing.addProperty("IsSuccess", false);
                missing.addProperty("Message", "no route for " + path);
                send(exchange, 404, missing);
                return;
            }
            if ("upload".equalsIgnoreCase(route.op)) {
                Map<String, JsonElement> vars = new HashMap<String, JsonElement>();
                vars.put("$result", new JsonPrimitive(saveUpload(exchange, body)));
                send(exchange, 200, Routes.reply(route, vars));
                return;
            }
            JsonObject fields = fields(exchange, body);
            if (Routes.pathParam(route) != null) {
                fields.addProperty(Routes.pathParam(route), URLDecoder.decode(Routes.pathValue(route, path), "UTF-8"));
            }
            send(exchange, 200, Routes.run(route, fields));
        } catch (RuntimeException e) {
            System.err.println("[server stand-in] " + path + ": " + e);
            JsonObject failed = new JsonObject();
            failed.addProperty("IsSuccess", false);
            failed.addProperty("Message", String.valueOf(e.getMessage()));
            send(exchange, 500, failed);
        }
    }

    /** The query string's fields, with the body's top-level fields over them (JSON, or name=value pairs when the
     * body is form-encoded). */
    private static JsonObject fields(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject fields = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded");
        for (String query : new String[] {exchange.getRequestURI().getRawQuery(), form ? text : null}) {
            if (query == null) {
                continue;
            }
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.addProperty(name, value);
            }
        }
        if (!form && !text.isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    fields.add(e.getKey(), e.getValue());
                }
            }
        }
        return fields;
    }

    /** Stores the body (or the first file part of multipart/form-data); answers the URL that GETs it back. */
    private String saveUpload(HttpExchange exchange, byte[] body) throws IOException {
        byte[] content = body;
        String extension = "";
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, mark, 0);
            while (at >= 0) {
                int head = at + mark.length;
                int start = indexOf(body, headEnd, head);
                int next = indexOf(body, mark, head);
                if (start < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, head, start - head, StandardCharsets.UTF_8);
                byte[] part = Arrays.copyOfRange(body, start + 4, Math.max(start + 4, next - 2));
                if (content == body) {
                    content = part;
                }
                int name = headers.indexOf("filename=\"");
                if (name >= 0) {
                    content = part;
                    String file = headers.substring(name + 10, headers.indexOf('"', name + 10));
                    extension = file.lastIndexOf('.') >= 0 ? file.substring(file.lastIndexOf('.')) : "";
                    break;
                }
                at = next;
            }
        }
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        Files.write(new File(uploads, name).toPath(), content);
        return "http://127.0.0.1:" + port() + FILES + name;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File f = new File(uploads, name);
        if (name.contains("/") || name.contains("\\") || !f.isFile()) {
            send(exchange, 404, new JsonPrimitive("no file " + name));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        byte[] bytes = Files.readAllBytes(f.toPath());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json == null ? JsonNull.INSTANCE : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
