/*
 * Builds a GPIN request (TRX / ADMTRASI) whose only additional-data slot, ADD_NEW_PIN at index 0,
 * holds a new PIN while setPin fills the header pin.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class GPINMessage extends MPMessage {

    public  static final int ADD_NEW_PIN=0;

    public GPINMessage(BaseMessage basic) {
        super(basic);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return 1;
    }

    public GPINMessage(String outletid, String pin, String token) {
        setMsg_type("TRX");
        setProcessing_code("ADMTRASI");
        setIncludesValue("product_code", "GPIN");
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
    }
}
