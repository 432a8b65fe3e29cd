// Stands in for the maker's server at CC.BASE_URL (http://store.example/More%20Apps/), which can't be had here.
// json.php answers from apps.tsv beside it (category, logo, link_path on each line); the logos that it names are
// served; gcm.php keeps and prints each push registration. On its own (port 80): java stubs/store/StoreServer.java
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StoreServer {

    public static final String FOLDER = "/More Apps/";
    public static final Path DIR = Paths.get("stubs/store");
    /** Each push registration, as appId, appName and regId, tab-separated */
    public static final List<String> registrations = new CopyOnWriteArrayList<>();
    public static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(80), 0);
            server.createContext(FOLDER, StoreServer::handle);
            server.start();
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FOLDER.length());
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        List<String> apps = Files.readAllLines(DIR.resolve("apps.tsv"));
        if (name.equals("json.php")) {
            StringBuilder list = new StringBuilder();
            for (String line : apps) {
                String[] app = line.split("\t");
                if (app[0].equals(form.get("categoryName"))) {
                    list.append(list.length() == 0 ? "" : ",")
                            .append("{\"logo\":\"").append(app[1]).append("\",\"link_path\":\"").append(app[2]).append("\"}");
                }
            }
            reply(exchange, 200, ("{\"frontlink\":[" + list + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (name.equals("gcm.php")) {
            String registration = form.get("appId") + "\t" + form.get("appName") + "\t" + form.get("regId");
            registrations.add(registration);
            System.out.println("push registration: " + registration);
            reply(exchange, 200, "OK".getBytes(StandardCharsets.UTF_8));
        } else if (apps.stream().anyMatch(line -> line.split("\t")[1].equals(name))) {
            reply(exchange, 200, Files.readAllBytes(DIR.resolve(name)));
        } else {
            reply(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
