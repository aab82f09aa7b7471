/*
 * Builds and reads property transaction messages on top of MPMessage. A new message starts as an
 * inquiry with the session fields and product code filled, and setIsPayment switches it to
 * payment.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PropertyMessage extends MPMessage {

    public PropertyMessage(String outletId, String pin, String token,String productCode){
        super();
        setMsg_type("TRX");
        setIsPayment(false);
        setIncludesValue("product_code",productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
    }

    public PropertyMessage(BaseMessage m) {
        super(m);
    }

    public void setIsPayment(boolean isPayment) {
        if(isPayment) setProcessing_code("PAY");
        else setProcessing_code("INQ");
    }

    public static final int ADD_ADDRESS = 109;

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 110, one past ADD_ADDRESS, though no other index constant is declared here.
        return ADD_ADDRESS + 1;
    }


}
