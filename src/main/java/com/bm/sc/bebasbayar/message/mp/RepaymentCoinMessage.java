/*
 * Builds or wraps a coin redemption message: new requests are TRX with processing code PAY and
 * product code REDEEMKOIN, and the reported capacity is 15 + 1 = 16.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class RepaymentCoinMessage extends MPMessage {
    public RepaymentCoinMessage(BaseMessage msg) {
        super(msg);
    }

    public RepaymentCoinMessage(String outlet, String pin, String token, String point) {
        setMsg_type("TRX");
        setProcessing_code("PAY");
        setIncludesValue("product_code","REDEEMKOIN");
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return 15+1;
    }
}
