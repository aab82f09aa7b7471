// Stand-in for firebase-config (Remote Config), which is not served here: only the members this app calls.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.xmlpull.v1.XmlPullParser;

/**
 * A config store with no server behind it: it answers from the defaults given to
 * setDefaultsAsync, an XML resource of <defaultsMap><entry><key/><value/></entry>...</defaultsMap>
 * or a map. Each call adds its defaults to the ones before (the same key is replaced), so keys
 * from every defaults file stay readable, as fetched values would. fetch and activate complete
 * at once; activate reports that nothing new was activated. One instance per Firebase app name.
 * The project's server side is {@link #SERVED}: values set there (as a console would publish them)
 * are taken by the next activate and then win over the defaults, as on a device.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();
    private final Context context;
    private final Map<String, String> values = new ConcurrentHashMap<>();
    /** The values the Remote Config server serves (a test publishes them; empty: the defaults answer). */
    public static final Map<String, String> SERVED = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance("[DEFAULT]", null);
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return getInstance(app.getName(), app.getApplicationContext());
    }

    private static synchronized FirebaseRemoteConfig getInstance(String name, Context context) {
        FirebaseRemoteConfig config = INSTANCES.get(name);
        if (config == null) {
            config = new FirebaseRemoteConfig(context != null ? context : currentApplication());
            INSTANCES.put(name, config);
        }
        return config;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) key = parser.nextText();
                else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) value = parser.nextText();
                else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) values.put(key, value != null ? value : DEFAULT_VALUE_FOR_STRING);
                    key = null;
                    value = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) values.put(entry.getKey(), String.valueOf(entry.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        activated.clear();
        activated.putAll(SERVED);
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : values.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /** No server pushes updates here, so the listener is kept and never called. */
    public void addOnConfigUpdateListener(ConfigUpdateListener configUpdateListener) {
    }
}
