package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the catalog server http://catalog.example (stubs/hosts maps it to 127.0.0.1): serves each
 * category's apps from stubs/catalog/CATEGORY.json and logos from stubs/logos/, and records the posted app names.
 */
public final class CatalogServer {
    public static final List<String> registrations = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/Moreapps/json.php", ex ->
                send(ex, "stubs/catalog/" + param(ex.getRequestURI().getRawQuery(), "categoryName") + ".json"));
        server.createContext("/gcm_server_php/customegcmusers1.php", ex -> {
            registrations.add(param(new String(ex.getRequestBody().readAllBytes(), "UTF-8"), "appname"));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.createContext("/logos/", ex -> send(ex, "stubs" + ex.getRequestURI().getPath()));
        server.start();
    }

    private static String param(String form, String name) throws IOException {
        for (String pair : form.split("&"))
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
        return null;
    }

    private static void send(HttpExchange ex, String file) throws IOException {
        byte[] body = Files.readAllBytes(Paths.get(file));
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
