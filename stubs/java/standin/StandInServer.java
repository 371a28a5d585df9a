package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, not part of the app: one HTTP server on this machine in place of the app's outside
 * servers (recommended-apps API, more-apps feed, horoscope feeds, fuel price site). It serves the
 * data files kept in stubs/data. Tests and the start command run it in-process.
 */
public final class StandInServer {
    public static final int PORT = 18089;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT;

    public static HttpServer server;

    /**
     * Starts the server once; later calls find it running. Each Robolectric sandbox (one per
     * graphics mode) loads this class anew: there the port is bound already, by the server that
     * an earlier load started in this process, and that one answers.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException alreadyServed) {
            return;
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /**
     * The config values that point the app's two configurable addresses at this server.
     */
    public static Map<String, String> settings() {
        Map<String, String> settings = new HashMap<>();
        settings.put("more_apps_url", BASE_URL + "/calendar/2019_kannada.json");
        settings.put("fuel_price_url", BASE_URL + "/");
        return settings;
    }

    /**
     * The data file for a path: the API's /recommended, the more-apps feed, /rashifal/{daily,
     * week,yearly}.json, and any city's /{id}/Fuel-prices-in-... page.
     */
    public static String dataFile(String path) {
        if (path.equals("/recommended")) {
            return "recommended.json";
        } else if (path.equals("/calendar/2019_kannada.json")) {
            return "moreapps.json";
        } else if (path.matches("/rashifal/(daily|week|yearly)\\.json")) {
            return "rashifal_" + path.substring("/rashifal/".length());
        } else if (path.matches("/\\d+/Fuel-prices-in-[A-Za-z-]+")) {
            return "fuel_prices.html";
        }
        return null;
    }

    static void serve(HttpExchange exchange) throws IOException {
        String file = dataFile(exchange.getRequestURI().getPath());
        InputStream in = file == null ? null : StandInServer.class.getResourceAsStream("/standin/" + file);
        byte[] body;
        int status;
        if (in == null) {
            status = 404;
            body = "not found".getBytes("UTF-8");
        } else {
            status = 200;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            body = out.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", file != null && file.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
