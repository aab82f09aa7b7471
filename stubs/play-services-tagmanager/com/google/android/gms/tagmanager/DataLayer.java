// Stand-in for play-services-tagmanager, which is not served here: only the members this app calls.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/** Pushed maps are merged into one model, which is kept here; no tags fire. */
public class DataLayer {
    private final Map<String, Object> model = new HashMap<>();

    DataLayer() {
    }

    public static Map<String, Object> mapOf(Object... objects) {
        if (objects.length % 2 != 0) throw new IllegalArgumentException("expected even number of key-value pairs");
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
            if (!(objects[i] instanceof String)) throw new IllegalArgumentException("key is not a string: " + objects[i]);
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }

    public synchronized void push(Map<String, Object> update) {
        model.putAll(update);
    }
}
