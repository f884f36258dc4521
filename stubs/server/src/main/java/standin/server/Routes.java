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
import java.util.regex.Pattern;

/*
 * Route table: src/main/resources/routes.json and each part's routes/PART.json (PART as in Store.PARTS), a JSON array of entries (read leniently: a trailing comma is fine).
 * Records: src/main/resources/data.json and each part's data/PART.json, {"collection": [ {record}, ... ], ...}; add a collection, or records to one.
 *
 * Entry fields:
 *   "path"       URL path after the host, or its last parts, e.g. "InspectAssistantSV.svc/GetStores" or "GetStores".
 *                Matched on the path's end, at a '/' boundary, ignoring case; GET and POST alike; longest match wins.
 *                A part "{name}" (not the first) matches any one segment of the request path there and puts it in
 *                request field name (e.g. "api/Drugs/GetDrugsInfo/{StoreId}" for a store id appended to the URL,
 *                "Shops/{ShopAppId}/WindowCommodities" for one inside it).
 *   "op"         list | get | save | delete | count | update | upload | constant
 *                list:     the records matching "filters", one page of them ("page"); $result = array, $total = count
 *                          before paging; with "page", $next = the page index asked for + 1.
 *                get:      the record whose field "id" equals the request field "idParam"; $result = record or null
 *                          (with "fallback": the record whose id is that value when none has the id asked for; a list
 *                          that matches nothing answers that record alone).
 *                          "id": "A|B" looks in field A first, then in B. With "base": the record whose id is that
 *                          value gives the answer the fields the record found lacks (all of them when none is found),
 *                          e.g. the choices every store's form offers. With "otherwise" (an entry without "path", run
 *                          on the same request when no record is found): its reply is the record (e.g. "$result.0", the
 *                          first row of a list: a patrol's rectification sheet built from its record until one is stored).
 *                save:     request fields (at "root") inserted as a record, or merged into the record with that id;
 *                          an absent/empty id gets a generated one; $result = the stored record, $id = its id.
 *                delete:   removes the record with that id; $result = true when one was removed.
 *                count:    $result = number of records matching "filters".
 *                update:   every record the "filters" match gets the "set" fields ("$field:name": the record's own
 *                          field), nothing else; nothing when the request gives none of the filters a value, or when
 *                          "only" is given and the request's fields differ; $result = how many (e.g. a receipt marked
 *                          confirmed by the notice and the receiver that confirmed it).
 *                upload:   the request body (raw bytes, or the first part of multipart/form-data) is stored under a
 *                          generated name; $result = the URL that GETs it back.
 *                constant: $result = "value". Only for purchase/licence checks that always refuse (e.g. false);
 *                          never for data, which lives in data.json.
 *   "collection" name of the collection (list, get, save, delete, count).
 *   "root"       where the request fields are, when callers wrap them one level down: "param", "req", "a.b";
 *                a field holding a JSON string is parsed. Absent (or not found): the top level. Fields are the JSON
 *                body's (POST; a form-encoded body's name=value pairs) merged over the query string's (GET).
 *   "keep"       save only: request fields outside "root" saved beside its fields, e.g. ["options"].
 *   "id"         record field holding the id (default "Id"); "idParam": request field holding it (default = "id").
 *   "filters"    [ {"param": request field (a dotted path reaches a nested one: "filter.areaCode"),
 *                   "field": record field, "match": "equals" (default) | "contains",
 *                   "ignore": [request values meaning 'no filter', e.g. "0"]} ]. An absent, null or "" request
 *                value filters nothing, unless the filter gives "absent": the value matched then (e.g. "0" for a
 *                map type the request leaves out), or "required": true: it matches no record then (e.g. a licence code
 *                checked against the store's). "field" may be a dotted path; through an array it gathers the values
 *                of all its elements (e.g. "starModels.selectdTagsId": the tags picked under every star).
 *                equals: as strings, ignoring case; an array record field matches when one element equals.
 *                contains: substring, ignoring case; with "split": "|" each non-empty part of the request value split
 *                there must be a substring (e.g. "110100|110105", a city and its district picked, against
 *                "1-110000,2-110100,3-110105"). A filter with "value" (no "param") matches that fixed value.
 *                "unless": a request field (dotted path): the filter is skipped when the request gives it a value
 *                (e.g. the current area, when an area is picked in the list's filter).
 *   "page"       {"index": request field of the page index, "size": request field of the page size,
 *                 "base": 0 or 1 (the first page's index, default 1)}. No size (or size <= 0): all records.
 *                A request value that is a JSON array matches when the record field equals one of its elements
 *                (an empty array filters nothing).
 *   "each"       save only: a request field holding an array of objects; each element, merged over the other request
 *                fields, is saved as its own record ($result = array of the stored records, $id = the first id). An
 *                element that is no object (e.g. ["id1", "id2"]) is the id of the record the other fields are saved to.
 *   "nested"     save only: the name of an array field of the records; the request fields are merged into the element
 *                (of any record) whose "id" field equals the request's "idParam" ($result = that element).
 *   "rename"     save only: {"request field": "record field"} renames fields before saving; a dotted request path
 *                ("TaskD.Name") copies that nested value instead (a number picks an element of an array: "Phones.0"),
 *                into a dotted record field ("baseInfo.name") inside that object, made when missing.
 *   "numbers"    save only: [fields]: each of these request fields holding a number as text is saved as that number,
 *                an empty one as null (e.g. the numeric fields a form sends as text).
 *   "defaults"   save only: {"field": value} set when the saved fields lack them; "set": {"field": value} always set.
 *                The value "$now" stands for the current time "yyyy-MM-dd HH:mm:ss", "$field:name" for the saved
 *                field name's value, "$size:name" for the number of elements of the saved array field name, "$text:..."
 *                for the text after "$text:" with each "{name}" replaced by the saved field name's value, URL-encoded
 *                (e.g. "$text:${server.base}record.html?storeId={StoreId}"), "$avg:a.b" for the average of the numbers
 *                above 0 (0: not given) at that dotted path of the saved fields, through arrays, to one decimal (e.g.
 *                "$avg:starModels.starValue": the stars rated), "$date:name" for the date (yyyy-MM-dd) as many days from today
 *                as the saved field name's number (e.g. a rectification's deadline from the days its form gives).
 *                Arrays and objects are filled element by element.
 *   "lookup"     save only: [{"param": saved field, "collection": c, "field": record field of c, "copy": {"c's field": "saved
 *                field"}}]: the saved fields a record of c names by id get that record's fields where they lack them
 *                (e.g. a task saved with its StoreId gets the store's Name as StoreName). A "param" holding an array looks
 *                up its first element; a saved field "a.b" is filled inside the object a (made when missing).
 *   "ids"        save only: {"array field": "element field"}: each object element of the saved array field that lacks
 *                the element field gets a generated id there (e.g. {"OptionList": "ReformOptionId"}).
 *   "merge"      save only: {"field": request array, "into": record array, "key": element field of the request's,
 *                "intoKey": element field of the record's}: each request element is merged into the record's element
 *                whose intoKey equals its key (e.g. a sheet's items' photos sent as {"ReformOptinId", "ReformPics"}).
 *   "counts"     count only: {"Name": {"field": record field, "values": [..]}, ...}; "$counts" = {"Name": number of the
 *                matching records whose field equals one of the values, ...}.
 *   "tally"      get only: {"array": record array field, "into": element field}: each element of the array that names a
 *                "Collection" (and "Where": {field: value, ...}) gets into = the number of that collection's records
 *                matching (e.g. a statistic card counting employees); a "Where" value "$today" matches a date field of
 *                today (e.g. today's inspections).
 *   "reply"      the reply as the app's result class reads it; the strings "$result", "$total", "$next", "$id", "$counts" are
 *                replaced by the values. Default: "$result" alone. "$result.a.b" is a field of the result (null when
 *                missing; a number picks an element of an array, "$result.0" the first record of a list), "$req.a.b" a field of the request as posted (e.g. echoing the id asked for), "$has.a"
 *                whether the result holds a non-empty field a (true/false; "$has.0.a": the first record of a list);
 *                "$has.a?yes:no" the text yes when it does, else no (e.g. a message telling a refusal). A list's
 *                "$sum.a" is the sum of field a (true counts 1) over all its rows, before paging, "$with.a" those rows
 *                whose a is above 0 or true (e.g. an area's people and its stores with an overdue certificate).
 *   delete:      without an id in the request, an entry with "filters" removes every record they match.
 *   save:        an id of all zeros ("00000000-0000-0000-0000-000000000000", the apps' "new record") counts as absent.
 *                With "filters" and no id, the fields are merged into the first record the filters match (e.g. a
 *                user's health certificate), or inserted when none does.
 *   "value"      the constant's result.
 *   "then"       [entries without "path"]: run after the entry's own operation on the same request (their replies are
 *                dropped); one with "when": "field" runs only when the request (at its "root") gives that field a
 *                non-empty value (e.g. a pass, which carries an EnforcingId, also marks the sheet audited); "when":
 *                "$has.a" (as in "reply") runs it only when the entry's own result holds a (e.g. a claim saved only when
 *                a list found the store with the licence code typed); one with "only": {"field": value, ...} runs only
 *                when the request's fields equal those values. After a save, the request's id field ("idParam") holds
 *                the saved id, so they can name the record saved.
 *   "select"     save only: {"collection": c, "filters": [...], "into": request array field, "only": {"field": value}}:
 *                when the request's fields equal "only", the request field "into" is replaced (before saving and for
 *                "then") by the records of c that the filters match (e.g. a notice to all stores matching a name,
 *                less the stores it lists). A filter with "key" matches against that field of the elements of a request
 *                array of objects; with "not": true (array values only) it matches records equal to none of them.
 *   filters:     "only": {"field": value, ...}: the filter applies only when the request's fields equal those values (e.g. a
 *                company matched as the elevators' using unit for RoleType 2, as their maintainer for RoleType 1).
 *                "match": "date" compares the dates only, "2024.05.06" equal to "2024-05-06 09:12:00"; "from" / "to" (dates
 *                as "date") keeps the records dated on or after / on or before it (e.g. a list's date range). With "rows": true a
 *                filter of a list that has "flatten", "join" or "sums" is matched against its rows once summed (before "group"),
 *                not against the records (e.g. pictures by a flag that "sums" gives them).
 *   list shaping, in this order, on copies of the records found (before paging):
 *   "flatten"    {"array": record array field, "rename": {element field: row field}, "parent": {record field: row field}}:
 *                each element of each record's array becomes a row, given those fields of its record. "array" may be a
 *                dotted path through arrays ("starModels.goodTags"), or several joined by "|". A "rename" key may be a
 *                dotted path through the element's arrays: the row field gets its non-empty values as an array (e.g.
 *                "InspectOptionGuideList.Picture": an item's photos).
 *   "join"       [{"collection": other collection, "array": (optional) apply to the elements of this array of each row,
 *                  "on": {row field (or "^field" of the element's row): other record's field}, "today": (optional) other
 *                  record's date field that must be today, "set": {field: value} and "copy": {other's field: row field}
 *                  applied when such a record exists}] (e.g. check items done today, a store's name). In "on", a key
 *                  "$req.name" is the request's field name (at "root"), a value "=text" the fixed text (e.g. {"Code":
 *                  "=se_licence", "$req.StoreId": "StoreId"}: the step se_licence of a store that has a licence record), a
 *                  key "=text" that text (e.g. {"UserId": "UserOrCompanyId", "=healthcertif": "CertifTypeCode"}: a person's
 *                  health certificate); "into": all the matching records, as an array in that field (e.g. a person's work
 *                  entries); "from": the path of a list entry whose rows, as it answers an empty request, stand in for
 *                  the collection's records (also in "sums"; e.g. employees with the state their certificates give).
 *                  A row key may be a dotted path through arrays: any of its values matches ("UserStoreList.OrgId");
 *                  an other record's field holding an array matches when one element equals (e.g. a company's saved
 *                  ScopeIds ticking the scopes offered: {"^Id": "Id", "Id": "ScopeIds"}, "set": {"IsSelected": true}).
 *                  "filters" (as the entry's, on the request) narrow the other records (e.g. a user's roles, each with
 *                  its templates: only the role's asked for when the request names one).
 *   "sums"       [{"into": row field, "collection": other collection, "on": {row field: other record's field},
 *                  "where": {other record's field: value}, "mine": {request field: other record's field}, "step": n
 *                  (default 1), "flag": true (the field is true/false)}]; in "on" the other record's field may be a
 *                  dotted path through arrays ("OptionList.ViolationPicIds": any id of any item): the row's field "into" gains step times the number of the other collection's records
 *                  matching all of these, in order (the seeded number counts what came before the stored records; a
 *                  true/false field is true when its sum is above 0), e.g. a video's likes from the likes (+1) and
 *                  un-likes (-1) saved, and whether the asking user likes it.
 *   "group"      {"by": row field, "into": array field, "keep": [row fields], "compute": {as below}}: one row per value
 *                of "by", holding the kept fields of its first row and all its rows in "into"; "compute" then fills the
 *                group rows (e.g. a department's tasks added up); "avg": {row field: group field} gives the group the
 *                average of its rows' numbers above 0 there, to one decimal (as "$avg:").
 *   "order"      list only: {"by": row field, "desc": true|false}: the rows (after shaping) sorted by that field,
 *                numbers as numbers, else as text (e.g. the latest comments first), before paging; "then": a
 *                further order of the same form for rows equal in "by" (e.g. pinned comments first, each part newest first).
 *   "with"       {"name": entry without "path"}: each runs on the same request after the entry's own operation; its
 *                reply is "$name" in this entry's "reply" (e.g. a store's comment tags and average scores beside its
 *                comments).
 *   Counting and ranking (list shaping: "compute", "classify" and "rank" run in this order after "sums", before the
 *   row filters and "group"):
 *   sums:        "day" / "month": {request field: other record's date field}: only the other records dated on the day
 *                (in the month) of the request's date count (an absent request date: all), e.g. a month's tasks.
 *                "above": {row field: other record's field}: only the other records whose number there is above the row's
 *                count (e.g. the area's indexes scoring above the store's: its rank less one).
 *                "list": true gathers the matching records into the row's array field "into" instead of counting them,
 *                each as its fields renamed by "copy" ({other's field: element field}; none: all fields) plus "set"
 *                (e.g. a person's tasks, a day's footprints); gathers with the same "into" add to one array.
 *   join:        "last": true takes the last matching record of the other collection (the latest stored), not the first.
 *   "compute"    {"row field": formula}: "$size:a" the number of elements of the row's array a, "$sum:a.f" their fields f
 *                added up, "$rate:p/w" 100 * p / w rounded to one decimal (0 when w is 0), p and w row fields or "$total"
 *                (the records found), e.g. {"CompleteRate": "$rate:Complete/Total"}; "$text:..." the text with each "{f}" replaced
 *                by the row's field f (as the formulas before it left it), e.g. {"RateText": "$text:{CompleteRate}%"}.
 *   "classify"   [{"field": f, "below" | "above" | "equals": value, "set": {field: value}}]: the first case whose
 *                comparisons hold sets its fields (a case without a comparison always holds); value is a row field's
 *                value when the row has that field, "$now" the current time, else the text itself; numbers compare as
 *                numbers, other texts over their common length ("2024-08-03" is not before "2024-08-03 09:00").
 *                On a save entry it classifies the saved fields (after "defaults" and "set"). A "set" value takes the
 *                forms of "defaults" ("$field:", "$text:", ...) on the row, e.g. a work entry's period "{startTime}-至今"
 *                when no end is given.
 *   "rank"       {"by": number field, "into": field, "asc": request field}: the rows sorted by "by", largest first and
 *                numbered 1, 2, ... in "into"; listed in reverse order when the request's "asc" field is true.
 *   reply:       "$sum.f" is the total of the field f over the result's rows.
 *   save:        "existing": true merges into the record found only; when none is found nothing is stored (e.g. a
 *                "then" that moves a record on, for a request naming no record).
 *                "toggle": true removes the record found (by id, or by "filters" without one) instead of merging into it;
 *                when none is found the fields are inserted (e.g. a like that a second tap takes back).
 *   "due"        (after "join", before "sums") {"date": row field, "days": row field, "bands": [{"below": n, "set": {field:
 *                  value}}, ..., {"set": {...}}]}: a row whose date field holds a date gets in "days" the whole days from
 *                  today to it (0 on the day, below 0 once past) and the "set" fields of the first band whose "below" is
 *                  above those days (a band without "below" takes the rest), e.g. a certificate's state by its end date.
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
        String fallback;
        String base;
        List<String> numbers;
        List<Filter> filters;
        Page page;
        JsonElement reply;
        JsonElement value;
        Map<String, Count> counts;
        Tally tally;
        String each;
        Map<String, String> rename;
        JsonObject defaults;
        JsonObject set;
        Map<String, String> ids;
        Merge merge;
        List<Lookup> lookup;
        String nested;
        List<String> keep;
        List<Route> then;
        String when;
        Flatten flatten;
        List<Join> join;
        List<Sum> sums;
        Group group;
        JsonObject only;
        Select select;
        Order order;
        Map<String, Route> with;
        Map<String, String> compute;
        List<Case> classify;
        Rank rank;
        boolean existing;
        boolean toggle;
        Due due;
        Route otherwise;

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
        /** A fixed value matched instead of a request field's ("value" in the entry). */
        String value;
        /** The value matched when the request lacks the field or leaves it empty ("absent" in the entry). */
        String absent;
        /** An absent or empty request value matches no record ("required": true in the entry). */
        boolean required;
        /** The request value is an array of objects: match their field key ("key" in the entry). */
        String key;
        /** Array values: match records equal to none of them ("not" in the entry). */
        boolean not;
        /** contains: the request value's parts split at this text must each be a substring ("split" in the entry). */
        String split;
        /** Matched against the list's rows once shaped, not the records ("rows": true in the entry). */
        boolean rows;
        /** Skipped when the request gives this field a value ("unless" in the entry). */
        String unless;
        /** Applies only when the request's fields equal these values ("only" in the entry). */
        JsonObject only;
    }

    static final class Select {
        String collection;
        List<Filter> filters;
        String into;
        JsonObject only;
    }

    static final class Lookup {
        String param;
        String collection;
        String field;
        Map<String, String> copy;
    }

    static final class Merge {
        String field;
        String into;
        String key;
        String intoKey;
    }

    static final class Flatten {
        String array;
        Map<String, String> rename;
        Map<String, String> parent;
    }

    static final class Join {
        String collection;
        String array;
        Map<String, String> on;
        String today;
        JsonObject set;
        Map<String, String> copy;
        boolean last;
        /** All the matching records, as an array in this field ("into" in the entry). */
        String into;
        /** The list entry whose rows stand in for the collection's records ("from" in the entry). */
        String from;
        transient Route source;
        List<Filter> filters;
    }

    static final class Sum {
        String into;
        String collection;
        Map<String, String> on;
        Map<String, String> where;
        Map<String, String> mine;
        Map<String, String> above;
        Integer step;
        /** The field is true/false: true when the sum is above 0 ("flag": true in the entry). */
        boolean flag;
        Map<String, String> day;
        Map<String, String> month;
        /** Gathers the matching records into the array "into" instead of counting them ("list": true in the entry). */
        boolean list;
        Map<String, String> copy;
        JsonObject set;
        /** The list entry whose rows stand in for the collection's records ("from" in the entry). */
        String from;
        transient Route source;
    }

    static final class Due {
        String date;
        String days;
        List<Band> bands;
    }

    static final class Band {
        Integer below;
        JsonObject set;
    }

    static final class Group {
        String by;
        String into;
        List<String> keep;
        Map<String, String> compute;
        /** {row field: group field}: the group field is the average of the rows' numbers there. */
        Map<String, String> avg;
    }

    static final class Case {
        String field;
        String below;
        String above;
        String equals;
        JsonObject set;
    }

    static final class Rank {
        String by;
        String into;
        String asc;
    }

    static final class Order {
        String by;
        boolean desc;
        Order then;
    }

    static final class Tally {
        String array;
        String into;
    }

    static final class Count {
        String field;
        List<String> values;
    }

    static final class Page {
        String index;
        String size;
        Integer base;
    }

    /** The id the apps send for a record that does not exist yet. */
    static final String EMPTY_ID = "00000000-0000-0000-0000-000000000000";

    private final List<Route> routes = new ArrayList<Route>();

    Routes() {
        add(Store.readResource("/routes.json"));
        for (String part : Store.PARTS) {
            add(Store.readResource("/routes/" + part + ".json"));
        }
        for (Route r : routes) {
            resolve(r);
        }
    }

    /** Points each join's and sum's "from" at the list entry of that path. */
    private void resolve(Route r) {
        for (Join j : r.join == null ? new ArrayList<Join>() : r.join) {
            j.source = j.from == null ? null : match(j.from);
        }
        for (Sum s : r.sums == null ? new ArrayList<Sum>() : r.sums) {
            s.source = s.from == null ? null : match(s.from);
        }
        for (Route next : r.then == null ? new ArrayList<Route>() : r.then) {
            resolve(next);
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
            String q = p;
            int from = paramFromEnd(r);
            if (from > 0) {
                String[] parts = p.split("/");
                if (parts.length < from) {
                    continue;
                }
                parts[parts.length - from] = rp.split("/")[rp.split("/").length - from];
                q = String.join("/", parts);
            }
            if ((q.equals(rp) || q.endsWith("/" + rp)) && rp.length() > bestLength) {
                best = r;
                bestLength = rp.length();
            }
        }
        return best;
    }

    /** Runs a data operation (all but upload) on the request fields; answers the filled reply. */
    static JsonElement run(Route r, JsonObject request) {
        JsonObject fields = at(request, r.root);
        if (r.keep != null) {
            fields = fields.deepCopy();
            for (String k : r.keep) {
                if (request.has(k)) {
                    fields.add(k, request.get(k).deepCopy());
                }
            }
        }
        Map<String, JsonElement> vars = new HashMap<String, JsonElement>();
        vars.put("$req", request);
        String op = r.op.toLowerCase(Locale.ROOT);
        if ("constant".equals(op)) {
            vars.put("$result", r.value == null ? JsonNull.INSTANCE : r.value);
            return reply(r, vars);
        }
        synchronized (Store.class) {
            List<JsonObject> records = Store.live(r.collection);
            if (r.select != null && equal(r.select.only, fields)) {
                Route from = new Route();
                from.filters = r.select.filters;
                JsonArray chosen = new JsonArray();
                for (JsonObject record : Store.live(r.select.collection)) {
                    if (matches(from, record, fields)) {
                        chosen.add(record.deepCopy());
                    }
                }
                fields.add(r.select.into, chosen);
            }
            if ("list".equals(op) || "count".equals(op)) {
                List<JsonObject> found = new ArrayList<JsonObject>();
                for (JsonObject record : records) {
                    if (matches(r, record, fields)) {
                        found.add(record);
                    }
                }
                if (found.isEmpty() && r.fallback != null && find(records, r.idField(), r.fallback) != null) {
                    found.add(find(records, r.idField(), r.fallback));
                }
                vars.put("$total", new JsonPrimitive(found.size()));
                if ("count".equals(op)) {
                    vars.put("$result", new JsonPrimitive(found.size()));
                    if (r.counts != null) {
                        JsonObject counts = new JsonObject();
                        for (Map.Entry<String, Count> c : r.counts.entrySet()) {
                            int n = 0;
                            for (JsonObject record : found) {
                                String have = str(record.get(c.getValue().field));
                                for (String v : c.getValue().values) {
                                    if (v.equalsIgnoreCase(have)) {
                                        n++;
                                        break;
                                    }
                                }
                            }
                            counts.addProperty(c.getKey(), n);
                        }
                        vars.put("$counts", counts);
                    }
                } else {
                    List<JsonObject> rows = order(r.order, shape(r, found, fields));
                    vars.put("$rows", Store.toArray(rows));
                    vars.put("$result", Store.toArray(page(r.page, fields, rows)));
                    if (r.page != null) {
                        int base = r.page.base == null ? 1 : r.page.base;
                        vars.put("$next", new JsonPrimitive(number(fields.get(r.page.index), base) + 1));
                    }
                }
            } else if ("get".equals(op)) {
                JsonObject record = null;
                for (String idField : r.idField().split("\\|")) {
                    record = record != null ? record : find(records, idField, str(fields.get(r.idRequestField())));
                }
                if (record == null && r.fallback != null) {
                    record = find(records, r.idField(), r.fallback);
                }
                JsonElement built = record == null && r.otherwise != null ? run(r.otherwise, request) : null;
                record = built != null && built.isJsonObject() ? built.getAsJsonObject() : record;
                JsonObject base = r.base == null ? null : find(records, r.idField(), r.base);
                if (base != null) {
                    base = base.deepCopy();
                    for (Map.Entry<String, JsonElement> f : record == null ? new JsonObject().entrySet() : record.entrySet()) {
                        base.add(f.getKey(), f.getValue().deepCopy());
                    }
                    record = base;
                }
                vars.put("$result", record == null ? JsonNull.INSTANCE : tally(r.tally, record.deepCopy()));
            } else if ("save".equals(op)) {
                List<JsonObject> parts = new ArrayList<JsonObject>();
                JsonElement many = r.each == null ? null : fields.get(r.each);
                if (many != null && many.isJsonArray()) {
                    for (JsonElement e : many.getAsJsonArray()) {
                        JsonObject part = fields.deepCopy();
                        part.remove(r.each);
                        if (e != null && e.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                                part.add(f.getKey(), f.getValue().deepCopy());
                            }
                        } else if (e != null && e.isJsonPrimitive()) {
                            part.add(r.idRequestField(), e.deepCopy());
                        }
                        parts.add(part);
                    }
                } else {
                    parts.add(fields);
                }
                JsonArray stored = new JsonArray();
                String firstId = null;
                for (JsonObject part : parts) {
                    JsonObject record = r.nested != null ? nested(r, records, prepare(r, part)) : saveOne(r, records, prepare(r, part));
                    merge(r.merge, record, part);
                    stored.add(record.deepCopy());
                    if (firstId == null) {
                        firstId = str(record.get(r.idField()));
                    }
                }
                vars.put("$result", many != null && many.isJsonArray() ? stored
                        : stored.size() == 0 ? JsonNull.INSTANCE : stored.get(0));
                vars.put("$id", new JsonPrimitive(firstId == null ? "" : firstId));
                if (r.then != null && firstId != null) {
                    at(request, r.root).addProperty(r.idRequestField(), firstId);
                }
            } else if ("delete".equals(op)) {
                String id = str(fields.get(r.idRequestField()));
                boolean removed = false;
                for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
                    JsonObject record = it.next();
                    boolean byId = !id.isEmpty() && id.equalsIgnoreCase(str(record.get(r.idField())));
                    boolean byFilters = id.isEmpty() && hasFilterValue(r, fields) && matches(r, record, fields);
                    if (byId || byFilters) {
                        it.remove();
                        removed = true;
                    }
                }
                vars.put("$result", new JsonPrimitive(removed));
                vars.put("$id", new JsonPrimitive(id));
            } else if ("update".equals(op)) {
                int n = 0;
                for (JsonObject record : equal(r.only, fields) && hasFilterValue(r, fields) ? records : new ArrayList<JsonObject>()) {
                    if (matches(r, record, fields)) {
                        for (Map.Entry<String, JsonElement> f : r.set.entrySet()) {
                            record.add(f.getKey(), valueOf(f.getValue(), record));
                        }
                        n++;
                    }
                }
                vars.put("$result", new JsonPrimitive(n));
            } else {
                throw new IllegalArgumentException("unknown op '" + r.op + "' for path " + r.path);
            }
            for (Route next : r.then == null ? new ArrayList<Route>() : r.then) {
                if ((next.when == null || (next.when.startsWith("$has.") ? fill(new JsonPrimitive(next.when), vars).getAsBoolean()
                        : !str(at(request, next.root).get(next.when)).isEmpty())) && equal(next.only, at(request, next.root))) {
                    run(next, request);
                }
            }
            for (Map.Entry<String, Route> w : r.with == null ? new HashMap<String, Route>().entrySet() : r.with.entrySet()) {
                vars.put("$" + w.getKey(), run(w.getValue(), request));
            }
        }
        return reply(r, vars);
    }

    /** The rows a list answers: the records found, flattened, joined, summed and grouped as the entry says. */
    private static List<JsonObject> shape(Route r, List<JsonObject> found, JsonObject fields) {
        if (r.flatten == null && r.join == null && r.sums == null && r.group == null && r.compute == null
                && r.classify == null && r.rank == null && r.due == null) {
            return found;
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject record : found) {
            JsonArray many = new JsonArray();
            for (String path : r.flatten == null ? new String[0] : r.flatten.array.split("\\|")) {
                JsonElement e = field(record, path);
                if (e != null && e.isJsonArray()) {
                    many.addAll(e.getAsJsonArray());
                }
            }
            if (r.flatten == null) {
                rows.add(record.deepCopy());
            }
            for (JsonElement e : many) {
                JsonObject row = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                for (Map.Entry<String, String> f : r.flatten.rename == null ? new HashMap<String, String>().entrySet() : r.flatten.rename.entrySet()) {
                    if (row.has(f.getKey())) {
                        row.add(f.getValue(), row.remove(f.getKey()));
                    } else if (f.getKey().contains(".")) {
                        JsonElement all = field(row, f.getKey());
                        JsonArray kept = new JsonArray();
                        for (JsonElement v : all != null && all.isJsonArray() ? all.getAsJsonArray() : new JsonArray()) {
                            if (!str(v).isEmpty()) {
                                kept.add(v);
                            }
                        }
                        row.add(f.getValue(), kept);
                    }
                }
                for (Map.Entry<String, String> f : r.flatten.parent == null ? new HashMap<String, String>().entrySet() : r.flatten.parent.entrySet()) {
                    row.add(f.getValue(), record.has(f.getKey()) ? record.get(f.getKey()).deepCopy() : JsonNull.INSTANCE);
                }
                rows.add(row);
            }
        }
        for (Join j : r.join == null ? new ArrayList<Join>() : r.join) {
            for (JsonObject row : rows) {
                JsonElement many = j.array == null ? null : row.get(j.array);
                List<JsonObject> targets = new ArrayList<JsonObject>();
                for (JsonElement e : many != null && many.isJsonArray() ? many.getAsJsonArray() : new JsonArray()) {
                    if (e.isJsonObject()) {
                        targets.add(e.getAsJsonObject());
                    }
                }
                if (j.array == null) {
                    targets.add(row);
                }
                for (JsonObject target : targets) {
                    List<JsonObject> others = joined(j, row, target, fields);
                    JsonObject other = others.isEmpty() ? null : others.get(j.last ? others.size() - 1 : 0);
                    if (j.into != null) {
                        target.add(j.into, Store.toArray(others));
                    }
                    if (other != null) {
                        for (Map.Entry<String, JsonElement> f : j.set == null ? new JsonObject().entrySet() : j.set.entrySet()) {
                            target.add(f.getKey(), f.getValue().deepCopy());
                        }
                        for (Map.Entry<String, String> f : j.copy == null ? new HashMap<String, String>().entrySet() : j.copy.entrySet()) {
                            target.add(f.getValue(), other.has(f.getKey()) ? other.get(f.getKey()).deepCopy() : JsonNull.INSTANCE);
                        }
                    }
                }
            }
        }
        for (JsonObject row : r.due == null ? new ArrayList<JsonObject>() : rows) {
            due(r.due, row);
        }
        for (JsonObject row : r.sums == null ? new ArrayList<JsonObject>() : rows) {
            sum(r.sums, row, fields);
        }
        for (JsonObject row : rows) {
            compute(r.compute, row, found.size());
            classify(r.classify, row);
        }
        rank(r.rank, rows, fields);
        rows.removeIf(row -> !matches(r, row, fields, true));
        if (r.group == null) {
            return rows;
        }
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<String, JsonObject>();
        for (JsonObject row : rows) {
            String key = str(row.get(r.group.by));
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.add(r.group.by, row.has(r.group.by) ? row.get(r.group.by).deepCopy() : JsonNull.INSTANCE);
                for (String k : r.group.keep == null ? new ArrayList<String>() : r.group.keep) {
                    g.add(k, row.has(k) ? row.get(k).deepCopy() : JsonNull.INSTANCE);
                }
                g.add(r.group.into, new JsonArray());
                groups.put(key, g);
            }
            g.getAsJsonArray(r.group.into).add(row);
        }
        for (JsonObject g : groups.values()) {
            compute(r.group.compute, g, found.size());
            for (Map.Entry<String, String> a : r.group.avg == null ? new HashMap<String, String>().entrySet() : r.group.avg.entrySet()) {
                g.add(a.getValue(), average(values(g.get(r.group.into), a.getKey())));
            }
        }
        return new ArrayList<JsonObject>(groups.values());
    }

    /** Adds to the row's fields the "sums" entries' counts of the records they match (see "sums" above). */
    private static void sum(List<Sum> sums, JsonObject row, JsonObject fields) {
        Map<String, Integer> totals = new java.util.LinkedHashMap<String, Integer>();
        Map<String, JsonArray> lists = new java.util.LinkedHashMap<String, JsonArray>();
        for (Sum s : sums) {
            JsonElement had = row.get(s.into);
            boolean flag = s.flag || had != null && had.isJsonPrimitive() && had.getAsJsonPrimitive().isBoolean();
            int n = totals.containsKey(s.into) ? totals.get(s.into) : flag ? (had != null && had.getAsBoolean() ? 1 : 0) : number(had, 0);
            for (JsonObject other : records(s.collection, s.source)) {
                boolean all = true;
                for (Map.Entry<String, String> f : s.on == null ? new HashMap<String, String>().entrySet() : s.on.entrySet()) {
                    all &= values(other, f.getValue()).contains(str(row.get(f.getKey())).toLowerCase(Locale.ROOT));
                }
                for (Map.Entry<String, String> f : s.where == null ? new HashMap<String, String>().entrySet() : s.where.entrySet()) {
                    all &= f.getValue().equalsIgnoreCase(str(other.get(f.getKey())));
                }
                for (Map.Entry<String, String> f : s.mine == null ? new HashMap<String, String>().entrySet() : s.mine.entrySet()) {
                    all &= str(param(fields, f.getKey())).equalsIgnoreCase(str(other.get(f.getValue())));
                }
                for (Map.Entry<String, String> f : s.above == null ? new HashMap<String, String>().entrySet() : s.above.entrySet()) {
                    all &= decimal(other.get(f.getValue())) > decimal(row.get(f.getKey()));
                }
                for (Map.Entry<String, String> f : s.day == null ? new HashMap<String, String>().entrySet() : s.day.entrySet()) {
                    all &= within(param(fields, f.getKey()), other.get(f.getValue()), 3);
                }
                for (Map.Entry<String, String> f : s.month == null ? new HashMap<String, String>().entrySet() : s.month.entrySet()) {
                    all &= within(param(fields, f.getKey()), other.get(f.getValue()), 2);
                }
                if (s.list && all) {
                    JsonObject e = s.copy == null ? other.deepCopy() : new JsonObject();
                    for (Map.Entry<String, String> f : s.copy == null ? new HashMap<String, String>().entrySet() : s.copy.entrySet()) {
                        e.add(f.getValue(), other.has(f.getKey()) ? other.get(f.getKey()).deepCopy() : JsonNull.INSTANCE);
                    }
                    for (Map.Entry<String, JsonElement> f : s.set == null ? new JsonObject().entrySet() : s.set.entrySet()) {
                        e.add(f.getKey(), f.getValue().deepCopy());
                    }
                    lists.computeIfAbsent(s.into, k -> new JsonArray()).add(e);
                }
                n += all ? (s.step == null ? 1 : s.step) : 0;
            }
            if (s.list) {
                lists.computeIfAbsent(s.into, k -> new JsonArray());
                continue;
            }
            totals.put(s.into, n);
            if (flag) {
                row.addProperty(s.into, false);
            }
        }
        for (Map.Entry<String, JsonArray> l : lists.entrySet()) {
            row.add(l.getKey(), l.getValue());
        }
        for (Map.Entry<String, Integer> t : totals.entrySet()) {
            JsonElement had = row.get(t.getKey());
            if (had != null && had.isJsonPrimitive() && had.getAsJsonPrimitive().isBoolean()) {
                row.addProperty(t.getKey(), t.getValue() > 0);
            } else {
                row.addProperty(t.getKey(), t.getValue());
            }
        }
    }

    /** The values (lower case) at a dotted path of a record, through arrays: "OptionList.ViolationPicIds" gives every id of every item. */
    private static List<String> values(JsonElement e, String path) {
        List<String> found = new ArrayList<String>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                found.addAll(values(x, path));
            }
        } else if (path.isEmpty() || e == null || !e.isJsonObject()) {
            found.add(str(path.isEmpty() ? e : null).toLowerCase(Locale.ROOT));
        } else {
            String[] p = path.split("\\.", 2);
            found.addAll(values(e.getAsJsonObject().get(p[0]), p.length > 1 ? p[1] : ""));
        }
        return found;
    }

    /** The average of the numbers above 0 among values (0: not given), to one decimal ("4.5", "4"); "0" when there are none. */
    private static JsonPrimitive average(List<String> values) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        int n = 0;
        for (String v : values) {
            if (v.trim().matches("\\d+(\\.\\d+)?") && new java.math.BigDecimal(v.trim()).signum() > 0) {
                sum = sum.add(new java.math.BigDecimal(v.trim()));
                n++;
            }
        }
        return new JsonPrimitive(n == 0 ? "0" : sum.divide(java.math.BigDecimal.valueOf(n), 1, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString());
    }

    /** Sorts the rows by the order's field (numbers as numbers, else as text), descending with "desc", ties by "then". */
    private static List<JsonObject> order(Order o, List<JsonObject> rows) {
        if (o != null) {
            rows.sort(comparator(o));
        }
        return rows;
    }

    private static java.util.Comparator<JsonObject> comparator(Order o) {
        java.util.Comparator<JsonObject> by = (a, b) -> {
            String x = str(a.get(o.by));
            String y = str(b.get(o.by));
            boolean numbers = x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?");
            return numbers ? new java.math.BigDecimal(x).compareTo(new java.math.BigDecimal(y)) : x.compareTo(y);
        };
        by = o.desc ? by.reversed() : by;
        return o.then == null ? by : by.thenComparing(comparator(o.then));
    }

    /** The records of the join's collection matching the target (an element of row, or row itself), in order. */
    private static List<JsonObject> joined(Join j, JsonObject row, JsonObject target, JsonObject fields) {
        String today = day(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()));
        Route narrow = new Route();
        narrow.filters = j.filters;
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject other : records(j.collection, j.source)) {
            boolean all = (j.today == null || today.equals(day(str(other.get(j.today))))) && matches(narrow, other, fields);
            for (Map.Entry<String, String> on : j.on.entrySet()) {
                JsonObject from = on.getKey().startsWith("^") ? row : target;
                String key = on.getKey().replace("^", "");
                String want = on.getValue().startsWith("=") ? on.getValue().substring(1) : str(other.get(on.getValue()));
                if (key.contains(".") && !key.startsWith("$req.") && !key.startsWith("=")) {
                    all &= !want.isEmpty() && values(from, key).contains(want.toLowerCase(Locale.ROOT));
                    continue;
                }
                String have = key.startsWith("$req.") ? str(param(fields, key.substring(5)))
                        : key.startsWith("=") ? key.substring(1) : str(from.get(key));
                JsonElement many = on.getValue().startsWith("=") ? null : other.get(on.getValue());
                all &= !have.isEmpty() && (many != null && many.isJsonArray()
                        ? values(many, "").contains(have.toLowerCase(Locale.ROOT)) : have.equalsIgnoreCase(want));
            }
            if (all) {
                found.add(other);
            }
        }
        return found;
    }

    /** A collection's records, or with a "from" entry the rows that list entry answers to an empty request. */
    private static List<JsonObject> records(String collection, Route from) {
        if (from == null) {
            return Store.live(collection);
        }
        JsonObject none = new JsonObject();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject record : Store.live(from.collection)) {
            if (matches(from, record, none)) {
                found.add(record);
            }
        }
        return shape(from, found, none);
    }

    /** Gives the row the whole days from today to its date d.date (below 0 once past) and the fields of the first band they are below. */
    private static void due(Due d, JsonObject row) {
        long days;
        try {
            days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(day(str(row.get(d.date)))));
        } catch (RuntimeException noDate) {
            return;
        }
        if (d.days != null) {
            row.addProperty(d.days, days);
        }
        for (Band b : d.bands == null ? new ArrayList<Band>() : d.bands) {
            if (b.below == null || days < b.below) {
                for (Map.Entry<String, JsonElement> f : b.set.entrySet()) {
                    row.add(f.getKey(), f.getValue().deepCopy());
                }
                return;
            }
        }
    }

    /** The date part of a time, with '-' between its numbers: "2024.05.06" and "2024-05-06 09:12" give "2024-05-06". */
    private static String day(String time) {
        String d = time.trim().replace('.', '-').replace('/', '-');
        int cut = d.indexOf(' ') > 0 ? d.indexOf(' ') : d.indexOf('T') > 0 ? d.indexOf('T') : d.length();
        return d.substring(0, cut);
    }

    /** Whether the first parts (2: year and month, 3: the day) of the two dates are the same numbers; no date asked: true. */
    private static boolean within(JsonElement asked, JsonElement have, int parts) {
        String[] want = day(str(asked)).split("-");
        String[] got = day(str(have)).split("-");
        for (int i = 0; i < parts && want[0].length() > 0; i++) {
            if (i >= want.length || i >= got.length || number(new JsonPrimitive(want[i]), -1) != number(new JsonPrimitive(got[i]), -2)) {
                return false;
            }
        }
        return true;
    }

    /** Fills the row's fields by the "compute" formulas (see the top). */
    private static void compute(Map<String, String> formulas, JsonObject row, int total) {
        for (Map.Entry<String, String> c : formulas == null ? new HashMap<String, String>().entrySet() : formulas.entrySet()) {
            String[] f = c.getValue().split(":", 2);
            double v = 0;
            if ("$text".equals(f[0])) {
                row.addProperty(c.getKey(), text(f[1], row, false));
                continue;
            } else if ("$rate".equals(f[0])) {
                String[] pw = f[1].split("/");
                double whole = "$total".equals(pw[1]) ? total : decimal(row.get(pw[1]));
                v = whole == 0 ? 0 : Math.round(("$total".equals(pw[0]) ? total : decimal(row.get(pw[0]))) * 1000 / whole) / 10.0;
            } else {
                JsonElement a = row.get(f[1].split("\\.")[0]);
                for (JsonElement e : a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray()) {
                    v += "$size".equals(f[0]) ? 1 : decimal(field(e, f[1].substring(f[1].indexOf('.') + 1)));
                }
            }
            row.add(c.getKey(), v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(v));
        }
    }

    /** Sets the fields of the first of the cases that holds for the row (see "classify" at the top). */
    private static void classify(List<Case> cases, JsonObject row) {
        for (Case c : cases == null ? new ArrayList<Case>() : cases) {
            if (holds(row, c.field, c.below, -1) && holds(row, c.field, c.above, 1) && holds(row, c.field, c.equals, 0)) {
                for (Map.Entry<String, JsonElement> f : c.set.entrySet()) {
                    row.add(f.getKey(), valueOf(f.getValue(), row));
                }
                return;
            }
        }
    }

    /** Whether the row's field compares to than (a row field, "$now" or a text) as sign says: -1 below, 1 above, 0 equal. */
    private static boolean holds(JsonObject row, String field, String than, int sign) {
        if (than == null) {
            return true;
        }
        String a = str(row.get(field));
        String b = "$now".equals(than) ? str(now(new JsonPrimitive(than))) : row.has(than) ? str(row.get(than)) : than;
        int cmp;
        try {
            cmp = Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException text) {
            int n = Math.min(a.length(), b.length());
            cmp = sign == 0 ? (a.equalsIgnoreCase(b) ? 0 : 1) : a.substring(0, n).compareTo(b.substring(0, n));
        }
        return Integer.signum(cmp) == sign;
    }

    /** Sorts the rows by the rank's field, largest first, numbers them, and reverses them when the request asks "asc". */
    private static void rank(Rank k, List<JsonObject> rows, JsonObject fields) {
        if (k == null) {
            return;
        }
        rows.sort((a, b) -> Double.compare(decimal(b.get(k.by)), decimal(a.get(k.by))));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty(k.into, i + 1);
        }
        if ("true".equalsIgnoreCase(str(param(fields, k.asc)))) {
            java.util.Collections.reverse(rows);
        }
    }

    private static double decimal(JsonElement e) {
        try {
            return Double.parseDouble(str(e));
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }

    /** The fields to save: renamed, with defaults and set values applied. */
    private static JsonObject prepare(Route r, JsonObject in) {
        JsonObject fields = in.deepCopy();
        if (r.rename != null) {
            for (Map.Entry<String, String> e : r.rename.entrySet()) {
                if (e.getKey().contains(".")) {
                    JsonElement v = in;
                    for (String part : e.getKey().split("\\.")) {
                        v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(part) : v != null && v.isJsonArray()
                                && part.matches("\\d+") && Integer.parseInt(part) < v.getAsJsonArray().size() ? v.getAsJsonArray().get(Integer.parseInt(part)) : null;
                    }
                    if (v != null) {
                        put(fields, e.getValue(), v.deepCopy());
                    }
                } else if (fields.has(e.getKey())) {
                    fields.add(e.getValue(), fields.remove(e.getKey()));
                }
            }
        }
        if (r.ids != null) {
            for (Map.Entry<String, String> e : r.ids.entrySet()) {
                JsonElement list = fields.get(e.getKey());
                for (JsonElement el : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    if (el.isJsonObject() && str(el.getAsJsonObject().get(e.getValue())).isEmpty()) {
                        el.getAsJsonObject().addProperty(e.getValue(), UUID.randomUUID().toString());
                    }
                }
            }
        }
        if (r.lookup != null) {
            for (Lookup l : r.lookup) {
                JsonElement key = field(fields, l.param);
                JsonObject from = find(Store.live(l.collection), l.field, str(key != null && key.isJsonArray()
                        ? (key.getAsJsonArray().size() > 0 ? key.getAsJsonArray().get(0) : null) : key));
                for (Map.Entry<String, String> e : l.copy.entrySet()) {
                    if (from != null && from.has(e.getKey()) && str(field(fields, e.getValue())).isEmpty()) {
                        put(fields, e.getValue(), from.get(e.getKey()).deepCopy());
                    }
                }
            }
        }
        for (String n : r.numbers == null ? new ArrayList<String>() : r.numbers) {
            JsonElement have = fields.get(n);
            String text = have != null && have.isJsonPrimitive() && have.getAsJsonPrimitive().isString() ? str(have).trim() : null;
            if (text != null && (text.isEmpty() || text.matches("-?\\d+(\\.\\d+)?"))) {
                fields.add(n, text.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(new java.math.BigDecimal(text)));
            }
        }
        if (r.defaults != null) {
            for (Map.Entry<String, JsonElement> e : r.defaults.entrySet()) {
                JsonElement have = fields.get(e.getKey());
                if (have == null || have.isJsonNull() || str(have).isEmpty()) {
                    fields.add(e.getKey(), valueOf(e.getValue(), fields));
                }
            }
        }
        if (r.set != null) {
            for (Map.Entry<String, JsonElement> e : r.set.entrySet()) {
                fields.add(e.getKey(), valueOf(e.getValue(), fields));
            }
        }
        classify(r.classify, fields);
        return fields;
    }

    /** Merges each element of the request's array m.field into the record's element of m.into with the same key. */
    private static void merge(Merge m, JsonObject record, JsonObject request) {
        JsonElement from = m == null ? null : request.get(m.field);
        JsonElement into = m == null ? null : record.get(m.into);
        if (from == null || !from.isJsonArray() || into == null || !into.isJsonArray()) {
            return;
        }
        for (JsonElement e : from.getAsJsonArray()) {
            String key = e.isJsonObject() ? str(e.getAsJsonObject().get(m.key)) : "";
            for (JsonElement target : into.getAsJsonArray()) {
                if (!key.isEmpty() && target.isJsonObject() && key.equalsIgnoreCase(str(target.getAsJsonObject().get(m.intoKey)))) {
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        target.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
                    }
                }
            }
        }
    }

    /** A default / set value: "$field:name" copies the saved field name, "$size:name" counts its elements. */
    private static JsonElement valueOf(JsonElement value, JsonObject fields) {
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            String v = value.getAsString();
            if (v.startsWith("$field:")) {
                JsonElement copy = fields.get(v.substring(7));
                return copy == null ? JsonNull.INSTANCE : copy.deepCopy();
            }
            if (v.startsWith("$text:")) {
                return new JsonPrimitive(text(v.substring(6), fields, true));
            }
            if (v.startsWith("$date:")) {
                return new JsonPrimitive(java.time.LocalDate.now().plusDays(number(fields.get(v.substring(6)), 0)).toString());
            }
            if (v.startsWith("$avg:")) {
                return average(values(fields, v.substring(5)));
            }
            if (v.startsWith("$size:")) {
                JsonElement list = fields.get(v.substring(6));
                return new JsonPrimitive(list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0);
            }
        }
        if (value != null && value.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                a.add(valueOf(e, fields));
            }
            return a;
        }
        if (value != null && value.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), valueOf(e.getValue(), fields));
            }
            return o;
        }
        return now(value);
    }

    private static JsonElement now(JsonElement value) {
        if (value != null && value.isJsonPrimitive() && "$now".equals(value.getAsString())) {
            return new JsonPrimitive(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        }
        return value == null ? JsonNull.INSTANCE : value.deepCopy();
    }

    /** Inserts fields as a record, or merges them into the record with their id; the record gets its id. */
    private static JsonObject saveOne(Route r, List<JsonObject> records, JsonObject fields) {
        String id = str(fields.get(r.idRequestField()));
        if (EMPTY_ID.equals(id)) {
            id = "";
        }
        JsonObject record = id.isEmpty() ? null : find(records, r.idField(), id);
        for (JsonObject other : id.isEmpty() && r.filters != null ? records : new ArrayList<JsonObject>()) {
            if (record == null && matches(r, other, fields)) {
                record = other;
                id = str(other.get(r.idField()));
            }
        }
        if (record == null && r.existing) {
            return new JsonObject();
        }
        if (record != null && r.toggle) {
            records.remove(record);
            return new JsonObject();
        }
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
        return record;
    }

    /** Merges fields into the element of a record's array r.nested whose id equals theirs; answers it (empty when none). */
    private static JsonObject nested(Route r, List<JsonObject> records, JsonObject fields) {
        String id = str(fields.get(r.idRequestField()));
        for (JsonObject record : records) {
            JsonElement list = record.get(r.nested);
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                if (!id.isEmpty() && e.isJsonObject() && id.equalsIgnoreCase(str(e.getAsJsonObject().get(r.idField())))) {
                    for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                        e.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
                    }
                    return e.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /** The entry's reply template with "$result", "$total" and "$id" replaced. */
    static JsonElement reply(Route r, Map<String, JsonElement> vars) {
        return fill(r.reply == null ? new JsonPrimitive("$result") : r.reply, vars);
    }

    private static JsonElement fill(JsonElement t, Map<String, JsonElement> vars) {
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() && vars.containsKey(t.getAsString())) {
            return vars.get(t.getAsString()).deepCopy();
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() && t.getAsString().startsWith("$has.")) {
            JsonElement e = vars.get("$result");
            String[] choice = t.getAsString().split("\\?", 2);
            for (String part : choice[0].substring(5).split("\\.")) {
                if (e != null && e.isJsonArray() && part.matches("\\d+")) {
                    int i = Integer.parseInt(part);
                    e = i < e.getAsJsonArray().size() ? e.getAsJsonArray().get(i) : null;
                    continue;
                }
                e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
            }
            boolean has = e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
            String[] texts = choice.length == 2 ? choice[1].split(":", 2) : null;
            return texts == null ? new JsonPrimitive(has) : new JsonPrimitive(has ? texts[0] : texts[texts.length - 1]);
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() && t.getAsString().matches("\\$(sum|with)\\..+")) {
            String field = t.getAsString().substring(t.getAsString().indexOf('.') + 1);
            int sum = 0;
            JsonArray with = new JsonArray();
            for (JsonElement row : vars.containsKey("$rows") ? vars.get("$rows").getAsJsonArray() : new JsonArray()) {
                JsonElement v = row.getAsJsonObject().get(field);
                int n = v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1 : 0) : number(v, 0);
                sum += n;
                if (n > 0) {
                    with.add(row.deepCopy());
                }
            }
            return t.getAsString().startsWith("$sum.") ? new JsonPrimitive(sum) : with;
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String s = t.getAsString();
            int dot = s.indexOf('.');
            if (s.startsWith("$") && dot > 0 && vars.containsKey(s.substring(0, dot))) {
                JsonElement e = vars.get(s.substring(0, dot));
                for (String part : s.substring(dot + 1).split("\\.")) {
                    if (e != null && e.isJsonArray() && part.matches("\\d+")) {
                        int i = Integer.parseInt(part);
                        e = i < e.getAsJsonArray().size() ? e.getAsJsonArray().get(i) : null;
                    } else {
                        e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
                    }
                }
                return e == null ? JsonNull.INSTANCE : e.deepCopy();
            }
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

    /** Whether each field of only (none: true) equals the request's, as strings ignoring case. */
    private static boolean equal(JsonObject only, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : only == null ? new JsonObject().entrySet() : only.entrySet()) {
            if (!str(e.getValue()).equalsIgnoreCase(str(fields.get(e.getKey())))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the request gives a value for at least one of the entry's filters. */
    private static boolean hasFilterValue(Route r, JsonObject fields) {
        if (r.filters != null) {
            for (Filter f : r.filters) {
                if (!str(param(fields, f.param)).isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(Route r, JsonObject record, JsonObject fields) {
        return matches(r, record, fields, false);
    }

    /** Whether the record (or, with rows, the shaped row) matches the entry's filters of that kind. */
    private static boolean matches(Route r, JsonObject record, JsonObject fields, boolean rows) {
        if (r.filters == null) {
            return true;
        }
        for (Filter f : r.filters) {
            if (f.rows != rows || (f.unless != null && !str(param(fields, f.unless)).isEmpty()) || !equal(f.only, fields)) {
                continue;
            }
            JsonElement wanted = f.value != null ? new JsonPrimitive(f.value) : param(fields, f.param);
            if (f.key != null && wanted != null && wanted.isJsonArray()) {
                JsonArray keys = new JsonArray();
                for (JsonElement e : wanted.getAsJsonArray()) {
                    keys.add(e.isJsonObject() ? new JsonPrimitive(str(e.getAsJsonObject().get(f.key))) : e);
                }
                wanted = keys;
            }
            if (f.absent != null && str(wanted).isEmpty()) {
                wanted = new JsonPrimitive(f.absent);
            }
            if (wanted != null && wanted.isJsonArray()) {
                if (wanted.getAsJsonArray().size() == 0) {
                    continue;
                }
                boolean any = false;
                JsonElement have = field(record, f.field);
                for (JsonElement w : wanted.getAsJsonArray()) {
                    if (have != null && have.isJsonArray()) {
                        for (JsonElement h : have.getAsJsonArray()) {
                            any |= str(w).equalsIgnoreCase(str(h));
                        }
                    } else {
                        any |= str(w).equalsIgnoreCase(str(have));
                    }
                }
                if (any == f.not) {
                    return false;
                }
                continue;
            }
            String want = str(wanted);
            if (want.isEmpty() && f.required) {
                return false;
            }
            if (want.isEmpty() || (f.ignore != null && f.ignore.contains(want))) {
                continue;
            }
            JsonElement have = field(record, f.field);
            if ("date".equalsIgnoreCase(f.match)) {
                if (!day(want).equals(day(str(have)))) {
                    return false;
                }
            } else if ("from".equalsIgnoreCase(f.match) || "to".equalsIgnoreCase(f.match)) {
                int c = day(str(have)).compareTo(day(want));
                if ("from".equalsIgnoreCase(f.match) ? c < 0 : c > 0) {
                    return false;
                }
            } else if ("contains".equalsIgnoreCase(f.match)) {
                for (String part : f.split == null ? new String[] {want} : want.split(Pattern.quote(f.split))) {
                    if (!str(have).toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT))) {
                        return false;
                    }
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

    /** The text with each "{name}" replaced by the field name's value, URL-encoded with encode. */
    private static String text(String template, JsonObject fields, boolean encode) {
        StringBuilder text = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(template);
        while (m.find()) {
            String value = str(fields.get(m.group(1)));
            m.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(
                    encode ? java.net.URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8) : value));
        }
        return m.appendTail(text).toString();
    }

    /** Sets the field at a dotted path ("baseInfo.name"), making the objects on the way where missing. */
    private static void put(JsonObject fields, String dotted, JsonElement v) {
        JsonObject into = fields;
        String[] path = dotted.split("\\.");
        for (int i = 0; i < path.length - 1; i++) {
            if (!(into.get(path[i]) instanceof JsonObject)) {
                into.add(path[i], new JsonObject());
            }
            into = into.getAsJsonObject(path[i]);
        }
        into.add(path[path.length - 1], v);
    }

    /** The record field at a dotted path; through an array, its elements' values there, as one array. */
    private static JsonElement field(JsonElement record, String path) {
        int dot = path.indexOf('.');
        JsonElement v = record.isJsonObject() ? record.getAsJsonObject().get(dot < 0 ? path : path.substring(0, dot)) : null;
        if (dot < 0 || v == null || !v.isJsonArray()) {
            return dot < 0 || v == null ? v : field(v, path.substring(dot + 1));
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : v.getAsJsonArray()) {
            JsonElement x = field(e, path.substring(dot + 1));
            if (x != null && x.isJsonArray()) {
                all.addAll(x.getAsJsonArray());
            } else if (x != null) {
                all.add(x);
            }
        }
        return all;
    }

    /** The request field at a dotted path ("filter.areaCode"). */
    private static JsonElement param(JsonObject fields, String path) {
        if (path == null) {
            return null;
        }
        JsonElement e = fields;
        for (String part : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e;
    }

    /** Each element of the tally's array that names a "Collection" (and "Where": {field: value}) gets the number of its records. */
    private static JsonObject tally(Tally t, JsonObject record) {
        JsonElement array = t == null ? null : record.get(t.array);
        if (array == null || !array.isJsonArray()) {
            return record;
        }
        for (JsonElement e : array.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("Collection")) {
                continue;
            }
            JsonObject where = e.getAsJsonObject().has("Where") ? e.getAsJsonObject().getAsJsonObject("Where") : new JsonObject();
            int n = 0;
            String today = day(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()));
            for (JsonObject other : Store.live(str(e.getAsJsonObject().get("Collection")))) {
                boolean all = true;
                for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                    all &= "$today".equals(str(w.getValue())) ? today.equals(day(str(other.get(w.getKey()))))
                            : str(w.getValue()).equalsIgnoreCase(str(other.get(w.getKey())));
                }
                n += all ? 1 : 0;
            }
            e.getAsJsonObject().addProperty(t.into, n);
        }
        return record;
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

    /** The request field that the entry's part "{name}" names, or null. */
    static String pathParam(Route r) {
        int from = paramFromEnd(r);
        if (from == 0) {
            return null;
        }
        String[] parts = trim(r.path).split("/");
        String part = parts[parts.length - from];
        return part.substring(1, part.length() - 1);
    }

    /** The request path's part where the entry has "{name}". */
    static String pathValue(Route r, String requestPath) {
        String[] parts = trim(requestPath).split("/");
        return parts[parts.length - paramFromEnd(r)];
    }

    /** Where the entry's part "{name}" is, counted from the end (1: the last part), or 0 when it has none. */
    private static int paramFromEnd(Route r) {
        String[] parts = trim(r.path).split("/");
        for (int i = 1; i < parts.length; i++) {
            String part = parts[parts.length - i];
            if (part.length() > 2 && part.startsWith("{") && part.endsWith("}")) {
                return i;
            }
        }
        return 0;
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
