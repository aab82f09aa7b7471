/*
 * Builds or wraps Telkom bill messages for the TELEPON or SPEEDY product codes. The five-argument
 * constructor sets type TRX, the processing code from isPayment (PAY when true, INQ when false)
 * and the product code. The ADD_ constants index additional-data slots 8 to 20. The reported
 * capacity is ADD_ADDRESS + 1, which is 110.
 */
package com.bm.sc.bebasbayar.message.mp;

import androidx.annotation.StringDef;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TelkomMessage extends MPMessage {
    public static final String TELEPON ="TELEPON";
    public static final String SPEEDY = "SPEEDY";
    /**
     * ADD_KODE_AREA (8) comes before ADD_NOMOR_TELP (9) in slot order even though it is declared
     * after it. The numbered refnum/amount pairs run from 3 down to 1 across slots 13 to 18.
     */
    public static final int ADD_NOMOR_TELP =9;
    public static final int ADD_KODE_AREA =8;
    public static final int ADD_KODE_DIVRE =10;
    public static final int ADD_KODE_DATEL =11;
    public static final int ADD_JUMLAH_BILL = 12;
    public static final int ADD_REFNUM_3 = 13;
    public static final int ADD_AMOUNT_3 = 14;
    public static final int ADD_REFNUM_2 = 15;
    public static final int ADD_AMOUNT_2 = 16;
    public static final int ADD_REFNUM_1 = 17;
    public static final int ADD_AMOUNT_1 = 18;
    public static final int ADD_NAMA_PELANGGAN = 19;
    public static final int ADD_NPWP = 20;
    public static final int ADD_ADDRESS = 109;
    public static final String TELKOM_CATEGORY_PRODUCT="Telkom";

    public void setIsPayment(boolean aBoolean) {
        if (aBoolean) setProcessing_code("PAY");
        else setProcessing_code("INQ");
    }

    public TelkomMessage(BaseMessage msg) {
        super(msg);
    }

    /**
     * StringDef with SOURCE retention is checked only by Android lint at build time and is absent
     * at runtime, so any string can still reach the constructor.
     */
    @StringDef({TELEPON, SPEEDY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductCode{}

    public TelkomMessage(String outlet, String pin, String token, @ProductCode String productCode, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code",productCode);
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return ADD_ADDRESS+1;
    }
}
