// Stand-in for the trending-apps catalog server behind http://appcatalog.example, which cannot be
// had: it serves trending_app.php from apps.json beside this file, leaving out the asking app, and
// every app icon from icon.png. It sets the JVM's HTTP proxy to itself, which points the app's
// fixed URL at this machine (the tests hand the port on to the async HTTP client). Compiled with
// the tests and the start only, not into the app.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatalogServer {
    private static final Path DATA = Path.of("stubs", "catalog");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", CatalogServer::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        try {
            if (path.equals("/trending_data/service/trending_app.php")) {
                body = trending(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/icons/")) {
                body = Files.readAllBytes(DATA.resolve("icon.png"));
            } else {
                status = 404;
                body = path.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String trending(String query) throws Exception {
        Matcher packageName = Pattern.compile("(?:^|&)packagename=([^&]+)").matcher(query == null ? "" : query);
        if (!packageName.find()) return new JSONObject().put("success", 0).toString();
        JSONArray apps = new JSONArray(Files.readString(DATA.resolve("apps.json")));
        JSONArray data = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            if (!apps.getJSONObject(i).getString("package_name").equals(packageName.group(1))) data.put(apps.get(i));
        }
        return new JSONObject().put("success", 1).put("data", data).toString();
    }
}
