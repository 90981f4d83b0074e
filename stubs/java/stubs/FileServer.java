// Stand-in for the app's file server (https://clashmaps-files.example/, not to be had here): serves the
// files under a folder by GET, and answers POST /filecount.php (form field name, a folder relative to that
// root) with {"count": N}, N the number of pictures in that folder, 0 where it is missing.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileServer {
    final File root;
    public final HttpServer server;

    public FileServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    // the address the app takes as its server, ending in /
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (exchange.getRequestMethod().equals("POST") && path.equals("/filecount.php")) {
            String name = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("name=")) {
                    name = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8);
                }
            }
            File[] pictures = new File(root, name).listFiles((folder, file) -> file.endsWith(".jpg"));
            body = ("{\"count\": " + (pictures == null ? 0 : pictures.length) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            File file = new File(root, path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        System.out.println("file server: " + exchange.getRequestMethod() + " " + path + " " + status);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
