/*
 * Builds game package transaction messages with the same fields and the same payment-only
 * processing code as PulsaGameMessage. The only difference is the reported additional-data
 * capacity.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PulsaPaketanGameMessage extends MPMessage {

    public static final String GAME_CATEGORY_PRODUCT = "Game";

    public PulsaPaketanGameMessage(String outletId, String pin, String token, String productCode) {
        super();
        setMsg_type("TRX");
        setProcessing_code("PAY");
        setIncludesValue("product_code", productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
    }

    public PulsaPaketanGameMessage(BaseMessage m) {
        super(m);

    }

    /**
     * The same indexes 8 to 18 as PulsaGameMessage, so values written under either class land in
     * matching slots.
     */
    public static final int ADD_NO_HP = 8;
    public static final int ADD_NOMINAL = 9;
    public static final int ADD_LOKET_ID = 10;
    public static final int ADD_PIN = 11;
    public static final int ADD_TOKEN = 12;
    public static final int ADD_KODE_PRODUK_BILLER = 13;
    public static final int ADD_SN = 14;
    public static final int ADD_BALANCE = 15;
    public static final int ADD_TRX_ID = 16;
    public static final int ADD_STATUS = 17;
    public static final int ADD_KETERANGAN = 18;

    public static final int ADD_ADDRESS = 109;

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 110 through ADD_ADDRESS rather than 19 as in PulsaGameMessage, although the
        // highest field index here is still 18.
        return ADD_ADDRESS + 1;
    }
}
