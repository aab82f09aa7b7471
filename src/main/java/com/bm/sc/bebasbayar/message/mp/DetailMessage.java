/*
 * Builds account-management requests (TRX / ACCMNGMT) whose operation is picked by the product
 * code. The convenience constructor defaults to GDETAILACC, and setProductCode lets a caller pass
 * one of the other INC_PRODUCT_CODE_* values. The ADD_* constants index 43 additional-data slots
 * for owner, merchant, bank and KYC fields, and getAdditionalDataCapacity reports that count.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class DetailMessage extends MPMessage {

    /**
     * ADDITIONAL_DATA_CAPACITY stays one greater than the highest index, currently
     * ADDITIONAL_DATA_KYC_SIMILARITY_VALUE = 42. Adding a field means appending the next index,
     * 43, and raising the capacity to 44.
     */
    public static final int ADDITIONAL_DATA_CAPACITY = 43,
            ADD_NAMA_PEMILIK = 0,
            ADD_ALAMAT_PEMILIK = 1,
            ADD_KODEPOS = 2,
            ADD_KOTA = 3,
            ADD_PROPINSI = 4,
            ADD_NOTELP = 5,
            ADD_TANGGAL_REGISTRASI = 6,
            ADD_NAMA_MERCHANT = 7,
            ADD_ALAMAT_MERCHANT = 8,
            ADD_NOTELP_MERCHANT = 9,
            ADD_LAST_ACTIVE = 10,
            ADD_EMAIL = 11,
            ADD_TANGGAL_LAHIR = 12,
            ADD_NO_KTP = 13,
            ADD_NAMA_IBU_KANDUNG = 14,
            ADD_VIRTUAL_ACCOUNT_NUMBER = 15,
            ADD_LEVEL_MERCHANT = 16,
            ADD_NAME_LEVEL_MERCHANT = 17,
            ADD_ID_YM = 18,
            ADD_ID_GTALK = 19,
            ADD_DOCUMENTS = 20,
            ADD_DOCUMENTS_UPLOAD = 21,
            ADD_ID_WHATSAPP = 22,
            ADD_KODE_BANK = 23,
            ADD_NOREK_BANK = 24,
            ADD_AN_BANK = 25,
            ADD_NAMA_BANK = 26,
            ADD_CABANG_BANK = 27,
            ADD_NOREK_VALID = 28,
            ADD_NOTELP_VALID = 29,
            ADD_EMAIL_VALID = 30,
            ADD_DATA_VALID = 31,
            ADD_JENIS_STRUK = 32,
            ADD_ADD_DATA = 33,
            ADD_ID_BBM = 34,
            ADD_GENDER = 35,
            ADD_GROUP = 36,
            ADD_ID_TELEGRAM = 37,
            ADD_ID_JENIS_USAHA = 38,
            ADD_ID_PEKERJAAN = 39,
            ADDITIONAL_DATA_KYC_IS_VALID_PERSON = 40,
            ADDITIONAL_DATA_KYC_VIA = 41,
            ADDITIONAL_DATA_KYC_SIMILARITY_VALUE = 42;


    /**
     * Declares no elements and no retention policy, so it only marks parameters for readers and
     * tools. setProductCode still accepts any string at runtime.
     */
    public @interface ProductCode {
    }

    public static final String INC_PRODUCT_CODE_BANK = "GDETILBANK";
    public static final String INC_PRODUCT_CODE_ACCOUNT = "GDETAILACC";
    public static final String INC_PRODUCT_CODE_ACCOUNT_ONLY = "ODETAILACC";
    public static final String INC_PRODUCT_CODE_UPDATE_ACCOUNT = "UDETAILACC";
    public static final String INC_PRODUCT_CODE_UPLOAD = "UPLDOCACC";
    public static final String INC_PRODUCT_CODE_ADD_BANK = "ADDBANK";

    public DetailMessage(BaseMessage basic) {
        super(basic);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return ADDITIONAL_DATA_CAPACITY;
    }

    public void setProductCode(@ProductCode String productCode) {
        setIncludesValue("product_code", productCode);
    }


    public DetailMessage(String outletid, String pin, String token) {
        setMsg_type("TRX");
        setProcessing_code("ACCMNGMT");
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
        // Routed through setProductCode so that the default here and any later call both write the
        // same product_code include key.
        setProductCode(INC_PRODUCT_CODE_ACCOUNT);
    }
}
