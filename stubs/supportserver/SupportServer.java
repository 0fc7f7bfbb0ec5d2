// Stand-in for the support backend that the app's feedback form (FeedbackRequest) posts to; the real
// one is not to be had. A small HTTP server on 127.0.0.1: each POST is stored as one line (its form
// body as sent) in <folder>/posts.txt and answered with success.
// Start: java -cp target/classes supportserver.SupportServer <port> <folder>
package supportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public final class SupportServer {
    private final HttpServer server;
    private final File posts;

    public SupportServer(int port, File folder) throws IOException {
        folder.mkdirs();
        posts = new File(folder, "posts.txt");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 405;
        String answer = "only POST";
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            synchronized (this) {
                Files.write(posts.toPath(), (new String(body, StandardCharsets.UTF_8).trim() + "\n")
                        .getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            code = 200;
            answer = "{\"status\":\"success\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File folder = new File(args.length > 1 ? args[1] : "support-posts");
        SupportServer server = new SupportServer(port, folder);
        server.start();
        System.out.println("Support stand-in on http://127.0.0.1:" + server.getPort() + "/support, posts in "
                + server.posts.getAbsolutePath());
    }
}
