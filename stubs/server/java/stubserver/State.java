package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The server's in-memory data. Each top-level array of seed.json becomes a table (a list of
 * JsonObject, changed in place by the routes); the rest is session data: login tokens, verify
 * codes, per-user marks (follows, chases, collects ...) and uploaded OSS objects. All access runs
 * under the server's lock (StubServer synchronizes on the State).
 */
public class State {

    /** An uploaded object: its bytes and content type. */
    public static class StoredObject {
        public final byte[] bytes;
        public final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, Set<Long>> marks = new HashMap<>();
    public final Map<String, StoredObject> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Seed files by domain; each top-level array's rows are added to the table of that name. */
    private static final String[] SEEDS = {"seed.json", "seed-catalogue.json", "seed-player.json",
            "seed-pay.json", "seed-mine.json", "seed-shop.json"};

    /** Loads the seed files from the class path (/stubserver/...); a domain's file may be absent. */
    public static State fromSeed() {
        State state = new State();
        for (String name : SEEDS) {
            InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name);
            if (in == null) {
                continue;
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = state.tables.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
        if (state.tables.isEmpty()) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path");
        }
        return state;
    }

    /** The rows of a table (an empty, live list for a table the seed lacks). */
    public List<JsonObject> list(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The row with this id, or null. */
    public JsonObject find(String table, long id) {
        for (JsonObject row : list(table)) {
            if (Json.lng(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    /** Like find, but answers "not found" to the caller when there is no such row. */
    public JsonObject need(String table, long id) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new Json.ApiError(404, "内容不存在或已下架");
        }
        return row;
    }

    public long nextId(String table) {
        long max = 0;
        for (JsonObject row : list(table)) {
            max = Math.max(max, Json.lng(row, "id"));
        }
        return max + 1;
    }

    /** Appends the row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        list(table).add(row);
        return row;
    }

    /**
     * A user's set of marked ids of one kind, e.g. marks(userId, "follow:cv"); live and changeable.
     */
    public Set<Long> marks(long userId, String kind) {
        return this.marks.computeIfAbsent(userId + "/" + kind, k -> new LinkedHashSet<>());
    }

    /** How many ids the user has marked over all kinds starting with the prefix, e.g. "collect:". */
    public int countMarks(long userId, String prefix) {
        int n = 0;
        for (Map.Entry<String, Set<Long>> e : this.marks.entrySet()) {
            if (e.getKey().startsWith(userId + "/" + prefix)) {
                n += e.getValue().size();
            }
        }
        return n;
    }

    // ---- accounts ----

    /** Starts a session for the user and returns its token. */
    public String login(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    public JsonObject userByToken(String token) {
        Long userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("users", userId);
    }

    /** Ends every session of the user (logout, account deleted). */
    public void logoutAll(long userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    /** Makes and keeps a new random 6-digit code for a phone number or mail address. */
    public String newVerifyCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(account.trim().toLowerCase(), code);
        return code;
    }

    public String lastVerifyCode(String account) {
        return verifyCodes.get(account.trim().toLowerCase());
    }

    /** True when the code is the one sent to the account; a matching code is used up. */
    public boolean useVerifyCode(String account, String code) {
        String key = account == null ? "" : account.trim().toLowerCase();
        if (code == null || !code.trim().equals(verifyCodes.get(key))) {
            return false;
        }
        verifyCodes.remove(key);
        return true;
    }
}
