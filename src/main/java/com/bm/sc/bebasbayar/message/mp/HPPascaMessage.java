/*
 * Builds and reads postpaid phone bill messages on top of MPMessage, either by wrapping an
 * existing BaseMessage or by filling outlet credentials, a token and a product code into a new TRX
 * request. The ADD_ constants are slot numbers into the additional data, and
 * getAdditionalDataCapacity sizes that data so every declared slot fits. The constructor calls
 * setIsPayment, so a new message carries either INQ or PAY from the start, and a later call
 * replaces that code.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class HPPascaMessage extends MPMessage {

    public static final String HP_PASCA_CATEGORY_PRODUCT = "Telepon Pasca Bayar";

    public static final String ESIA = "ESIA";
    public static final String FREN = "FREN";
    public static final String INDOSAT = "INDOSAT";
    public static final String SMARTFREN = "SMARTFREN";
    public static final String THREE = "THREE";
    public static final String TELKOMSEL = "TELKOMSEL";
    public static final String XL = "XL";
    public static final String XPLOR = "XPLOR";

    public @interface ProductCode {
    }



    // Additional data field indexes
    public static final int ADD_SWITCHER_ID = 8;
    public static final int ADD_BILLER_CODE = 9;
    public static final int ADD_CUSTOMER_ID = 10;
    public static final int ADD_BILL_QUANTITY = 11;
    public static final int ADD_GW_REFNUM = 12;
    public static final int ADD_SW_REFNUM = 13;
    public static final int ADD_CUSTOMER_NAME = 14;
    public static final int ADD_CUSTOMER_ADDRESS = 15;
    public static final int ADD_ADMIN_BILLER = 16;
    public static final int ADD_AMOUNT = 17;
    public static final int ADD_PROVIDER_NAME = 18;

    /**
     * Each bill period takes five consecutive slots, so period n starts at 19 + 5 × (n − 1);
     * period 3's month is at 29 and its misc amount at 33.
     */
    public static final int    ADD_MONTH_PERIOD_1 = 19;
    public static final int    ADD_YEAR_PERIOD_1  = 20;
    public static final int    ADD_PENALTY_1      = 21;
    public static final int    ADD_BILL_AMOUNT_1  = 22;
    public static final int    ADD_MISC_AMOUNT_1  = 23;

    public static final int    ADD_MONTH_PERIOD_2 = 24;
    public static final int    ADD_YEAR_PERIOD_2  = 25;
    public static final int    ADD_PENALTY_2      = 26;
    public static final int    ADD_BILL_AMOUNT_2  = 27;
    public static final int    ADD_MISC_AMOUNT_2  = 28;

    public static final int    ADD_MONTH_PERIOD_3 = 29;
    public static final int    ADD_YEAR_PERIOD_3  = 30;
    public static final int    ADD_PENALTY_3      = 31;
    public static final int    ADD_BILL_AMOUNT_3  = 32;
    public static final int    ADD_MISC_AMOUNT_3  = 33;

    public static final int ADD_ADDRESS          = 109;


    public HPPascaMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    /**
     * Returns 110 so that ADD_ADDRESS, the highest slot at 109, still fits when slots are counted
     * from zero.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 110;
    }

    /**
     * true sets the processing code to "PAY" and false sets "INQ"; whichever call comes last wins.
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) {
            setProcessing_code("PAY");
        } else {
            setProcessing_code("INQ");
        }
    }

    public HPPascaMessage(String username, String password, String token, @ProductCode String productCode, boolean isPayment){
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", productCode);
        setOutlet_id(username);
        setPin(password);
        setToken(token);
    }
}
