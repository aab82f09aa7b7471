/*
 * A string-keyed HashMap that prints as JSON through Mapper and serves as the base of the QR
 * message types.
 */
package com.bm.sc.bebasbayar.message.qr;

import com.bm.sc.util.format.Mapper;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DataMessage extends HashMap<String, Object> {
    public static final String ID_OUTLET = "id_outlet";
    public static final String PIN = "pin";
    public static final String ACTION = "action";
    public static final String ID_TRANSAKSI = "id_transaksi";

    public DataMessage() {
        super();
    }

    /**
     * Copies all entries of the given map at construction. The raw Map type lets non-string keys
     * in unchecked, and a null map makes putAll throw NullPointerException.
     */
    public DataMessage(Map map) {
        super();
        putAll(map);
    }

    @Override
    @NotNull
    public String toString() {
        // Gives Mapper's JSON form of the current entries instead of HashMap's default format.
        return Mapper.mapToJSON(this).toString();
    }
}
