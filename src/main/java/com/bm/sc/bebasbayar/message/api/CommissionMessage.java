/*
 * Builds a commission request for "products/ubp/comission" keyed by a phone number and a type,
 * plus the shared client fields; the copy constructor keeps an existing message's items instead.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class CommissionMessage extends APIMessage {

    public CommissionMessage(String numberPhone) {
        // The one-argument form sets the type to "ubp" by delegating to the two-argument
        // constructor.
        this(numberPhone, "ubp");
    }

    public CommissionMessage(String numberPhone, String type) {
        super();
        setItem("app_id", "SPEEDCASH");
        setItem("id", numberPhone);
        setItem("type", type);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public CommissionMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "products/ubp/comission";
    }
}
