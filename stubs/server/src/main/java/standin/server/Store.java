/* Stand-in for the app's back end: the records, in named collections held in memory. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named collections of JSON records, seeded from data.json ({"collection": [ {...}, ... ], ...}) each time a server
 * starts. Tests read what was stored with {@link #get(String)}.
 */
public final class Store {

    private static final Map<String, List<JsonObject>> COLLECTIONS = new HashMap<String, List<JsonObject>>();

    private Store() {
    }

    /** The parts of the app that each keep their routes and records in routes/PART.json and data/PART.json. */
    static final String[] PARTS = {"start", "live-core", "live-groups", "patrol", "selfexam", "einfo", "autoconfig",
            "staff-devices", "video-shop"};

    /** Written in the data and route files where a record names a URL of this server; replaced by its address. */
    private static final String BASE = "${server.base}";
    private static String base = BASE;

    /**
     * Drops everything and loads the collections of data.json and of each part's data/PART.json again, with
     * ${server.base} replaced by the server's address base ("http://127.0.0.1:PORT/").
     */
    static synchronized void seed(String serverBase) {
        base = serverBase;
        COLLECTIONS.clear();
        seedFrom(readResource("/data.json"));
        for (String part : PARTS) {
            seedFrom(readResource("/data/" + part + ".json"));
        }
    }

    private static void seedFrom(JsonElement data) {
        if (data == null || !data.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
            List<JsonObject> records = live(e.getKey());
            if (e.getValue().isJsonArray()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    if (r != null && r.isJsonObject()) {
                        records.add(r.getAsJsonObject());
                    }
                }
            }
        }
    }

    /** A copy of the records of a collection as they are now (empty when the collection has none). */
    public static synchronized List<JsonObject> get(String collection) {
        List<JsonObject> copy = new ArrayList<JsonObject>();
        for (JsonObject r : live(collection)) {
            copy.add(r.deepCopy());
        }
        return copy;
    }

    /** The stored list itself; callers hold the Store lock while they use it. */
    static List<JsonObject> live(String collection) {
        List<JsonObject> records = COLLECTIONS.get(collection);
        if (records == null) {
            records = new ArrayList<JsonObject>();
            COLLECTIONS.put(collection, records);
        }
        return records;
    }

    /** Parses a class-path resource leniently (trailing commas in arrays are read as nulls, to be skipped). */
    static JsonElement readResource(String name) {
        InputStream in = Store.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            String text = new String(StandInServer.readAll(in), StandardCharsets.UTF_8).replace(BASE, base);
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }

    static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject r : records) {
            array.add(r.deepCopy());
        }
        return array;
    }
}
