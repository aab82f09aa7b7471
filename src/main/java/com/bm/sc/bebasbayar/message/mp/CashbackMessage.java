/*
 * Builds cashback requests in the MP format from a product code and the credentials, or wraps an
 * existing message; neither constructor sets a processing code.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

/**
 * CASHBACK.
 */
public class CashbackMessage extends MPMessage {

    public CashbackMessage(BaseMessage baseMessage){
        super(baseMessage);
    }

    public CashbackMessage(String idUser, String pinUser, String tokenUser, String productCode){
        setMsg_type("TRX");
        setIncludesValue("product_code", productCode);
        setOutlet_id(idUser);
        setPin(pinUser);
        setToken(tokenUser);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 16 slots, covering indices 0 to 15.
        return 15 + 1;
    }
}
