/*
 * Converts org.json trees into plain Java collections, and collections back into JSON, Gson text
 * or URL query strings. fromJson is the shared step: jsonToMap and jsonToList call it on every
 * value, and it calls back into them for nested objects and arrays, so nesting depth is kept. The
 * String overloads parse first and turn any JSONException into an empty result instead of
 * throwing. The query-string methods encode and decode each key and value on its own, with UTF-8,
 * and turn values into text through Var.toString.
 */
package com.bm.sc.util.format;

import com.bm.sc.util.common.Var;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts between JSON, maps and lists and query strings. JSON objects become LinkedHashMaps
 * (keys in order), arrays ArrayLists, JSON null becomes null. Text that does not parse gives an
 * empty map or list.
 */
public class Mapper {

    /**
     * Strings, numbers and booleans come back as they are; only containers are rebuilt, and the
     * JSONObject.NULL sentinel becomes a real null.
     */
    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) return jsonToMap((JSONObject) value);
        if (value instanceof JSONArray) return jsonToList((JSONArray) value);
        return value == JSONObject.NULL ? null : value;
    }

    public static LinkedHashMap<String, Object> jsonToMap(JSONObject json) throws JSONException {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The map keeps whatever order json.keys() yields, because entries are put as they come
        // out.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    /**
     * Wrong-shaped text fails too: "[1]" given here gives an empty map, since a JSONObject must
     * begin with '{'.
     */
    public static LinkedHashMap<String, Object> jsonToMap(String json) {
        try {
            return jsonToMap(new JSONObject(json));
        } catch (JSONException e) {
            return new LinkedHashMap<>();
        }
    }

    /**
     * The list is returned raw; its elements are maps, lists, scalars or null as fromJson gives
     * them.
     */
    public static ArrayList jsonToList(JSONArray json) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) list.add(fromJson(json.get(i)));
        return list;
    }

    public static ArrayList jsonToList(String json) {
        try {
            return jsonToList(new JSONArray(json));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public static JSONObject mapToJSON(Map map) {
        return new JSONObject(map);
    }

    public static JSONArray collectionToJSON(Collection<? extends Object> collection) {
        return new JSONArray(collection);
    }

    /**
     * Objects of any class, serialised field by field under the snake_case keys its readers parse
     * ("idProduk" becomes "id_produk").
     */
    public static String listToJsonString(List list) {
        // A new Gson is built on every call, with the underscore naming policy that produces the
        // keys described above.
        return new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().toJson(list);
    }

    /**
     * Replaces every value of the map by its text; null becomes "".
     */
    public static void sanitizeToString(Map<String, Object> map) {
        // Writes through the entries, so the caller's own map changes in place and every value
        // becomes a String.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            entry.setValue(Var.toString(entry.getValue(), ""));
        }
    }

    /**
     * "a=1&b=x y" style text, keys and values URL-encoded as UTF-8.
     */
    public static String mapToQueryString(Map map) {
        StringBuilder out = new StringBuilder();
        try {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // A separator goes before every pair except the first; {a=1, b="x y"} gives
                // "a=1&b=x+y", because URLEncoder writes a space as "+".
                if (out.length() > 0) out.append('&');
                out.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(Var.toString(entry.getValue(), ""), "UTF-8"));
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return out.toString();
    }

    public static Map<String, String> queryStringToMap(String query) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        // "a=1&&b&k=x=y" gives {a="1", b="", k="x=y"}: empty pieces are skipped, a key without '='
        // gets "", and only the first '=' splits. A repeated key keeps its last value, and ""
        // gives an empty map.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }
}
