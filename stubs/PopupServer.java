// Stand-in for the app's remote configuration server (not reachable here): answers every GET and
// POST with the bytes of a JSON file. Run: java stubs/PopupServer.java PORT FILE
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PopupServer {
    public static void main(String[] args) throws Exception {
        final byte[] body = Files.readAllBytes(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Config server on 127.0.0.1:" + args[0]);
    }
}
