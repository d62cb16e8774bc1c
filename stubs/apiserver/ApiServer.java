// Stand-in for the app's API server: serves its Retrofit calls from a small JSON data file.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Serves a JSON data file over local HTTP and logs each request. A missing Api-Key header gives
 * 401, and while failures is positive each request uses one and gets 500. The body's game_name
 * sent to /games/request is added to requests. /games, /apps, /items and /games/{name}/items
 * return page_size elements, filtered by category or game, with a total and a next link until the
 * last page. Other paths get 404.
 */
public class ApiServer {
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public volatile int failures;
    private final JsonObject data;
    private final HttpServer server;

    public ApiServer(int port, Path dataFile) throws IOException {
        data = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        int page = query != null && query.contains("page=") ? Integer.parseInt(query.replaceAll(".*page=(\\d+).*", "$1")) : 1;
        String category = query != null && query.contains("category=") ? query.replaceAll(".*category=([^&]*).*", "$1") : null;
        String body = "{}";
        int code = 200;
        if (exchange.getRequestHeaders().getFirst("Api-Key") == null) {
            code = 401;
        } else if (failures > 0) {
            failures--;
            code = 500;
        } else if (path.equals("/games/request")) {
            requests.add(new JsonParser().parse(new InputStreamReader(exchange.getRequestBody())).getAsJsonObject()
                    .get("game_name").getAsString());
        } else if (path.equals("/games")) {
            body = page(path, "games", null, null, page);
        } else if (path.equals("/apps")) {
            body = page(path, "apps", null, null, page);
        } else if (path.equals("/items")) {
            body = page(path + "?category=" + category + "&", "items", "category", category, page);
        } else if (path.matches("/games/[^/]+/items")) {
            body = page(path, "items", "game", path.split("/")[2], page);
        } else {
            code = 404;
        }
        byte[] out = body.getBytes();
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** Page n of the elements whose field has the value (all when field is null). */
    private String page(String path, String list, String field, String value, int n) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (field == null || element.getAsJsonObject().get(field).getAsString().equals(value)) {
                all.add(element);
            }
        }
        int size = data.get("page_size").getAsInt();
        JsonArray elements = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) {
            elements.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add(list.equals("games") ? "games" : "items", elements);
        page.addProperty("total", all.size());
        String next = baseUrl() + path.substring(1) + (path.endsWith("&") ? "" : "?") + "page=" + (n + 1);
        page.addProperty("next", n * size < all.size() ? next : null);
        return page.toString();
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(Integer.parseInt(args[0]), Paths.get(args[1])).start();
    }
}
