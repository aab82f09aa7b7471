/*
 * Creates a payment transaction message (type "TRX", processing code "PAY") for a given product
 * and outlet, or wraps an existing BaseMessage, with six additional-data positions numbered 0 to
 * 5.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class TrainingMessage extends MPMessage {
    public static final int ADD_NO_HP = 0;
    public static final int ADD_NAMA = 1;
    public static final int ADD_ALAMAT = 2;
    public static final int ADD_EMAIL = 3;
    public static final int ADD_KOTA = 4;
    public static final int ADD_PROPINSI = 5;

    public TrainingMessage(BaseMessage base) {
        super(base);
    }

    /**
     * The processing code is fixed to "PAY" here; this class has no inquiry switch.
     */
    public TrainingMessage(String outlet_id, String pin, String token, String product_code) {
        setMsg_type("TRX");
        setProcessing_code("PAY");
        setOutlet_id(outlet_id);
        setPin(pin);
        setToken(token);
        setIncludesValue("product_code", product_code);
    }

    /**
     * Returns 6 because ADD_PROPINSI, the last index, is 5.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return ADD_PROPINSI + 1;
    }
}
