/*
 * A map message keyed by rc, rd and data. isSuccess holds only when rc equals 00, so a missing or
 * empty rc reads as failure, and toString renders the map as JSON through Mapper.
 */
package com.bm.sc.bebasbayar.message;

import com.bm.sc.util.format.Mapper;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class QRMessage extends HashMap<String, Object> {
    public static final String DATA = "data";
    public static final String RC = "rc";
    public static final String RD = "rd";
    public static final String TIME_REQUEST = "timerequest";
    public static final String TIME_RESPONSE = "timeresponse";
    public static final String USERCODE = "user_code";

    public QRMessage(Map map) {
        this.putAll(map);
    }

    public boolean isSuccess() {
        return "00".equals(this.get(RC));
    }

    @Override
    public @NotNull String toString() {
        return Mapper.mapToJSON(this).toString();
    }

    public QRMessage() {
        // Starts with empty rc and rd, so isSuccess is false until a code is put.
        put(RC, "");
        put(RD, "");
    }

}
