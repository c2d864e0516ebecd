// Backend stand-in of the VR School app: a small HTTP server on loopback (JDK HttpServer) that serves the app's
// JSON API, the record-stream host and the OSS avatar upload from in-memory state loaded from the seed file
// (system property backend.seed, default stubs/server/seed.json). State and endpoints are in Api.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {
    private final HttpServer server;
    private final ExecutorService pool;
    private Api api;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static Backend start(int port) {
        try {
            Backend backend = new Backend(port);
            backend.reset();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>": the HOST the app is pointed at. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Drops all state (tokens, codes, uploads, changes) and loads the seed again, relative to now. */
    public synchronized void reset() {
        String path = System.getProperty("backend.seed", "stubs/server/seed.json");
        try {
            api = new Api(address(), new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last SMS code sent to a mobile (the one printed to stdout), or null. */
    public synchronized String smsCode(String mobile) {
        return api.codes.get(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        Api.Res res;
        try {
            Api.Req req = new Api.Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            synchronized (this) {
                res = api.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Api.Res.error(500, 500, "服务器错误：" + e);
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the stand-in for a manual run: --port N (default 8080). */
    public static void main(String[] args) {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        Backend backend = start(port);
        System.out.println("VR School backend stand-in on " + backend.address()
                + " (seed " + System.getProperty("backend.seed", "stubs/server/seed.json") + ")");
    }
}
