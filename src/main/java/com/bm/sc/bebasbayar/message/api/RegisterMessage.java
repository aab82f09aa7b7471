/*
 * Builds a registration request with a name, a phone number and the shared client fields.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.setting.Variant;

public class RegisterMessage extends APIMessage {

    public RegisterMessage(BaseMessage old) {
        super(old);
    }

    public RegisterMessage(String name, String phone) {
        super();
        setItem("nama", name);
        setItem("no_hp", phone);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    @Override
    public String getPath() {
        // The endpoint is chosen from the app variant on each call, not fixed at construction, so
        // the same message targets "merchants/registration" for one variant and
        // "merchants/newregistration" for any other.
        if (Variant.isSpeedCash()) {
            return "merchants/registration";
        } else {
            return "merchants/newregistration";
        }
    }
}
