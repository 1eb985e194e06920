package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request: the path relative to the server root (no leading or trailing "/"), the path
 * arguments of the matched route, and one parameter map merged from the query string, a JSON body
 * and a form body (later sources win). Auth reads the headers "token" and "userID".
 */
public class Req {

    public final String method;
    public final String path;
    public final JsonObject params = new JsonObject();
    public final byte[] body;
    public final String contentType;
    public final String token;
    public final String userIdHeader;
    public final String headerAuthorization;
    /** The server's base URL, "http://127.0.0.1:PORT/". */
    public final String baseUrl;
    public List<String> args = new ArrayList<>();
    private final State state;

    Req(HttpExchange exchange, State state, String baseUrl) throws IOException {
        this.state = state;
        this.baseUrl = baseUrl;
        method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        path = p;
        contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        token = exchange.getRequestHeaders().getFirst("token");
        userIdHeader = exchange.getRequestHeaders().getFirst("userID");
        headerAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
        body = readAll(exchange.getRequestBody());
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || (type.isEmpty() && text.startsWith("{"))) {
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text);
        }
    }

    private void parseForm(String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.addProperty(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public String arg(int i) {
        return args.get(i);
    }

    public boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    /** The parameter as text; null when absent. */
    public String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public JsonElement json(String name) {
        return params.get(name);
    }

    /** A number parameter; accepts "3", 3 and 3.0 alike. A value that is no number is refused. */
    public long lng(String name, long def) {
        return has(name) ? number(name).longValue() : def;
    }

    public int integer(String name, int def) {
        return has(name) ? number(name).intValue() : def;
    }

    /** Like lng, but a missing parameter is refused. */
    public long need(String name) {
        if (!has(name)) {
            throw new Json.ApiError(1, "缺少参数 " + name);
        }
        return number(name).longValue();
    }

    private BigDecimal number(String name) {
        JsonElement e = params.get(name);
        try {
            return e instanceof JsonPrimitive ? new BigDecimal(e.getAsString().trim()) : null;
        } catch (NumberFormatException ex) {
            throw new Json.ApiError(1, "参数错误：" + name);
        }
    }

    /** 1-based page number; 0 when the caller does not page. */
    public int pageNum() {
        return integer("pageNum", 0);
    }

    public int pageSize() {
        return integer("pageSize", 20);
    }

    /**
     * The signed-in user, or -90001 (login expired) when the token is missing or unknown, or the
     * userID header names someone else.
     */
    public JsonObject user() {
        JsonObject user = state.userByToken(token);
        if (user == null || (userIdHeader != null && !userIdHeader.isEmpty()
                && !userIdHeader.equals(user.get("id").getAsString()))) {
            throw new Json.ApiError(-90001, "登录已失效，请重新登录");
        }
        return user;
    }

    /** For endpoints open to guests: null without a token; a token that is sent must be valid. */
    public JsonObject userOrNull() {
        return token == null || token.isEmpty() ? null : user();
    }

    /** The signed-in user's id, or 0 for a guest (see userOrNull). */
    public long userId() {
        JsonObject user = userOrNull();
        return user == null ? 0 : user.get("id").getAsLong();
    }
}
