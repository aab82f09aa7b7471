/*
 * Builds a point-redemption request: a TRX message with processing code PAY and product code
 * RDMPOINT, with the point value in additional-data slot 0 and a reported capacity of 8 + 1 = 9.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.MPMessage;

public class RedeemVoucherMessage extends MPMessage {
    public RedeemVoucherMessage(String outlet, String pin, String token, String point) {
        setMsg_type("TRX");
        setProcessing_code("PAY");
        setIncludesValue("product_code", "RDMPOINT");
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
        setAdditional_dataValue(0, point);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return 8+1;
    }
}
