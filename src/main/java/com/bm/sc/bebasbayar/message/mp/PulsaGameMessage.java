/*
 * Builds game top-up transaction messages on top of MPMessage, always with processing code "PAY"
 * because the class offers no inquiry switch. The ADD_ constants give eleven contiguous
 * additional-data indexes from 8 to 18.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PulsaGameMessage extends MPMessage {

    public static final String GAME_CATEGORY_PRODUCT = "Game";

    public PulsaGameMessage(String outletId, String pin, String token,String productCode){
        super();
        setMsg_type("TRX");
        // Fixed to payment. There is no setIsPayment here, so only setProcessing_code can change
        // it.
        setProcessing_code("PAY");
        setIncludesValue("product_code",productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
    }

    public PulsaGameMessage(BaseMessage m) {
        super(m);

    }

    public static final int  ADD_NO_HP = 8;
    public static final int  ADD_NOMINAL = 9;
    public static final int  ADD_LOKET_ID = 10;
    public static final int  ADD_PIN = 11;
    public static final int  ADD_TOKEN = 12;
    public static final int  ADD_KODE_PRODUK_BILLER= 13;
    public static final int  ADD_SN = 14;
    public static final int  ADD_BALANCE = 15;
    public static final int  ADD_TRX_ID = 16;
    public static final int  ADD_STATUS = 17;
    public static final int  ADD_KETERANGAN = 18;

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 19, one past ADD_KETERANGAN, so the reported capacity ends right after the last
        // declared index.
        return ADD_KETERANGAN + 1;
    }
}
