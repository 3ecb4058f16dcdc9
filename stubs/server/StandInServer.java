/*
 * Stand-in for the app's ERP server, which is not rebuilt here. It serves files from a data dir:
 * /<Action>.do?method=<m> (GET or POST, the method also from the POST form) answers the file
 * DATA_DIR/<Action>.do/<m>.json, any other path the file under DATA_DIR by that path, and 404
 * where there is none. Each request's path and form fields are printed, so a run shows what the
 * app sent. Run: java stubs/server/StandInServer.java DATA_DIR PORT (bound to 127.0.0.1 only).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]), System.out);
        System.out.println("serving " + args[0] + " on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static HttpServer start(Path dataDir, int port, PrintStream log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, dataDir, log);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path dataDir, PrintStream log) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = new LinkedHashMap<>();
        addForm(exchange.getRequestURI().getRawQuery(), fields);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            List<String> parts = new ArrayList<>();
            Matcher m = PART.matcher(body);
            while (m.find()) {
                parts.add(m.group(2) == null ? m.group(1) : m.group(1) + "=file:" + m.group(2));
            }
            fields.put("multipart", String.valueOf(parts));
        } else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), fields);
        }
        log.println(exchange.getRequestMethod() + " " + path + " " + fields);

        String name = path.substring(1);
        if (path.endsWith(".do") && fields.containsKey("method")) {
            name += "/" + fields.get("method") + ".json";
        }
        Path file = dataDir.resolve(name);
        if (name.isEmpty() || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] answer = Files.readAllBytes(file);
        String contentType = name.endsWith(".json") ? "application/json; charset=utf-8"
                : URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void addForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
