/*
 * Builds a "merchants/preference" request for an outlet. setPreference turns a map of preference
 * types to on/off flags into the comma-separated lists the endpoint receives.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

import java.util.HashMap;
import java.util.Map;

public class MerchantPreferenceMessage extends APIMessage {

    public MerchantPreferenceMessage(String tempIdOutlet) {
        super();
        setItem("id", tempIdOutlet);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public MerchantPreferenceMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "merchants/preference";
    }

    public void setPreference(HashMap<String, Boolean> preference) {
        // An empty map adds nothing, not even the "service" item.
        if (!preference.isEmpty()) {
            StringBuilder type = new StringBuilder();
            StringBuilder active = new StringBuilder();

            // A single pass fills both lists in the map's iteration order, so positions match:
            // {a=true, b=false} can give type "a,b" and active "1,0"; each value must be non-null
            // because it is unboxed.
            for (Map.Entry<String, Boolean> pair : preference.entrySet()) {
                type.append(",").append(pair.getKey());
                active.append(",").append(pair.getValue() ? 1 : 0);
            }

            setItem("service", "set");
            // substring(1) drops the leading comma that the first append adds.
            setItem("type", type.substring(1));
            setItem("active", active.substring(1));
        }
    }
}
