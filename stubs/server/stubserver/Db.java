// Stand-in for the app's backend: its in-memory tables, seeded from seed.json on the class path.
// A top-level array of seed.json is a table of rows (JsonObject, each with a numeric "id"); a top-level object is a single record.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Db {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> singles = new HashMap<>();

    static Db load() {
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            Db db = new Db();
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = new ArrayList<>();
                    e.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
                    db.tables.put(e.getKey(), rows);
                } else {
                    db.singles.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
            return db;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live rows of a table (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single record of the seed (e.g. "version", "contact"). */
    public JsonObject one(String name) {
        return singles.computeIfAbsent(name, k -> new JsonObject());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject find(String table, long id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    /** The row, or a refusal naming what is missing (e.g. need("guests", 3, "客户")). */
    public JsonObject need(String table, long id, String what) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new StubServer.Refusal(what + "不存在：" + id);
        }
        return row;
    }

    /** Adds the row under the next free id of its table and answers it. */
    public JsonObject insert(String table, JsonObject row) {
        long id = 0;
        for (JsonObject r : table(table)) {
            id = Math.max(id, r.get("id").getAsLong());
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, long id) {
        return table(table).removeIf(row -> row.get("id").getAsLong() == id);
    }

    /** A string value of the row, null when absent or JSON null. */
    public static String s(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** A numeric value of the row, 0 when absent. */
    public static long n(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    /** A JSON object from key/value pairs, values converted with Gson. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], StubServer.GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }
}
