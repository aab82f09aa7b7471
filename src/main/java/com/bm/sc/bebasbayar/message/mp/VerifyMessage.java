/*
 * Builds an account-management transaction (processing code "ACCMNGMT") whose product code is one
 * of the two values allowed by the ProductCode annotation, verify or resend. The outlet
 * constructor starts with the resend code, and setProductCode switches it. The int constants index
 * additional-data positions 0 to 35, and getAdditionalDataCapacity sizes the data to the last of
 * them.
 */
package com.bm.sc.bebasbayar.message.mp;

import androidx.annotation.StringDef;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class VerifyMessage extends MPMessage {
    public static final String INC_PRODUCT_CODE_VERIFY = "VNOHPACC";
    public static final String INC_PRODUCT_CODE_RESEND = "RNOHPACC";

    public static final int ADD_NAMA_PEMILIK = 0;
    public static final int ADD_ALAMAT_PEMILIK = 1;
    public static final int ADD_KODEPOS = 2;
    public static final int ADD_KOTA = 3;
    public static final int ADD_PROPINSI = 4;
    public static final int ADD_NOTELP = 5;
    public static final int ADD_TANGGAL_REGISTRASI = 6;
    public static final int ADD_NAMA_MERCHANT = 7;
    public static final int ADD_ALAMAT_MERCHANT = 8;
    public static final int ADD_NOTELP_MERCHANT = 9;
    public static final int ADD_LAST_ACTIVE = 10;
    public static final int ADD_EMAIL = 11;
    public static final int ADD_TANGGAL_LAHIR = 12;
    public static final int ADD_NO_KTP = 13;
    public static final int ADD_NAMA_IBU_KANDUNG = 14;
    public static final int ADD_VIRTUAL_ACCOUNT_NUMBER = 15;
    public static final int ADD_LEVEL_MERCHANT = 16;
    public static final int ADD_NAME_LEVEL_MERCHANT = 17;
    public static final int ADD_ID_YM = 18;
    public static final int ADD_ID_GTALK = 19;
    public static final int ADD_DOCUMENTS = 20;
    public static final int ADD_DOCUMENTS_UPLOAD = 21;
    public static final int ADD_ID_WHATSAPP = 22;

    /**
     * Declaration order differs from numeric order in this group. ADD_AN_BANK is 25 though it is
     * listed last, and ADD_NAMA_BANK is 26, so positions 23 to 27 are each used once.
     */
    public static final int ADD_KODE_BANK = 23;
    public static final int ADD_NOREK_BANK = 24;
    public static final int ADD_NAMA_BANK = 26;
    public static final int ADD_CABANG_BANK = 27;
    public static final int ADD_AN_BANK = 25;

    public static final int ADD_NOREK_VALID = 28;
    /**
     * ADD_NOTELP_VALID takes 29 and ADD_EMAIL_VALID takes 30, despite the order in which they are
     * listed.
     */
    public static final int ADD_EMAIL_VALID = 30;
    public static final int ADD_NOTELP_VALID = 29;
    public static final int ADD_DATA_VALID = 31;

    public static final int ADD_JENIS_STRUK = 32;
    public static final int ADD_ADD_DATA = 33;
    public static final int ADD_ID_BBM = 34;
    public static final int ADD_GENDER = 35;

    @StringDef({INC_PRODUCT_CODE_VERIFY, INC_PRODUCT_CODE_RESEND})
    public @interface ProductCode {}

    public VerifyMessage(BaseMessage base) {
        super(base);
    }

    public void setProductCode(@ProductCode String product){
        setIncludesValue("product_code", product);
    }

    public VerifyMessage(String outlet_id, String pin, String token){
        setMsg_type("TRX");
        setProcessing_code("ACCMNGMT");
        setOutlet_id(outlet_id);
        setPin(pin);
        setToken(token);
        setProductCode(INC_PRODUCT_CODE_RESEND);
    }

    /**
     * Returns 36, one past ADD_GENDER.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return ADD_GENDER+1;
    }
}
