// Stand-in for the maker's ad panel (an ad service that can't be had): a small HTTP server on a
// loopback port that serves the JSON files and images kept in stubs/panel/. Point the ad library
// at it with com.ralrirex.app_advertise.AddUtils_1.Panel.base = server.base().
package panelstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class PanelServer {

    private final HttpServer server;

    private PanelServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Serves root on 127.0.0.1 at an ephemeral port: /app/name.php?k=v gives root/name_v.json, any
     * other /app/path gives root/path, and 404 when the file is absent.
     */
    public static PanelServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/", exchange -> serve(exchange, root));
        server.start();
        return new PanelServer(server);
    }

    private static void serve(HttpExchange exchange, File root) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/app/".length());
        String query = exchange.getRequestURI().getQuery();
        if (name.endsWith(".php") && query != null && query.contains("=")) {
            name = name.substring(0, name.length() - ".php".length()) + "_" + query.substring(query.indexOf('=') + 1) + ".json";
        }
        File file = new File(root, name);
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The panel's base address, e.g. http://127.0.0.1:PORT/app/ */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }
}
