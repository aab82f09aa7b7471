/*
 * Turns the server's delimiter-packed strings and JSON into lookup maps for cities, provinces,
 * districts, banks, airlines, routes, products and thumbnail labels. It also renders receipt text
 * as HTML. Each parser is a static function of its input alone. Records are split on "#", "|" or
 * ";", and fields on ";", ":", "=" or "/", depending on the format; for the string parsers, an
 * empty string gives an empty map. The comparators order map keys, and PulsaGame converts product
 * data between a provider-keyed map and JSON text.
 */
package com.bm.sc.bebasbayar.helper;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {
    /**
     * "*" marks a line break. Tabs and spaces become &nbsp; so columns stay aligned in the
     * monospace <tt>. For example, "A B*C" becomes "<tt>A&nbsp;B<br/>C</tt>".
     */
    public static String formatStruk(String txt){
        return "<tt>" + txt.replace("*", "<br/>").replace("\t",
                "&nbsp;").replace("\\s", "&nbsp;").replace(" ",
                "&nbsp;") + "</tt>";
    }

    /**
     * Double quotes are removed, then each "*"- or newline-separated line becomes one table row. A
     * line split at its first ":" whose label is under 20 characters gives three cells: label, ":"
     * and value. For example "Jam:10 30" gives "Jam", ":", "10&nbsp;30", and the split limit of 2
     * keeps later colons inside the value. Of the remaining lines, those starting with "--" go in
     * the third column, and all others span the three columns.
     */
    public static String formatStrukHtml(String txt){
        StringBuilder html = new StringBuilder();
        html.append("<table style=\"border: none; fonts-family: monospace;\">");
        for (String line : txt.replaceAll("\"", "").split("[*\n]")){
            String[] kolom = line.split(":", 2);
            html.append("<tr>");
            // The 20-character limit sends a long line that merely contains a colon to a
            // full-width row instead of the label column.
            if (kolom.length>1 && kolom[0].length()<20){
                kolom[1] = kolom[1].replace("\t",
                        "&nbsp;").replace("\\s", "&nbsp;").replace(" ",
                        "&nbsp;");
                html.append("<td>").append(kolom[0].trim())
                        .append("</td><td>:</td><td>").append(ltrim(kolom[1])).append("</td>");
            } else {
                if (line.trim().startsWith("--")) {
                    html.append("<td colspan=\"2\">&nbsp;</td><td style=\"padding-left: 10px;\">")
                    .append(line.trim()).append("</td>");
                } else {
                    html.append("<td colspan=\"3\">").append(line.trim()).append("</td>");
                }
            }
            html.append("</tr>");
        }
        html.append("</table>");
        return html.toString();
    }

    /**
     * Orders keys by their own natural String order; compare never reads indexMap.
     */
    public static class IndexComparator implements Comparator<String> {
        public final HashMap<String, String> indexMap;

        public IndexComparator(HashMap<String, String> indexMap){
            this.indexMap = indexMap;
        }

        @Override
        public int compare(String k1, String k2) {
            String value1 = k1;
            String value2 = k2;

            return value1.compareTo(value2);
        }

    }

    /**
     * Sorts keys by the values they map to, so {a=Z, b=A} puts b before a. Every compared key must
     * be present in valueMap. Two keys with equal values compare as 0, so a sorted set or map
     * built with this comparator keeps only one of them.
     */
    public static class ValueComparator implements Comparator<String> {
        public final HashMap<String, String> valueMap;

        public ValueComparator(HashMap<String, String> valueMap){
            this.valueMap = valueMap;
        }

        @Override
        public int compare(String k1, String k2) {
            String value1 = valueMap.get(k1);
            assert value1 != null;
            String value2 = valueMap.get(k2);
            assert value2 != null;

            return value1.compareTo(value2);
        }

    }

    /**
     * Records are "#"-separated "province;key;name". Only those whose first field equals
     * province_id, ignoring case, are kept, as key to name. For example "1;a;X#2;b;Y" with
     * province "1" gives {a=X}.
     */
    public static HashMap<String, String> getCities(String cityData, String province_id){
        HashMap<String, String> cities = new HashMap<>();
        if (!cityData.isEmpty()){
            for (String c : cityData.split("#")){
                String[] kota = c.split(";");
                if (kota[0].equalsIgnoreCase(province_id)) cities.put(kota[1], kota[2]);
            }
        }

        return cities;
    }

    /**
     * Maps districtId to districtName. An element that is not an object or lacks either string is
     * skipped after its stack trace is printed, so the remaining elements still load.
     */
    public static HashMap<String, String> getDistrictJsonToMap(JSONArray districtArr){
        HashMap<String, String> result = new HashMap<>();

        for (int i = 0; i < districtArr.length(); i++) {
            try {
                JSONObject jsonObject = districtArr.getJSONObject(i);
                result.put(jsonObject.getString("districtId"), jsonObject.getString("districtName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  result;
    }

    /**
     * String-valued entries of the JSON object are skipped; every other value is read as a list of
     * objects. Their city_code and city_name pairs are flattened into one map, with missing fields
     * becoming "", and a code listed under several entries keeps the name read last.
     */
    public static HashMap<String, String> parseKeretaRoute(String route){
        HashMap<String, String> cities = new HashMap<>();

        if (!route.isEmpty()){
            HashMap<String, Object> routes = Mapper.jsonToMap(route);
            for (Map.Entry<String, Object> i : routes.entrySet()){
                if (i.getValue() instanceof String) continue;
                @SuppressWarnings("unchecked") ArrayList<HashMap<String, Object>> items =
                        (ArrayList<HashMap<String, Object>>) i.getValue();
                for (HashMap<String, Object> r : items){
                    cities.put(Var.toString(r.get("city_code"), ""), Var.toString(r.get("city_name"), ""));
                }
            }
        }
        return cities;
    }

    /**
     * Drops only leading characters that Character.isWhitespace accepts, so "&nbsp;" text is kept.
     * An all-blank string gives "".
     */
    public static String ltrim(String source) {
        int i = 0;
        while (i < source.length() && Character.isWhitespace(source.charAt(i))) {
            i++;
        }
        return source.substring(i);
    }

    /**
     * bankData is "codes|names", and each side is a "#"-list whose first entry is "key:a;b;...".
     * Only that first entry is used, pairing the i-th code with the i-th name. For example,
     * "x:1;2|y:A;B" gives {1=A, 2=B}.
     */
    public static HashMap<String, String> parseBank(String bankData){
        HashMap<String, String> result = new HashMap<>();
        if (!bankData.isEmpty()) {
            String[] rawBank = bankData.split("\\|");
            String[] dataBank = rawBank[0].split("#");
            String[] dataCode = rawBank[1].split("#");
            String[] tmpBank = dataBank[0].split(":"); // for index 0
            String[] tmpCode = dataCode[0].split(":");

            String[] splittedBank = tmpBank[1].split(";");
            String[] splittedCode = tmpCode[1].split(";");
            // The right side of "|" must have at least as many ";" items as the left; any extra
            // right-side items are ignored.
            for (int i = 0; i < splittedBank.length; i++) {
                result.put(splittedBank[i], splittedCode[i]);
            }
        }
        return result;
    }

    /**
     * Records are "|"-separated "code=flag=...=name". Only a flag of exactly "1" keeps a record,
     * mapping field 0 to field 3. For example "A=1=x=Air|B=0=y=Bee" gives {A=Air}.
     */
    public static HashMap<String, String> parseMaskapai(String data){
        HashMap<String, String> maskapai = new HashMap<>();
        if (!data.isEmpty()) {
            String[] mask = data.split("\\|");
            for (String m : mask){
                String[] tmp = m.split("=");
                if (tmp[1].equals("1")) { // enabled check
                    maskapai.put(tmp[0], tmp[3]);
                }
            }
        }
        return maskapai;
    }

    /**
     * Unlike parseMaskapai, every record is kept, and each of its "=" fields becomes one Boolean
     * at the same index, true only for "1". The code itself sits at index 0, so "A=1=0=1" maps A
     * to [false, true, false, true].
     */
    public static HashMap<String, ArrayList<Boolean>> parseMaskapaiConfig(String data){
        HashMap<String, ArrayList<Boolean>> airlineConfig = new HashMap<>();
        if (!data.isEmpty()) {
            String[] mask = data.split("\\|");
            for (String m : mask){
                String[] tmp = m.split("=");
                ArrayList<Boolean> config = new ArrayList<>();
                for (String t : tmp){
                    config.add(t.equals("1")); // enabled check
                }
                airlineConfig.put(tmp[0], config);
            }
        }
        return airlineConfig;
    }

    /**
     * Both sides of "|" are "#"-lists of "group:a;b;...", paired by position. The group name comes
     * from the left entry, and the i-th id there maps to the i-th value of the matching right
     * entry. For example "g:1;2|g:P;Q" gives {g={1=P, 2=Q}}.
     */
    public static HashMap<String, HashMap<String, String>> parseProduk(String data) {
        HashMap<String, HashMap<String, String>> result = new HashMap<>();
        if (data!=null && !data.isEmpty()){
            String[] ids  = {}, products = {};
            String[] rawData = data.split("\\|");
            if (rawData.length>0){
                ids = rawData[0].split("#");
                products = rawData[1].split("#");
                new StringBuilder().append("parseProduk: ").append(Arrays.toString(ids));
                new StringBuilder().append("parseProduk: ").append(Arrays.toString(products));
                for (int i = 0; i < ids.length; i++) {
                    String[] tmp_id = ids[i].split(":");
                    String[] tmp_value = products[i].split(":");
                    // A group named twice merges into one inner map, with later ids overwriting
                    // earlier ones. A group whose entry has no ":" part still gets an empty map.
                    if (!result.containsKey(tmp_id[0])) {
                        result.put(tmp_id[0], new HashMap<String, String>());
                    }
                    String[] id = {};
                    String[] p = {};
                    if (tmp_id.length>1) id = tmp_id[1].split(";");
                    if (tmp_value.length>1) p = tmp_value[1].split(";");
                    new StringBuilder().append("parseProduk: ").append(Arrays.toString(id));
                    new StringBuilder().append("parseProduk: ").append(Arrays.toString(p));
                    for (int j = 0; j < id.length; j++) {
                        assert result.get(tmp_id[0]) != null;
                        result.get(tmp_id[0]).put(id[j], p[j]);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Records are "|"-separated "key:label:color:background:size". The fields after the key go to
     * l, c, bg and s, with HOT, white, red and 12 passed as the fallback for each position. A
     * repeated key keeps the last record.
     */
    public static HashMap<String, HashMap<String, String>> parseThumbnailLabel(String data) {
        HashMap<String, HashMap<String, String>> result = new HashMap<>();
        if (data!=null && !data.isEmpty()){
            String[] rawData = data.split("\\|");
            String[] tmpData;
            for (String s : rawData) {
                tmpData = s.split(":");
                HashMap<String, String> tmpMap = new HashMap<>();
                tmpMap.put("l",  Var.getIgnoreBound(tmpData, 1, "HOT"));  // label
                tmpMap.put("c",  Var.getIgnoreBound(tmpData, 2, "white"));  // color
                tmpMap.put("bg", Var.getIgnoreBound(tmpData, 3, "red"));  // background
                tmpMap.put("s",  Var.getIgnoreBound(tmpData, 4, "12"));  // size
                result.put(tmpData[0], tmpMap);
            }
        }
        return result;
    }

    public static int getProvinceByCity(String cities, String search){
        // Lowercases the search and strips parenthesised groups of word characters and spaces, so
        // "Kota X (Utara)" searches for "kota x".
        search = search.toLowerCase().replaceAll("\\([\\w\\s]*\\)", "").trim();

        int province = 0;

        // Records are "province;key;name"; the first record whose lowercased name contains the
        // search decides, and 0 means none matched. A search that ends up empty matches the first
        // record, and a non-numeric province field throws NumberFormatException.
        if (!cities.isEmpty()){
            for (String c : cities.split("#")){
                String[] f = c.toLowerCase().split(";");
                if (f[2].trim().contains(search)) {
                    province = Integer.parseInt(f[0]);
                    break;
                }
            }
        }
        return province;
    }

    /**
     * Records are "#"-separated "id;name"; a repeated id keeps the last name.
     */
    public static HashMap<String, String> getProvinces(String data){
        HashMap<String, String> provinces = new HashMap<>();
        if (!data.isEmpty()){
            for (String d: data.split("#")){
                String[] tmp = d.split(";");
                provinces.put(tmp[0], tmp[1]);
            }
        }

        return provinces;
    }

    /**
     * Records are ";"-separated "code/name", and a record missing either part is skipped. For
     * example "A/X;B/;C" gives {A=X}.
     */
    public static HashMap<String, String> parsePesawatRoute(String data){
        HashMap<String, String> result = new HashMap<>();
        if (!data.isEmpty()){
            String[] row = data.split(";");
            for (String r : row){
                String[] tmp = r.split("/");
                if (tmp.length > 1 && !tmp[0].isEmpty() && !tmp[1].isEmpty())
                    result.put(tmp[0], tmp[1]);
            }
        }
        return result;
    }

    public static final class PulsaGame {

        /**
         * Malformed JSON gives an empty result rather than an exception. Only top-level values
         * that are HashMaps are kept, and their inner entries are cast without checks, so a value
         * of another type only fails later, where it is read as a String map.
         */
        public static HashMap<String, HashMap<String, HashMap<String, String>>> parseProduk(String json) {
            HashMap<String, HashMap<String, HashMap<String, String>>> result = new HashMap<>();
            HashMap<String, Object> data;
            try {
                data = Mapper.jsonToMap(new JSONObject(json));
            } catch (JSONException e) {
                data = new HashMap<>();
            }
            for (String k : data.keySet()) {
                if (data.get(k) instanceof HashMap)
                    result.put(k, (HashMap<String, HashMap<String, String>>) data.get(k));
            }
            return result;
        }

        /**
         * Each top-level value must be a map holding "provider" and a "products" list; entries
         * with an empty provider are skipped. Products are indexed by "idproduk" under their
         * provider, and the result is returned as JSON text. A provider seen twice keeps the
         * products of whichever entry comes last in HashMap order.
         */
        public static String formatProduk(HashMap<String, Object> json) {
            HashMap<String, HashMap<String, HashMap<String, String>>> result = new HashMap<>();

            for (String k : json.keySet()) {
                HashMap<String, Object> data = (HashMap<String, Object>) json.get(k);
                assert data != null;
                String provider = Var.toString(data.get("provider"), "");
                if (!provider.isEmpty()) {
                    ArrayList<HashMap<String, String>> dataProduk = (ArrayList<HashMap<String, String>>) data.get("products");
                    HashMap<String, HashMap<String, String>> produk = new HashMap<>();
                    assert dataProduk != null;
                    for (HashMap<String, String> p : dataProduk) {
                        produk.put(p.get("idproduk"), p);
                    }
                    result.put(provider, produk);
                }
            }

            return Mapper.mapToJSON(result).toString();
        }
    }
}
