package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST server: JDK HttpServer on 127.0.0.1, in-memory State seeded from
 * /stubserver/seed.json, endpoints registered by one XxxRoutes class per domain (see
 * registerRoutes), placeholder files and OSS uploads served from the same port.
 *
 * <pre>
 * StubServer server = StubServer.start(0);   // 0 = any free port
 * ServerConfig.setApiUrl(server.baseUrl());
 * ServerConfig.setFileUrl(server.fileBaseUrl());
 * ...
 * server.stop();
 * </pre>
 */
public class StubServer {

    private final State state;
    private final Router router = new Router();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        state = State.fromSeed();
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /**
     * One line per domain. Routes are tried in this order; FileRoutes holds the catch-alls
     * (files, OSS objects) and stays last.
     */
    private void registerRoutes() {
        AccountRoutes.register(router, state);
        HomeRoutes.register(router, state);
        CatalogueRoutes.register(router, state);
        PlayerRoutes.register(router, state);
        PayRoutes.register(router, state);
        MineRoutes.register(router, state);
        ShopRoutes.register(router, state);
        FileRoutes.register(router, state); // catch-alls: keep last
    }

    /** Starts a server on the port (0 = any free port) on 127.0.0.1 only. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" – the app's API base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Base URL for the relative file paths the data names ("files/cover1.png", uploaded keys). */
    public String fileBaseUrl() {
        return baseUrl();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The live state; lock on it when touching it from outside the server's threads. */
    public State state() {
        return state;
    }

    // ---- test hooks (called directly by tests, never over HTTP) ----

    /** The last verify code sent to a phone number or mail address, or null. */
    public String lastVerifyCode(String phoneOrMail) {
        synchronized (state) {
            return state.lastVerifyCode(phoneOrMail);
        }
    }

    /** The pay service's notice that a pay order is paid (the only way one becomes paid). */
    public void markOrderPaid(String orderNo) {
        synchronized (state) {
            PayRoutes.markPaid(state, orderNo);
        }
    }

    // ---- request handling ----

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            synchronized (state) {
                Req req = new Req(exchange, state, baseUrl());
                Router.Handler handler = router.match(req);
                if (handler == null) {
                    answer = new Raw(404, "application/json; charset=utf-8", Json.fail(404,
                            "没有这个接口：" + req.method + " " + req.path).toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    try {
                        answer = handler.handle(req);
                    } catch (Json.ApiError e) {
                        answer = Json.fail(e.code, e.getMessage());
                    }
                }
                // serialized under the lock: an answer may share elements with the state
                if (!(answer instanceof Raw)) {
                    answer = new Raw(200, "application/json; charset=utf-8",
                            Json.GSON.toJson((JsonObject) answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Raw(500, "application/json; charset=utf-8",
                    Json.fail(500, "服务器内部错误：" + e).toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = (Raw) answer;
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || raw.bytes.length == 0;
        exchange.sendResponseHeaders(raw.status, noBody ? -1 : raw.bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.bytes);
            }
        }
        exchange.close();
    }

    /** Runs the server on its own: java stubserver.StubServer [port] (default 8090). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(server.baseUrl());
    }
}
