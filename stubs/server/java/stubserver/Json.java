package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The answer envelope {"code":0,"desc":"ok","serverTime":now,"result":...} and small helpers to
 * shape state objects into the app's beans.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Thrown by handlers (and Req) to answer with a non-zero code and a desc the app shows. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A bare success answer (BaseResultBean). */
    public static JsonObject ok() {
        return envelope(0, "ok", null);
    }

    /** Success with a result: a JsonElement, or any object Gson can write (lists, maps, numbers). */
    public static JsonObject ok(Object result) {
        return envelope(0, "ok", result instanceof JsonElement ? (JsonElement) result
                : result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
    }

    public static JsonObject fail(int code, String desc) {
        return envelope(code, desc, null);
    }

    private static JsonObject envelope(int code, String desc, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        o.addProperty("serverTime", System.currentTimeMillis());
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    /**
     * The caller's page (pageNum 1-based, pageSize) of the list; the whole list when the caller
     * sends no pageNum.
     */
    public static <T> List<T> page(List<T> list, Req req) {
        int pageNum = req.pageNum();
        if (pageNum <= 0) {
            return list;
        }
        int size = Math.max(1, req.pageSize());
        int from = Math.min(list.size(), (pageNum - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A new object with the named fields copied from src (absent fields stay absent). */
    public static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (src.has(f)) {
                o.add(f, src.get(f).deepCopy());
            }
        }
        return o;
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static long lng(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Descending order by a number field or, for text (e.g. "createTime"), by its text. */
    public static Comparator<JsonObject> desc(String field) {
        return (a, b) -> {
            JsonElement x = a.get(field);
            JsonElement y = b.get(field);
            if (x != null && y != null && x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber()) {
                return Double.compare(y.getAsDouble(), x.getAsDouble());
            }
            return str(b, field).compareTo(str(a, field));
        };
    }

    /** Current time in the app's text format, e.g. "2024-03-05 08:00:00". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
