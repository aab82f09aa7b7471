/*
 * Builds or wraps SCTI messages: new requests are TRX with SCTI as both processing code and
 * product code. ADD_IDMEMBER, ADD_NOMINAL and ADD_KETERANGAN name slots 0, 1 and 2, and the
 * reported capacity is ADD_ADDRESS + 1, which is 110.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class SCTIMessage extends MPMessage {
    public static final int ADD_IDMEMBER = 0;
    public static final int ADD_NOMINAL = ADD_IDMEMBER+1;
    public static final int ADD_KETERANGAN = ADD_NOMINAL+1;
    public static final int ADD_ADDRESS = 109;

    public static final String PRODUCT_ID = "SCTI";

    public SCTIMessage(BaseMessage msg) {
        super(msg);
    }

    public SCTIMessage(String outlet, String pin, String token) {
        setMsg_type("TRX");
        setProcessing_code("SCTI");
        setIncludesValue("product_code",PRODUCT_ID);
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return ADD_ADDRESS+1;
    }
}
