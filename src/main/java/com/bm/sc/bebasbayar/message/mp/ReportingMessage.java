/*
 * Carries report requests and parses report responses. Outgoing requests are TRX messages with an
 * empty processing code and product code REPMERC. When wrapping a received BaseMessage, the
 * constructor looks up the strukNewest map. If that map is present, it fills head, bodyEntities
 * and footer from its head, body and footer entries by converting them to org.json objects. All
 * three getters return null when strukNewest is absent or the outgoing constructor was used, and
 * parseHead and parseFooter also set their field to null on a JSONException.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.adapter.entity.ReportBodyEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportFooterEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportHeadEntity;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportingMessage extends MPMessage {
    /**
     * Additional-data slot indices. Index 3 has no constant, and ADD_REFF at 5 is the highest,
     * matching the capacity of 6.
     */
    public static final int ADD_METHOD = 0;
    public static final int ADD_DATE_START = 1;
    public static final int ADD_DATE_END = 2;
    public static final int ADD_OPTIONS = 4;
    public static final int ADD_REFF = 5;

    public static final String PC_REPORT = "REPMERC";
    public static final String PC_ADMINISTRATION = "ADMTRASI";

    /**
     * Filled only by the parse methods, and left null for messages made with the outlet
     * constructor or without strukNewest.
     */
    public ReportHeadEntity head;
    public ArrayList bodyEntities;
    public ReportFooterEntity footer;

    /**
     * The strukNewest value must be a LinkedHashMap or the cast throws ClassCastException. When it
     * is null, nothing is parsed and the three fields stay null.
     */
    public ReportingMessage(BaseMessage msg) {
        super(msg);
        String strg = getMap().toString();
        LinkedHashMap map = (LinkedHashMap) getMap().get("strukNewest");
        if (map != null) {
            parseHead(map);
            parseBody(map);
            parseFooter(map);
        }
    }

    /**
     * Creates a fresh list, converts the body list to a JSONArray, and turns each element into a
     * ReportBodyEntity using the keys key, key_color, key_type, value, value_color, value_type and
     * separator. org.json getString and getBoolean throw JSONException on a missing key, which
     * stops the loop. Entries added before the bad element remain in bodyEntities, and later ones
     * are dropped.
     */
    public final void parseBody(LinkedHashMap map) {
        String strg = getMap().toString();

        bodyEntities = new ArrayList();
        try {
            JSONArray json = new JSONArray((ArrayList) map.get("body"));
            for (int i=0;i<json.length();i++){
                JSONObject jo = (JSONObject) json.get(i);
                ReportBodyEntity reportBody = new ReportBodyEntity();
                reportBody.setKey(Var.toString(jo.getString("key"),""));
                reportBody.setKeyColor(Var.toString(jo.getString("key_color"),""));
                reportBody.setKeyType(Var.toString(jo.getString("key_type"),""));
                reportBody.setValue(Var.toString(jo.getString("value"),""));
                reportBody.setValueColor(Var.toString(jo.getString("value_color"),""));
                reportBody.setValueType(Var.toString(jo.getString("value_type"),""));
                reportBody.setSeparator(Var.toBoolean(jo.getBoolean("separator"), false));

                    bodyEntities.add(reportBody);
            }

        } catch (JSONException e) {
            head=null;
            String strgg = e.getMessage();
        }

    }

    /**
     * Creates the footer first, then reads value and enabled from the footer map. A JSONException,
     * such as one from a missing key, replaces footer with null. A missing footer entry makes
     * requireNonNull throw NullPointerException, which this catch does not handle, so it
     * propagates out of the constructor.
     */
    public final void parseFooter(LinkedHashMap map) {
        String strg = getMap().toString();
        footer = new ReportFooterEntity();
        try {
            LinkedHashMap map2 = (LinkedHashMap) Objects.requireNonNull(map.get("footer"));
            JSONObject json = new JSONObject(map2);

            footer.setValue(Var.toString(json.getString("value"),""));
            footer.setEnabled(Var.toBoolean(json.getBoolean("enabled"), false));

        } catch (JSONException e) {
            footer=null;
            String strgg = e.getMessage();
        }
    }

    /**
     * Follows the same pattern as parseFooter for the head map, reading the logo, product, pln,
     * status and total keys. A JSONException sets head to null, and a missing head entry throws
     * NullPointerException out of the method.
     */
    public final void parseHead(LinkedHashMap map) {
        String strg = getMap().toString();
        head = new ReportHeadEntity();

        try {
            LinkedHashMap map2 = (LinkedHashMap) Objects.requireNonNull(map.get("head"));
            JSONObject json = new JSONObject(map2);
            head.setFirstLogo(Var.toString(json.getString("first_logo"),""));
            head.setSecondLogo(Var.toString(json.getString("second_logo"),""));
            head.setLogoSingle(Var.toBoolean(json.getBoolean("logo_single"), false));
            head.setProductImage(Var.toString(json.getString("product_image"),""));
            head.setProductName(Var.toString(json.getString("product_name"),""));
            head.setPlnPra(Var.toBoolean(json.getBoolean("pln_pra"), false));
            head.setPlnToken(Var.toString(json.getString("pln_token"),""));
            head.setStatus(Var.toString(json.getString("status"),""));
            head.setTotal(Var.toString(json.getString("total"),""));
        } catch (JSONException e) {
            head=null;
            String strgg = e.getMessage();
        }
    }

    /**
     * Outgoing report request: the processing code is set to an empty string and the product code
     * to PC_REPORT.
     */
    public ReportingMessage(String outlet, String pin, String token) {
        setMsg_type("TRX");
        setProcessing_code("");
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
        setIncludesValue("product_code",PC_REPORT);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return 5+1;
    }

    /**
     * Returns the list itself rather than a copy, so changes made by the caller alter this
     * message's body.
     */
    public ArrayList<ReportBodyEntity> getReportBodyEntities(){
        return bodyEntities;
    }
    public ReportFooterEntity getReportFooter(){
        return footer;
    }
    public ReportHeadEntity getReportHead(){
        return head;
    }
}
