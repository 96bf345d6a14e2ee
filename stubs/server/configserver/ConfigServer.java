// Stand-in for the ad-config server, which can't be had here: a small local HTTP server.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Answers GET service/app_link/skyline_pearl_splash/{appId} with the file {appId}.json of its
 * data folder, or 404 when there is none.
 */
public class ConfigServer {
    private static final String PREFIX = "/service/app_link/skyline_pearl_splash/";
    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start(URI base, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath().replaceAll("/$", "") + PREFIX, exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = dataDir.resolve(path.substring(path.lastIndexOf('/') + 1) + ".json");
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new ConfigServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: the base URL (the app's server_path setting) and the data folder. */
    public static void main(String[] args) throws IOException {
        start(URI.create(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("config server on " + args[0]);
    }
}
