/*
 * Builds escrow inquiry requests (TRX / INQ, product code ESCROW). Query parameters such as
 * status, field, order, limit, offset and row go into nine indexed additional-data slots.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class EscrowMessage extends MPMessage {

    public  static final int ADD_IDPROCESS=0;
    public static final int ADD_STATUS=1;
    public static final int ADD_FIELD=2;
    public static final int ADD_VALUE=3;
    public static final int ADD_ORDER=4;
    public static final int ADD_LIMIT=5;
    public static final int ADD_OFFSET=6;
    public static final int ADD_OPTION=7;
    public static final int ADD_ROW =8;

    public EscrowMessage(BaseMessage basic) {
        super(basic);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // Nine covers indices 0 through 8, from ADD_IDPROCESS to ADD_ROW.
        return 9;
    }

    public EscrowMessage(String outletid, String pin, String token) {
        setMsg_type("TRX");
        setProcessing_code("INQ");
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
        setIncludesValue("product_code","ESCROW");
    }
}
