/*
 * A map of serializable values that names a service and an integer mid, with optional data, method
 * and request_method entries.
 */
package com.bm.sc.bebasbayar.message;

import java.io.Serializable;
import java.util.HashMap;

public class ServiceMessage extends HashMap<String, Serializable> {

    public ServiceMessage(HashMap<String, Serializable> map) {
        super(map);
    }

    public ServiceMessage(String service, int code) {
        put("service", service);
        put("mid", code);
    }

    public Serializable getData() {
        return get("data");
    }

    public int getMid() {
        // Casts and unboxes mid, so mid must be present as an Integer; the two-argument
        // constructor stores it that way.
        return (Integer) get("mid");
    }

    public String getService() {
        return (String) get("service");
    }

    public void setData(Serializable data) {
        put("data", data);
    }

    public void setMethod(String method) {
        put("method", method);
    }

    public void setRequestMethod(String method) {
        put("request_method", method);
    }
}
