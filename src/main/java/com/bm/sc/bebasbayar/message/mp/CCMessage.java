/*
 * Builds and reads credit card bill messages in the MP format. The request constructor sets TRX,
 * chooses PAY or INQ, and adds the product code and the outlet credentials. The BaseMessage
 * constructor wraps an existing message so that its additional data can be addressed by the slot
 * numbers declared here.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class CCMessage extends MPMessage {

    public static final int ADD_SWITCHER_ID = 8;
    public static final int ADD_BILLER_CODE  = 9;
    public static final int ADD_CUSTOMER_ID = 10;
    public static final int ADD_BILL_QUANTITY = 11;
    public static final int ADD_GW_REFNUM  = 12;
    public static final int ADD_SW_REFNUM  = 13;
    public static final int ADD_CUSTOMER_NAME  = 14;
    public static final int ADD_CUSTOMER_ADDRESS  = 15;
    public static final int ADD_ADMIN_BILLER  = 16;
    public static final int ADD_AMOUNT = 17;
    public static final int ADD_PROVIDER_NAME = 18;
    /**
     * Up to three billing periods use five consecutive slots each, starting at 19, 24 and 29. The
     * same field of period n sits at its period-1 slot plus 5 × (n − 1), so ADD_PENALTY_3 = 21 +
     * 10 = 31.
     */
    public static final int ADD_MONTH_PERIOD_1 = 19;
    public static final int ADD_YEAR_PERIOD_1 = 20;
    public static final int ADD_PENALTY_1 = 21;
    public static final int ADD_BILL_AMOUNT_1 = 22;
    public static final int ADD_MISC_AMOUNT_1 = 23;

    public static final int ADD_MONTH_PERIOD_2 = 24;
    public static final int ADD_YEAR_PERIOD_2 = 25;
    public static final int ADD_PENALTY_2 = 26;
    public static final int ADD_BILL_AMOUNT_2 = 27;
    public static final int ADD_MISC_AMOUNT_2 = 28;

    public static final int ADD_MONTH_PERIOD_3 = 29;
    public static final int ADD_YEAR_PERIOD_3 = 30;
    public static final int ADD_PENALTY_3 = 31;
    public static final int ADD_BILL_AMOUNT_3 = 32;
    public static final int ADD_MISC_AMOUNT_3 = 33;

    public static final int ADD_ADDRESS = 109;

    public static final String KARTU_KREDIT_CATEGORY_PRODUCT = "Kartu Kredit";

    /**
     * Passing true gives "PAY", and passing false gives "INQ".
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) {
            setProcessing_code("PAY");
        } else {
            setProcessing_code("INQ");
        }
    }

    public CCMessage(String idOutlet, String pin,  String token, String codeProduct, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", codeProduct);
        setOutlet_id(idOutlet);
        setPin(pin);
        setToken(token);
    }

    public CCMessage(BaseMessage baseMessage){
        super(baseMessage);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 110 slots cover indices 0 to 109, and the last of these is ADD_ADDRESS.
        return ADD_ADDRESS + 1;
    }

}
