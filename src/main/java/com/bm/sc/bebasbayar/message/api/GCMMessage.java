/*
 * Builds a "gcm/register" request that sends the email as "idsc" and the IMEI as "idmc", together
 * with a fixed "idapp" value.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class GCMMessage extends APIMessage {

    public GCMMessage(String email, String imei) {
        super();
        setItem("idsc", email);
        setItem("idmc", imei);
        setItem("idapp", "jogktmc");
    }

    public GCMMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "gcm/register";
    }
}
