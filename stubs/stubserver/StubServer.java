// Stands in for the app's REST backend (not available): answers the endpoints of ApiService
// from its own state, loaded from seed.json, on the JDK's com.sun.net.httpserver.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Route table, envelope {code, message, data} and token auth; start/stop for tests, main to serve. */
public final class StubServer {

    public static final int DEFAULT_PORT = 18080;
    public static final int OK = 200;

    /** Computes the data of a success envelope, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Request request);
    }

    /** An answer with a non-success code and a message for the user. */
    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Route(boolean auth, Handler handler) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new HashMap<>();
    public final ListingRoutes listing = new ListingRoutes(this);
    private final Store store;
    private final HttpServer http;
    private final OrderRoutes orders;
    final PublishRoutes publish;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        UserRoutes.register(this);
        orders = OrderRoutes.register(this);
        PayRoutes.register(this);
        publish = PublishRoutes.register(this);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::image);
    }

    /** Serves on 127.0.0.1:port with fresh state from the seed file. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, Store.seed("seed.json", Store.class));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stub backend serving on http://127.0.0.1:" + port + "/");
    }

    /** path as Retrofit sends it, from the root ("/user/idCardVerify"); auth needs a known token. */
    public void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    /** The live state, for tests to read what the server recorded. */
    public synchronized Store store() {
        return store;
    }

    /** The buyers' orders, for tests to read and to mark paid. */
    public OrderRoutes orders() {
        return orders;
    }

    /** The user with this id, as the server holds it now (null if none). */
    public synchronized Store.User user(String id) {
        return store.user(id);
    }

    /** Every picture path (the templates' explain images) answers the one placeholder PNG. */
    private void image(HttpExchange exchange) throws IOException {
        byte[] png;
        try (InputStream in = Store.open("placeholder.png")) {
            png = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Route route = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (route == null) throw new ApiError(404, "接口不存在");
            Request request = Request.parse(exchange, store);
            if (route.auth && request.user == null) throw new ApiError(401, "登录已失效，请重新登录");
            Object data = route.handler.handle(request);
            envelope.put("code", OK);
            envelope.put("message", "success");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("message", "服务器错误: " + e);
            envelope.put("data", null);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
