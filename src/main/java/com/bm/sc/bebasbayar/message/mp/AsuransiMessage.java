/*
 * Builds and reads insurance transactions in the MP message format. The request constructor marks
 * the message TRX, picks PAY or INQ through setIsPayment, and then fills in the product code and
 * the user credentials. The BaseMessage constructor wraps an existing message so that its
 * additional data can be addressed with the ADD_ slot numbers declared here.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class AsuransiMessage extends MPMessage {

    /**
     * Additional-data slot numbers run without gaps from 8 to 41 and then jump to 109 for
     * ADD_ADDRESS; no slot below 8 is named here.
     */
    public static final int ADD_BILLER_CODE = 9;
    public static final int ADD_SWITCHER_ID = 8;
    public static final int ADD_CUSTOMER_ID = 10;
    public static final int ADD_BILL_QUANTITY = 11;
    public static final int ADD_NOREF1 = 12;
    public static final int ADD_NOREF2 = 13;
    public static final int ADD_CUSTOMER_NAME = 14;
    public static final int ADD_PRODUCT_CATEGORY = 15;
    public static final int ADD_BILL_AMOUNT = 16;
    public static final int ADD_PENALTY = 17;
    public static final int ADD_STAMP_DUTY = 18;
    public static final int ADD_PPN = 19;
    public static final int ADD_ADMIN_CHARGE = 20;
    public static final int ADD_CLAIM_AMOUNT = 21;
    public static final int ADD_BILLER_REF_NUMBER = 22;
    public static final int ADD_PT_NAME = 23;
    public static final int ADD_LAST_PAID_PERIODE = 24;
    public static final int ADD_LAST_PAID_DUE_DATE = 25;
    public static final int ADD_BILLER_ADMIN_FEE = 26;
    public static final int ADD_MISC_FEE = 27;
    public static final int ADD_MISC_NUMBER = 28;
    public static final int ADD_POLICY_NUMBER = 29;
    public static final int ADD_CUSTOMER_PHONE_NUMBER = 30;
    public static final int ADD_CUSTOMER_ADDRESS = 31;
    public static final int ADD_CUSTOMER_GENDER = 32;
    public static final int ADD_CUSTOMER_JOB = 33;
    public static final int ADD_BENEFICIARY_NAME = 34;
    public static final int ADD_BENEFICIARY_PHONE_NUMBER = 35;
    public static final int ADD_BENEFICIARY_ADDRESS = 36;
    public static final int ADD_BENEFICIARY_RELATION = 37;
    public static final int ADD_REGISTRATION_DATE = 38;
    public static final int ADD_START_DATE = 39;
    public static final int ADD_END_DATE = 40;
    public static final int ADD_INFO_TEKS = 41;
    public static final int ADD_ADDRESS = 109;

    /**
     * Product codes accepted as productCode; ASRBPJSTK is also the fixed product code that
     * BPJSMessage puts on its requests.
     */
    public static final String ASRTOKIOS = "ASRTOKIOS";
    public static final String ASRTOKIO = "ASRTOKIO";
    public static final String ASRBINT1 = "ASRBINT1";
    public static final String ASRBINT2 = "ASRBINT2";
    public static final String ASREQJLN = "ASREQJLN";
    public static final String ASRJWS = "ASRJWS";
    public static final String ASRBPJSTK = "ASRBPJSTK";
    public static final String ASRBPJSKS = "ASRBPJSKS";
    public static final String GRPTK = "GRPTK";
    public static final String GRPJLN = "GRPJLN";
    public static final String GRPKS = "GRPKS";
    public static final String GRPBTG = "GRPBTG";
    public static final String ASURANSI_CATEGORY_PRODUCT = "Asuransi";

    /**
     * Marker annotation with no elements and no retention setting, so it defaults to class
     * retention; it documents the expected values but performs no check at runtime.
     */
    public @interface ProductCode{}

    public AsuransiMessage(String idUser, String strPassUser, String tokenUser, @ProductCode String productCode, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", productCode);
        setOutlet_id(idUser);
        setPin(strPassUser);
        setToken(tokenUser);
    }

    public AsuransiMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    /**
     * Passing true gives processing code "PAY", and passing false gives "INQ".
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) setProcessing_code("PAY");
        else setProcessing_code("INQ");
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 109 + 1 = 110, so the highest named slot, ADD_ADDRESS, lies inside a zero-based range of
        // that size.
        return ADD_ADDRESS + 1;
    }
}
