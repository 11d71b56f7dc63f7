package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the remote config server: serves one config file over HTTP on this machine's
 * loopback, at every path, read anew for each request.
 * Run: java -cp target/classes configserver.ConfigServer PORT CONFIG_FILE
 */
public class ConfigServer {
    private final File file;
    private HttpServer server;

    public ConfigServer(File file) {
        this.file = file;
    }

    /** Starts serving on the port (0 = any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ConfigServer(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Serving " + args[1] + " on http://localhost:" + port + "/");
    }
}
