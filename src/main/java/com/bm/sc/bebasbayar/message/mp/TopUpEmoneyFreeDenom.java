/*
 * Builds or wraps a transaction message for a top-up with a free nominal. One constructor wraps an
 * existing BaseMessage. The other fills a new request with message type "TRX", a processing code,
 * the product code and the outlet id, pin and token. The int constants are index positions into
 * the message's additional data, and getAdditionalDataCapacity sizes that data to reach the
 * highest of them. setIsPayment can be called again after construction to switch the request
 * between payment and inquiry.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class TopUpEmoneyFreeDenom  extends MPMessage {

    /**
     * Named indices begin at 8, so positions 0 to 7 have no constant in this class.
     */
    public static final int ADD_SWITCHER_ID = 8;
    public static final int ADD_METER_NUMBER = 9;
    public static final int ADD_SUBSCRIBER_ID = 10;
    public static final int ADD_FLAG = 11;
    public static final int ADD_PLN_REFNUM = 12;
    public static final int ADD_SW_REFNUM = 13;
    public static final int ADD_VENDING_RECEIPT_NUMBER = 14;
    public static final int ADD_SUBSCRIBER_NAME = 15;
    public static final int ADD_SUBSCRIBER_SEGMENTATION = 16;
    public static final int ADD_POWER_CONSUMING_CATEGORY = 17;
    public static final int ADD_ADMIN_CHARGE_MINOR = 18;
    public static final int ADD_ADMIN_CHARGE = 19;
    public static final int ADD_BUYING_OPTION = 20;
    public static final int ADD_DISTRIBUTION_CODE = 21;
    public static final int ADD_SERVICE_UNIT = 22;
    public static final int ADD_SERVICE_UNIT_PHONE = 23;
    public static final int ADD_MAX_KWH_LIMIT = 24;
    public static final int ADD_TOTAL_REPEAT_UNSOLD_TOKEN = 25;
    public static final int ADD_TOKEN_UNSOLD_1 = 26;
    public static final int ADD_TOKEN_UNSOLD_2 = 27;
    public static final int ADD_TOKEN = 28;
    public static final int ADD_STAMP_DUTY_MINOR = 29;
    public static final int ADD_STAMP_DUTY = 30;
    public static final int ADD_PPN_MINOR = 31;
    public static final int ADD_PPN = 32;
    public static final int ADD_PPJ_MINOR = 33;
    public static final int ADD_PPJ = 34;
    public static final int ADD_CUSTOMER_PAYABLE_INSTALLMENT_MINOR = 35;
    public static final int ADD_CUSTOMER_PAYABLE_INSTALLMENT = 36;
    public static final int ADD_POWER_PURCHASE_MINOR = 37;
    public static final int ADD_POWER_PURCHASE = 38;
    public static final int ADD_PURCHASED_KWH_MINOR = 39;
    public static final int ADD_PURCHASED_KWH = 40;
    public static final int ADD_INFO_TEXT = 41;

    /**
     * This index stands apart from the run 8 to 41 and is the largest, so it alone sets the
     * capacity; positions 42 to 108 are unnamed.
     */
    public static final int ADD_ADDRESS = 109;


    public TopUpEmoneyFreeDenom(BaseMessage base) {
        super(base);
    }

    /**
     * True gives processing code "PAY" and false gives "INQ"; there is no third value.
     */
    public void setIsPayment(boolean isPayment){
        if (isPayment)
            setProcessing_code("PAY");
        else
            setProcessing_code("INQ");
    }

    /**
     * The MPMessage no-argument constructor runs first. Fields are then set in order: message
     * type, processing code through setIsPayment, product code, then outlet id, pin and token.
     */
    public TopUpEmoneyFreeDenom(String outlet_id, String pin, String token, String product_code, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", product_code);
        setOutlet_id(outlet_id);
        setPin(pin);
        setToken(token);
    }

    /**
     * Returns 110, one more than ADD_ADDRESS, so index 109 falls inside the capacity.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return ADD_ADDRESS + 1;
    }
}
