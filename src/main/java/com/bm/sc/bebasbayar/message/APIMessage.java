/*
 * Maps a message onto the keys rc, rd, data and total in BaseMessage's map, and subclasses supply
 * getPath. The response code falls back to RESULT_NOK. getMessageDescription and getData both read
 * the data key, one as text and one as a list of maps.
 */
package com.bm.sc.bebasbayar.message;

import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class APIMessage extends BaseMessage {
    public static final String INDEX_DATA = "data";
    public static final String INDEX_RC = "rc";
    public static final String INDEX_RD = "rd";
    public static final String INDEX_TOTAL = "total";

    public abstract String getPath();

    public APIMessage() {
    }

    public APIMessage(BaseMessage message) {
        super(message);
    }

    public APIMessage(HashMap<String, Object> map) {
        super(map);
    }

    /**
     * Turns data into a list. A single map becomes a one-element list, and a string or an absent
     * value gives a new empty list. Anything else is cast and returned as the stored list itself,
     * so edits to it change the message.
     */
    public ArrayList<HashMap<String, Object>> getData() {
        Object data = map.get(INDEX_DATA);
        if (data != null) {
            if (data instanceof HashMap) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                list.add((HashMap<String, Object>) data);
                return list;
            } else if (data instanceof String) {
                return new ArrayList<>();
            } else {
                return (ArrayList<HashMap<String, Object>>) data;
            }
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public String getMessageDescription() {
        return Var.toString(getItem(INDEX_DATA), "");
    }

    @Override
    public String getResponse_code() {
        return Var.toString(map.get(INDEX_RC), RESULT_NOK);
    }

    public String getResponse_description() {
        return Var.toString(getItem(INDEX_RD), "");
    }

    public int getTotal() {
        return Var.toInt(map.get(INDEX_TOTAL), 0);
    }

    @Override
    public void setMessageDescription(String value) {
        // Overwrites the data payload with text, after which getData returns an empty list because
        // data is now a string.
        map.put(INDEX_DATA, value);
    }

    public void setOutlet_id(String value) {
        map.put("id", value);
    }

    public void setPin(String value) {
        map.put("pin", value);
    }

    @Override
    public void setResponse_code(String value) {
        map.put(INDEX_RC, value);
    }
}
