/*
 * Holds a transaction message with processing code "SCRB" and product code "ESCUPD" when it is
 * built from an outlet id, pin and token. The other constructor wraps an existing BaseMessage
 * without setting either code. The constants name sixteen consecutive additional-data positions, 0
 * to 15, and the capacity follows the last of them.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class Transaksi_Escrow extends MPMessage {

    public static final int ADD_NOMINAL = 0;
    public static final int ADD_REFFID = 1;
    public static final int ADD_ISAPPROVE = 2;
    public static final int ADD_UNKNOWN1 = 3;
    public static final int ADD_NOTE = 4;
    public static final int ADD_FROMMERCHANT = 5;
    public static final int ADD_TOMERCHANT = 6;
    public static final int ADD_STEP = 7;
    public static final int ADD_UNKNOWN2 = 8;
    public static final int ADD_OUTLETID = 9;
    public static final int ADD_PENDINGTYPE = 10;
    public static final int ADD_UNKNOWN3 = 11;
    public static final int ADD_UNKNOWN4 = 12;
    /**
     * The EXPEDITION_ constants drop the ADD_ prefix but continue the same index run, 13 to 15.
     */
    public static final int EXPEDITION_CODE = 13;
    public static final int EXPEDITION_DETAILS = 14;
    public static final int EXPEDITION_RESI = 15;



    public Transaksi_Escrow(BaseMessage base) {
        super(base);
    }

    public Transaksi_Escrow(String outlet_id, String pin, String token){
        setMsg_type("TRX");
        setProcessing_code("SCRB");
        setOutlet_id(outlet_id);
        setPin(pin);
        setToken(token);
        setIncludesValue("product_code", "ESCUPD");
    }


    /**
     * Returns 16, one past EXPEDITION_RESI, so every named index is in range.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return EXPEDITION_RESI+1;
    }
}
