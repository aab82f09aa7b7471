/*
 * Builds or wraps a coin-sale message. The four-argument constructor sets type TRX, processing
 * code BELI and product code PRODUCT_CODE (JUALKOIN), while the BaseMessage constructor passes an
 * existing message to MPMessage.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class RepaymentBursaCoinMessage extends MPMessage {
    public RepaymentBursaCoinMessage(BaseMessage msg) {
        super(msg);
    }

    public static final String PRODUCT_CODE = "JUALKOIN";
    public RepaymentBursaCoinMessage(String outlet, String pin, String token, String point) {
        setMsg_type("TRX");
        setProcessing_code("BELI");
        setIncludesValue("product_code",PRODUCT_CODE);
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
    }

    /**
     * Reports 15 + 1 = 16 additional-data slots.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 15+1;
    }
}
