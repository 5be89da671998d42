// Stands in for the app's REST backend: one parsed request of the stub server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Query, form (@Field) and JSON (@Body) parameters of a request, and the user its token names. */
public final class Request {

    /** "http://" + the Host header + "/": where links in answers point. */
    public final String base;
    /** The user whose token the "token" header carries; null without a known token. */
    public final Store.User user;
    /** The JSON body, or null when the body is not JSON. */
    public final JsonElement json;
    private final Map<String, String> params;

    private Request(String base, Store.User user, JsonElement json, Map<String, String> params) {
        this.base = base;
        this.user = user;
        this.json = json;
        this.params = params;
    }

    static Request parse(HttpExchange exchange, Store store) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement json = null;
        if (type.contains("json") && !body.isBlank()) {
            json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            decodeForm(body, params);
        }
        Store.User user = store.userByToken(exchange.getRequestHeaders().getFirst("token"));
        return new Request("http://" + exchange.getRequestHeaders().getFirst("Host") + "/", user, json, params);
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter as an int, {@code absent} when missing; a non-number is a 400 answer. */
    public int intParam(String name, int absent) {
        String value = params.get(name);
        if (value == null || value.isBlank()) return absent;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "参数格式错误: " + name);
        }
    }
}
