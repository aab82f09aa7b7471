/*
 * Base for the session classes: every subclass reads and writes one private SharedPreferences file
 * named by ApiConfig.APP_SESSION. String values are AES-GCM encrypted on write, and retrieve tries
 * several decryption paths on read. Because the file is shared, keys must stay distinct across
 * subclasses, and clearAll wipes every subclass's data.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.util.format.Encrypt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

public abstract class BaseSession {
    /**
     * Static, so each key is built once, by the first constructor call, and reused by every
     * instance.
     */
    public static SecretKeySpec aesKey;
    public static SecretKeySpec fallbackAesKey;
    public static final String versionIdKey = "BBVIUITUBP".replace(' ',':') + ":app:ver:id";
    protected final Context context;
    public final SharedPreferences prefs;


    public BaseSession(Context context)
    {
        this.context = context;
        prefs = context.getSharedPreferences(ApiConfig.APP_SESSION, Context.MODE_PRIVATE);

        if (aesKey == null)
            aesKey = Encrypt.generateAESKey("AES_KEY_PASSPHRASE_PLACEHOLDER");

        if(fallbackAesKey == null)
            fallbackAesKey = Encrypt.generateAESKey("FALLBACK_AES_KEY_PASSPHRASE_PLACEHOLDER");
    }

    public abstract void clear();

    /**
     * Empties the whole shared file, not just this subclass's keys.
     */
    public void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void remove(String x) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(x);
        editor.apply();
    }

    /**
     * A missing key yields "" without decryption. Otherwise it tries GCM with aesKey, then GCM
     * with fallbackAesKey, then decryptAES with each key, and returns "" if all of them throw.
     */
    public String retrieve(String key) {
        String val = prefs.getString(key, "");

        try {
            return val.isEmpty() ? "" : Encrypt.decryptAESGCMNoPadding(val, aesKey);
        } catch (Exception e1) {
            try{
                return Encrypt.decryptAESGCMNoPadding(val, fallbackAesKey);

            }catch (Exception e2){
                try{
                    if(Encrypt.decryptAES(val, aesKey)!=null)
                        return Encrypt.decryptAES(val, aesKey);

                    return Encrypt.decryptAES(val, fallbackAesKey);
                }catch (Exception e){
                    return "";
                }
            }
        }
    }

    /**
     * Keys come back whole, prefix included, and each value is decrypted with aesKey alone,
     * without the fallbacks used by retrieve.
     */
    public HashMap<String, String> retrieveByPrefix(String keyPrefix) {
        Map<String, ?> r = prefs.getAll();

        HashMap<String, String> lv = new HashMap<>();
        for(String k : r.keySet()) {
            if(k.startsWith(keyPrefix))
                lv.put(k, Encrypt.decryptAESGCMNoPadding(String.valueOf(r.get(k)), aesKey));
        }
        return lv;
    }

    public String retrieveMap(String mapKey, String key) {
        return retrieve(mapKey + ":" + key);
    }

    /**
     * String sets are stored without encryption; a null or empty set comes back as a new empty
     * HashSet.
     */
    public Set<String> retrieveSet(String key) {
        Set<String> deft = null;
        Set<String> r = prefs.getStringSet(key, deft);
        return r != null && !r.isEmpty() ? r : new HashSet<String>();
    }

    /**
     * A null value is ignored, and apply writes to disk asynchronously.
     */
    public void store(String key, String value) {
        if (value != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, Encrypt.encryptAESGCMNoPadding(value, aesKey));
            editor.apply();
        }
    }

    public void storeMap(String mapKey, HashMap<String, String> map) {
        for(String k : map.keySet())
            store(mapKey + ":" + k, map.get(k));
    }

    public void storeSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * Unlike store, commit blocks until the write finishes, and its success is passed to cb with
     * code 0.
     */
    public void storeSync(String key, String value, BBCallback<Boolean> cb) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, Encrypt.encryptAESGCMNoPadding(value, aesKey));
        boolean status = editor.commit();
        if (cb != null) {
            if (status)
                cb.do_callback(0, Boolean.TRUE);
            else
                cb.do_callback(0, Boolean.FALSE);
        }
    }

}
