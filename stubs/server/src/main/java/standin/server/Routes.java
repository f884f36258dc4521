/* Stand-in for the app's back end: the route table that maps each endpoint to an operation on a collection. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/*
 * Route table: src/main/resources/routes.json and each part's routes/PART.json (PART as in Store.PARTS), a JSON array of entries (read leniently: a trailing comma is fine).
 * Records: src/main/resources/data.json and each part's data/PART.json, {"collection": [ {record}, ... ], ...}; add a collection, or records to one.
 *
 * Entry fields:
 *   "path"       URL path after the host, or its last parts, e.g. "InspectAssistantSV.svc/GetStores" or "GetStores".
 *                Matched on the path's end, at a '/' boundary, ignoring case; GET and POST alike; longest match wins.
 *   "op"         list | get | save | delete | count | upload | constant
 *                list:     the records matching "filters", one page of them ("page"); $result = array, $total = count
 *                          before paging.
 *                get:      the record whose field "id" equals the request field "idParam"; $result = record or null.
 *                save:     request fields (at "root") inserted as a record, or merged into the record with that id;
 *                          an absent/empty id gets a generated one; $result = the stored record, $id = its id.
 *                delete:   removes the record with that id; $result = true when one was removed.
 *                count:    $result = number of records matching "filters".
 *                upload:   the request body (raw bytes, or the first part of multipart/form-data) is stored under a
 *                          generated name; $result = the URL that GETs it back.
 *                constant: $result = "value". Only for purchase/licence checks that always refuse (e.g. false);
 *                          never for data, which lives in data.json.
 *   "collection" name of the collection (list, get, save, delete, count).
 *   "root"       where the request fields are, when callers wrap them one level down: "param", "req", "a.b";
 *                a field holding a JSON string is parsed. Absent (or not found): the top level. Fields are the JSON
 *                body's (POST) merged over the query string's (GET).
 *   "id"         record field holding the id (default "Id"); "idParam": request field holding it (default = "id").
 *   "filters"    [ {"param": request field, "field": record field, "match": "equals" (default) | "contains",
 *                   "ignore": [request values meaning 'no filter', e.g. "0"]} ]. An absent, null or "" request
 *                value filters nothing. equals: as strings, ignoring case; an array record field matches when one
 *                element equals. contains: substring, ignoring case.
 *   "page"       {"index": request field of the page index, "size": request field of the page size,
 *                 "base": 0 or 1 (the first page's index, default 1)}. No size (or size <= 0): all records.
 *   "reply"      the reply as the app's result class reads it; the strings "$result", "$total", "$id" are replaced
 *                by the values. Default: "$result" alone.
 *   "value"      the constant's result.
 *
 * Example:
 *   {"path": "InspectAssistantSV.svc/GetStores", "op": "list", "collection": "stores", "root": "param",
 *    "filters": [{"param": "StoreName", "field": "Name", "match": "contains"}, {"param": "AreaCode", "field": "AreaCode"}],
 *    "page": {"index": "PageIndex", "size": "PageSize", "base": 1},
 *    "reply": {"IsSuccess": true, "Message": "", "Data": "$result", "Total": "$total"}}
 */
final class Routes {

    static final class Route {
        String path;
        String op;
        String collection;
        String root;
        String id;
        String idParam;
        List<Filter> filters;
        Page page;
        JsonElement reply;
        JsonElement value;

        String idField() {
            return id == null ? "Id" : id;
        }

        String idRequestField() {
            return idParam == null ? idField() : idParam;
        }
    }

    static final class Filter {
        String param;
        String field;
        String match;
        List<String> ignore;
    }

    static final class Page {
        String index;
        String size;
        Integer base;
    }

    private final List<Route> routes = new ArrayList<Route>();

    Routes() {
        add(Store.readResource("/routes.json"));
        for (String part : Store.PARTS) {
            add(Store.readResource("/routes/" + part + ".json"));
        }
    }

    private void add(JsonElement table) {
        if (table == null || !table.isJsonArray()) {
            return;
        }
        Gson gson = new Gson();
        for (JsonElement e : table.getAsJsonArray()) {
            if (e != null && e.isJsonObject()) {
                Route r = gson.fromJson(e, Route.class);
                if (r.path != null && r.op != null) {
                    routes.add(r);
                }
            }
        }
    }

    /** The entry whose path ends the request path (longest first), or null. */
    Route match(String requestPath) {
        String p = trim(requestPath).toLowerCase(Locale.ROOT);
        Route best = null;
        int bestLength = -1;
        for (Route r : routes) {
            String rp = trim(r.path).toLowerCase(Locale.ROOT);
            if ((p.equals(rp) || p.endsWith("/" + rp)) && rp.length() > bestLength) {
                best = r;
                bestLength = rp.length();
            }
        }
        return best;
    }

    /** Runs a data operation (all but upload) on the request fields; answers the filled reply. */
    static JsonElement run(Route r, JsonObject request) {
        JsonObject fields = at(request, r.root);
        Map<String, JsonElement> vars = new HashMap<String, JsonElement>();
        String op = r.op.toLowerCase(Locale.ROOT);
        if ("constant".equals(op)) {
            vars.put("$result", r.value == null ? JsonNull.INSTANCE : r.value);
            return reply(r, vars);
        }
        synchronized (Store.class) {
            List<JsonObject> records = Store.live(r.collection);
            if ("list".equals(op) || "count".equals(op)) {
                List<JsonObject> found = new ArrayList<JsonObject>();
                for (JsonObject record : records) {
                    if (matches(r, record, fields)) {
                        found.add(record);
                    }
                }
                vars.put("$total", new JsonPrimitive(found.size()));
                if ("count".equals(op)) {
                    vars.put("$result", new JsonPrimitive(found.size()));
                } else {
                    vars.put("$result", Store.toArray(page(r.page, fields, found)));
                }
            } else if ("get".equals(op)) {
                JsonObject record = find(records, r.idField(), str(fields.get(r.idRequestField())));
                vars.put("$result", record == null ? JsonNull.INSTANCE : record.deepCopy());
            } else if ("save".equals(op)) {
                String id = str(fields.get(r.idRequestField()));
                JsonObject record = id.isEmpty() ? null : find(records, r.idField(), id);
                if (record == null) {
                    record = new JsonObject();
                    records.add(record);
                }
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    record.add(e.getKey(), e.getValue().deepCopy());
                }
                if (id.isEmpty()) {
                    id = UUID.randomUUID().toString();
                }
                record.addProperty(r.idField(), id);
                vars.put("$result", record.deepCopy());
                vars.put("$id", new JsonPrimitive(id));
            } else if ("delete".equals(op)) {
                String id = str(fields.get(r.idRequestField()));
                boolean removed = false;
                for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
                    if (!id.isEmpty() && id.equalsIgnoreCase(str(it.next().get(r.idField())))) {
                        it.remove();
                        removed = true;
                    }
                }
                vars.put("$result", new JsonPrimitive(removed));
                vars.put("$id", new JsonPrimitive(id));
            } else {
                throw new IllegalArgumentException("unknown op '" + r.op + "' for path " + r.path);
            }
        }
        return reply(r, vars);
    }

    /** The entry's reply template with "$result", "$total" and "$id" replaced. */
    static JsonElement reply(Route r, Map<String, JsonElement> vars) {
        return fill(r.reply == null ? new JsonPrimitive("$result") : r.reply, vars);
    }

    private static JsonElement fill(JsonElement t, Map<String, JsonElement> vars) {
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() && vars.containsKey(t.getAsString())) {
            return vars.get(t.getAsString()).deepCopy();
        }
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), fill(e.getValue(), vars));
            }
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                a.add(fill(e, vars));
            }
            return a;
        }
        return t.deepCopy();
    }

    private static boolean matches(Route r, JsonObject record, JsonObject fields) {
        if (r.filters == null) {
            return true;
        }
        for (Filter f : r.filters) {
            String want = str(fields.get(f.param));
            if (want.isEmpty() || (f.ignore != null && f.ignore.contains(want))) {
                continue;
            }
            JsonElement have = record.get(f.field);
            if ("contains".equalsIgnoreCase(f.match)) {
                if (!str(have).toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))) {
                    return false;
                }
            } else if (have != null && have.isJsonArray()) {
                boolean any = false;
                for (JsonElement e : have.getAsJsonArray()) {
                    any |= want.equalsIgnoreCase(str(e));
                }
                if (!any) {
                    return false;
                }
            } else if (!want.equalsIgnoreCase(str(have))) {
                return false;
            }
        }
        return true;
    }

    private static List<JsonObject> page(Page page, JsonObject fields, List<JsonObject> found) {
        if (page == null) {
            return found;
        }
        int base = page.base == null ? 1 : page.base;
        int size = number(fields.get(page.size), 0);
        if (size <= 0) {
            return found;
        }
        int from = Math.max(0, (number(fields.get(page.index), base) - base) * size);
        return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
    }

    private static JsonObject find(List<JsonObject> records, String idField, String id) {
        for (JsonObject record : records) {
            if (!id.isEmpty() && id.equalsIgnoreCase(str(record.get(idField)))) {
                return record;
            }
        }
        return null;
    }

    /** The object at a dotted path below the request ("param", "req.Data"); the request itself when not found. */
    private static JsonObject at(JsonObject request, String root) {
        if (root == null || root.isEmpty()) {
            return request;
        }
        JsonElement e = request;
        for (String part : root.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                try {
                    e = JsonParser.parseString(e.getAsString());
                } catch (RuntimeException notJson) {
                    e = null;
                }
            }
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : request;
    }

    private static int number(JsonElement e, int fallback) {
        try {
            return (int) Double.parseDouble(str(e));
        } catch (NumberFormatException notNumber) {
            return fallback;
        }
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String trim(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
