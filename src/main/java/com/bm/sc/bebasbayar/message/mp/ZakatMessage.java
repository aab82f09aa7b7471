/*
 * Builds a payment or inquiry transaction message from a product code and outlet credentials, or
 * wraps an existing BaseMessage. setIsPayment picks processing code "PAY" or "INQ" and can be
 * called again after construction. The constants are additional-data positions 8 to 23 plus 109,
 * and the capacity is sized from 109.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class ZakatMessage extends MPMessage {
    /**
     * Indices start at 8; no constant here names positions 0 to 7.
     */
    public static final int ADD_PROVIDER_NAME = 8;
    public static final int ADD_NAMA_PRODUK = 9;
    public static final int ADD_NO_KTP = 10;
    public static final int ADD_NO_TELPON = 11;
    public static final int ADD_NAMA = 12;
    public static final int ADD_ALAMAT = 13;
    public static final int ADD_ID_PROPINSI = 14;
    public static final int ADD_ID_KOTA = 15;
    public static final int ADD_KODE_POS = 16;
    public static final int ADD_WAKTU_SURVEY_AWAL1 = 17;
    public static final int ADD_WAKTU_SURVEY_AKHIR1 = 18;
    public static final int ADD_WAKTU_SURVEY_AWAL2 = 19;
    public static final int ADD_WAKTU_SURVEY_AKHIR2 = 20;
    public static final int ADD_WAKTU_SURVEY_AWAL3 = 21;
    public static final int ADD_WAKTU_SURVEY_AKHIR3 = 22;
    public static final int ADD_CONTACT_PERSON = 23;

    public static final int ADD_ADDRESS = 109;

    public ZakatMessage(BaseMessage base) {
        super(base);
    }

    /**
     * True gives "PAY" and false gives "INQ".
     */
    public void setIsPayment(boolean isPayment){
        if (isPayment)
            setProcessing_code("PAY");
        else
            setProcessing_code("INQ");
    }

    /**
     * The processing code is set through setIsPayment before the product code and credentials.
     */
    public ZakatMessage(String outlet_id, String pin, String token, String product_code, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", product_code);
        setOutlet_id(outlet_id);
        setPin(pin);
        setToken(token);
    }

    /**
     * Returns 110 so position ADD_ADDRESS (109) is in range; positions 24 to 108 are left unnamed.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return ADD_ADDRESS + 1;
    }
}
