/*
 * Keeps a message as a mutable string-to-object map and leaves the response code and description
 * to subclasses, which choose their keys. Constructors seed the via and app-id entries, then add a
 * given map, so incoming keys win. The copy constructor moves a message between subclasses by
 * copying the map and then re-setting code and description through the target's own setters. The
 * is-methods compare getResponse_code with the RESULT constants by exact string equality.
 */
package com.bm.sc.bebasbayar.message;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMessage {
    public static final String GENERAL_ERROR = "Tidak dapat tersambung ke Server";

    public static final String INDEX_APPID = "appid";
    public static final String INDEX_APP_ID = "app_id";

    public static final String INDEX_UUID = "uuid";
    public static final String INDEX_VERSION_CODE = "version_code";
    public static final String INDEX_VERSION_NAME = "version_name";

    public static final String INDEX_VIA = "via";

    public static final String RESULT_BALANCE_INSUFFICIENT = "06";
    public static final String RESULT_CANCELLED = "XYZ";
    public static final String RESULT_DATA_NOT_FOUND = "01";
    public static final String RESULT_NOK = "05";

    public static final String RESULT_NOK_NEED_KYC = "KYC13";
    public static final String RESULT_NOK_NEED_SET_PIN = "PIN13";
    public static final String RESULT_NOK_WRONG_PIN = "02";
    public static final String RESULT_OK = "00";
    public static final String RESULT_UNKNOWN = "IDK";

    public static final String RESULT_UNPARSED = "NOT";
    public static final String RESULT_UNSPECIFIED = "URC";

    /**
     * Wraps a raw map without a code or description of its own: it reports RESULT_UNSPECIFIED and
     * an empty description and ignores both setters, so the copy constructor carries over only its
     * map.
     */
    public static BaseMessage getEmptyInstance(HashMap<String, Object> hashMap) {
        return new BaseMessage(hashMap) {
            @Override
            public String getResponse_code() {
                return RESULT_UNSPECIFIED;
            }

            @Override
            public String getMessageDescription() {
                return "";
            }

            @Override
            public void setMessageDescription(String value) {

            }

            @Override
            public void setResponse_code(String value) {

            }
        };
    }

    /**
     * Builds a message whose code and description are fixed to rc and message; its map holds only
     * the constructor defaults and its setters do nothing.
     */
    public static BaseMessage getErrorInstance(final String rc, final String message) {
        return new BaseMessage() {
            @Override
            public String getResponse_code() {
                return rc;
            }

            @Override
            public String getMessageDescription() {
                return message;
            }

            @Override
            public void setResponse_code(String value) {
            }

            @Override
            public void setMessageDescription(String value) {
            }
        };
    }

    /**
     * Returned live by getMap, so callers that change that map change this message.
     */
    protected final HashMap<String, Object> map = new HashMap<>();

    public BaseMessage() {
        setItem(INDEX_VIA, "BBVIUITUBP");
        setItem(INDEX_APPID, "YOUR_APP_ID");
        setItem(INDEX_APP_ID, "YOUR_APP_ID");
    }

    public BaseMessage(HashMap<String, Object> map) {
        this();
        // Defaults are set first so that putAll lets same-named keys in the given map replace
        // them.
        this.map.putAll(map);
    }

    public BaseMessage(BaseMessage message) {
        this(message.getMap());
        // The target subclass's setters run here inside the base constructor, so the code lands
        // under that subclass's key: copying an MPMessage with response_code 00 into an APIMessage
        // writes rc as 00. A RESULT_UNSPECIFIED code or an empty description is not copied.
        if (!message.getResponse_code().equals(RESULT_UNSPECIFIED))
            setResponse_code(message.getResponse_code());

        if (!message.getMessageDescription().isEmpty())
            setMessageDescription(message.getMessageDescription());
    }

    public abstract String getMessageDescription();

    public abstract String getResponse_code();

    public abstract void setMessageDescription(String value);

    public abstract void setResponse_code(String value);

    public void clear() {
        map.clear();
    }

    public Object getItem(String key) {
        return map.get(key);
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public boolean isCancelled() {
        return getResponse_code().equals(RESULT_CANCELLED);
    }

    public boolean isDataNotFound() {
        return getResponse_code().equals(RESULT_DATA_NOT_FOUND);
    }

    public boolean isNeedKyc() {
        return getResponse_code().equals(RESULT_NOK_NEED_KYC);
    }

    public boolean isNeedSetPin() {
        return getResponse_code().equals(RESULT_NOK_NEED_SET_PIN);
    }

    /**
     * Subclasses that default a missing code to RESULT_NOK make a message with no code read as
     * isNotOK rather than isOK.
     */
    public boolean isNotOK() {
        return getResponse_code().equals(RESULT_NOK);
    }

    public boolean isOK() {
        return getResponse_code().equals(RESULT_OK);
    }

    public void setItem(String index, Object value) {
        map.put(index, value);
    }

    @Override
    public @NotNull String toString() {
        return map.toString();
    }
}
