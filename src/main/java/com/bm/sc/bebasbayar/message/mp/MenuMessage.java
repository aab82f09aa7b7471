/*
 * Builds a TRX request with processing code "ADMTRASI" and product_code "MENU" from outlet
 * credentials and a token, or wraps an existing BaseMessage.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class MenuMessage extends MPMessage {

    public MenuMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }


    /**
     * Declares no additional data slots, so the capacity is zero.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 0;
    }


    public MenuMessage(String username, String password, String token) {
        setMsg_type("TRX");
        setProcessing_code("ADMTRASI");

        setIncludesValue("product_code", "MENU");
        setOutlet_id(username);
        setPin(password);
        setToken(token);
    }

}
