// Stand-in for the scene server, which can't be reached here: it serves a folder's files on
// 127.0.0.1 (/s/data-file, /s/scene-list and /<image name>), and a URL handler sends the app's
// https://downloads.example/ and https://i.imgur.com/ there. The start and the tests install it,
// not the app.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

public final class SceneServer {
    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.startsWith("/s/") ? path.substring(3) : path.substring(1));
            if (!file.isFile() || !file.getParentFile().getCanonicalFile().equals(folder.getCanonicalFile())) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // Read by the handler on each request, so one handler serves every server started here.
        System.setProperty("scene.server.port", String.valueOf(server.getAddress().getPort()));
        installHandler();
        return server;
    }

    private static synchronized void installHandler() {
        if (System.getProperty("scene.server.handler") != null) {
            return;
        }
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String host = url.getHost();
                if (!host.equals("downloads.example") && !host.equals("i.imgur.com")) {
                    throw new IOException("No network but the scene server here: " + url);
                }
                int port = Integer.parseInt(System.getProperty("scene.server.port"));
                return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
            }
        });
        System.setProperty("scene.server.handler", "installed");
    }
}
