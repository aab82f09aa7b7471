/*
 * Builds or wraps subscription-TV bill messages. New requests are TRX messages that carry the
 * caller's product code and start as inquiries. setIsPayment(true) switches the same message to a
 * payment by changing only the processing code. The ADD_ constants index additional-data slots 8
 * to 31, which hold switcher, biller, customer, amount, fee, period and custom-info values.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class TVMessage extends MPMessage {
    public static final String TV_BERLANGGANAN_CATEGORY_PRODUCT = "Tv Berlangganan";

    /**
     * Slot numbers start at 8 and run without gaps to 31; slots below 8 have no constants here.
     */
    public static final int ADD_SWITCHER_ID = 8;
    public static final int ADD_BILLER_CODE = 9;
    public static final int ADD_CUSTOMER_ID = 10;
    public static final int ADD_BILL_QUANTITY = 11;
    public static final int ADD_GW_REFNUM = 12;
    public static final int ADD_SW_REFNUM = 13;
    public static final int ADD_CUSTOMER_NAME = 14;
    public static final int ADD_CUSTOMER_ADDRESS = 15;
    public static final int ADD_PRODUCT_CATEGORY = 16;
    public static final int ADD_BILL_AMOUNT = 17;
    public static final int ADD_PENALTY = 18;
    public static final int ADD_STAMP_DUTY = 19;
    public static final int ADD_PPN = 20;
    public static final int ADD_ADMIN_CHARGE = 21;
    public static final int ADD_BILLER_REFNUM = 22;
    public static final int ADD_PT_NAME = 23;
    public static final int ADD_BILLER_ADMIN_FEE = 24;
    public static final int ADD_MISC_FEE = 25;
    public static final int ADD_MISC_NUMBER = 26;
    public static final int ADD_PERIOD = 27;
    public static final int ADD_DUE_DATE = 28;
    public static final int ADD_CUSTOM_INFO_1 = 29;
    public static final int ADD_CUSTOM_INFO_2 = 30;
    public static final int ADD_CUSTOM_INFO_3 = 31;



    public static final int ADD_ADDRESS = 109;


    /**
     * true gives processing code PAY and false gives INQ.
     */
    public void setIsPayment(boolean aBoolean) {
        if (aBoolean) setProcessing_code("PAY");
        else setProcessing_code("INQ");
    }

    public TVMessage(BaseMessage msg) {
        super(msg);
    }

    /**
     * Ends with setIsPayment(false), so a new message stays an inquiry (INQ) until
     * setIsPayment(true) is called.
     */
    public TVMessage(String outlet, String pin, String token, String productCode) {
        setMsg_type("TRX");
        setIncludesValue("product_code",productCode);
        setOutlet_id(outlet);
        setPin(pin);
        setToken(token);
        setIsPayment(false);
    }

    /**
     * The literal 110 equals ADD_ADDRESS + 1, so the two need to change together to stay
     * consistent.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 110;
    }

}
