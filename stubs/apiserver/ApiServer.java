// Stand-in for the app's API server: serves its Retrofit calls from a small JSON data file.
package apiserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public volatile int failures;
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public ApiServer(int port, Path dataFile) {
        try {
            data = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public void start() { server.start(); }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    private synchronized boolean fail() {
        if (failures <= 0) return false;
        failures--;
        return true;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        log.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
        int code = 200;
        String body = "{}";
        try {
            if (ex.getRequestHeaders().getFirst("Api-Key") == null) code = 401;
            else if (fail()) code = 500;
            else if (path.equals("/games/request"))
                requests.add(new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), UTF_8))
                        .getAsJsonObject().get("game_name").getAsString());
            else if (path.equals("/games")) body = page(ex, "games", "games", null, null);
            else if (path.equals("/apps")) body = page(ex, "apps", "items", null, null);
            else if (path.equals("/items")) body = page(ex, "items", "items", "category", param(query, "category"));
            else if (path.matches("/games/[^/]+/items")) body = page(ex, "items", "items", "game", path.split("/")[2]);
            else code = 404;
        } catch (RuntimeException e) {
            code = 400;
        }
        byte[] out = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String param(String query, String name) {
        for (String kv : query == null ? new String[0] : query.split("&"))
            if (kv.startsWith(name + "=")) return URLDecoder.decode(kv.substring(name.length() + 1), UTF_8);
        return null;
    }

    private String page(HttpExchange ex, String list, String key, String field, String value) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list))
            if (field == null || new JsonPrimitive(String.valueOf(value)).equals(e.getAsJsonObject().get(field)))
                all.add(e);
        String query = ex.getRequestURI().getRawQuery();
        int n = Math.max(1, Integer.parseInt(Objects.toString(param(query, "page"), "1")));
        int size = data.get("page_size").getAsInt();
        JsonObject o = new JsonObject();
        o.add(key, new JsonArray());
        for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) o.getAsJsonArray(key).add(all.get(i));
        o.addProperty("total", all.size());
        o.add("next", JsonNull.INSTANCE);
        if (n * size < all.size()) {
            String q = param(query, "page") == null ? (query == null ? "" : query + "&") + "page=" + (n + 1)
                    : query.replaceAll("(^|&)page=[^&]*", "$1page=" + (n + 1));
            o.addProperty("next", baseUrl() + ex.getRequestURI().getRawPath().substring(1) + "?" + q);
        }
        return o.toString();
    }

    public static void main(String[] args) {
        ApiServer s = new ApiServer(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/apiserver/data.json"));
        s.start();
        System.out.println("ApiServer listening on " + s.baseUrl());
    }
}
