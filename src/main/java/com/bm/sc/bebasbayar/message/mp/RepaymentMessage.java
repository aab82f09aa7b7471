/*
 * Builds or wraps a TRX repayment message whose product code comes from the caller, with a
 * reported capacity of 16.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class RepaymentMessage extends MPMessage {
    public RepaymentMessage(BaseMessage msg) {
        super(msg);
    }

    /**
     * The fourth argument, point, becomes the product_code include. This constructor sets no
     * processing code.
     */
    public RepaymentMessage(String outlet, String pin, String token, String point) {
        setMsg_type("TRX");
        setIncludesValue("product_code",point);
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return 15+1;
    }
}
