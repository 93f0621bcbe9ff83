/*
 * Stand-in for the maker's recommendation server, which can't be had here: a small working
 * replacement on the JDK alone, listening on 127.0.0.1.
 *
 *   java stubs/server/RecommendationServer.java PORT DATA_FOLDER
 *
 * Under /recommended/ it serves what the app calls:
 *   get?appLink=...&lang=...  the apps of DATA_FOLDER/apps.tsv less appLink, as a JSON array of
 *                             {id, description, appLink, imageName}, descriptions in lang (else en)
 *   img/NAME                  the banner DATA_FOLDER/img/NAME
 *   countClick/?appLinkAndroid=...&appLinkRecommended=...
 *                             adds one to that pair's count, answers and prints the new count
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendationServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args[1]);
        Map<String, Integer> clicks = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);

        server.createContext("/recommended/get", exchange -> {
            Map<String, String> query = query(exchange);
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (String line : Files.readAllLines(data.resolve("apps.tsv"))) {
                String[] fields = line.split("\t");
                if (line.startsWith("#") || fields.length < 4 || fields[1].equals(query.get("appLink"))) {
                    continue;
                }
                Map<String, String> descriptions = new HashMap<>();
                for (int i = 3; i < fields.length; i++) {
                    String[] pair = fields[i].split("=", 2);
                    descriptions.put(pair[0], pair[1]);
                }
                String description = descriptions.getOrDefault(query.get("lang"), descriptions.get("en"));
                json.add("{\"id\":" + fields[0] + ",\"description\":" + quote(description)
                        + ",\"appLink\":" + quote(fields[1]) + ",\"imageName\":" + quote(fields[2]) + "}");
            }
            send(exchange, 200, "application/json; charset=utf-8", json.toString());
        });

        server.createContext("/recommended/img/", exchange -> {
            Path image = data.resolve("img").resolve(exchange.getRequestURI().getPath().substring("/recommended/img/".length()));
            if (!Files.isRegularFile(image)) {
                send(exchange, 404, "text/plain", "no such image");
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, Files.size(image));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(image, out);
            }
        });

        server.createContext("/recommended/countClick/", exchange -> {
            Map<String, String> query = query(exchange);
            String pair = query.get("appLinkAndroid") + " -> " + query.get("appLinkRecommended");
            int count = clicks.merge(pair, 1, Integer::sum);
            System.out.println("click " + pair + ": " + count);
            send(exchange, 200, "text/plain", String.valueOf(count));
        });

        server.start();
        System.out.println("Recommendation server on http://127.0.0.1:" + port + "/recommended/");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
