/*
 * Builds and reads electricity transaction messages on top of MPMessage. The field constructor
 * sets the message type, processing code, product code, outlet, pin and token, with isPasca
 * choosing the processing code through setIsPayment. The copy constructor wraps an existing
 * BaseMessage. The ADD_ constants name additional-data indexes 8 to 41 plus ADD_ADDRESS, and
 * getAdditionalDataCapacity reports one past ADD_ADDRESS.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PLNMessage extends MPMessage {

    /**
     * isPasca true yields processing code "PAY" and false yields "INQ". A message built with false
     * stays an inquiry until setIsPayment(true) is called.
     */
    public PLNMessage(String outletId, String pin, String token, @ProductCode String productCode, boolean isPasca) {
        super();
        setMsg_type("TRX");
        setIsPayment(isPasca);
        setIncludesValue("product_code", productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
    }

    public PLNMessage(BaseMessage m) {
        super(m);
    }

    public @interface ProductCode {
    }

    public static final String PLNPRA = "PLNPRA";
    public static final String PLNPASC = "PLNPASC";
    public static final String PLNNON = "PLNNON";

    /**
     * The same mapping the constructor relies on: true stores "PAY", false stores "INQ".
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) setProcessing_code("PAY");
        else
            setProcessing_code("INQ");
    }


    public static final String PLN_PRA_CATEGORY_PRODUCT = "PLN Prabayar";
    public static final String PLN_PASCA_CATEGORY_PRODUCT = "PLN Pascabayar";

    /**
     * Indexes 8 through 41 are contiguous, one per field. Each _MINOR entry sits one below its
     * amount, e.g. ADD_PPN_MINOR 31 and ADD_PPN 32, or ADD_ADMIN_CHARGE_MINOR 18 and
     * ADD_ADMIN_CHARGE 19.
     */
    public final static int ADD_SWITCHER_ID = 8;
    public final static int ADD_METER_NUMBER = 9;
    public final static int ADD_SUBSCRIBER_ID = 10;
    public final static int ADD_FLAG = 11;
    public final static int ADD_PLN_REFNUM = 12;
    public final static int ADD_SW_REFNUM = 13;
    public final static int ADD_VENDING_RECEIPT_NUMBER = 14;
    public final static int ADD_SUBSCRIBER_NAME = 15;
    public final static int ADD_SUBSCRIBER_SEGMENTATION = 16;
    public final static int ADD_POWER_CONSUMING_CATEGORY = 17;
    public final static int ADD_ADMIN_CHARGE_MINOR = 18;
    public final static int ADD_ADMIN_CHARGE = 19;
    public final static int ADD_BUYING_OPTION = 20;
    public final static int ADD_DISTRIBUTION_CODE = 21;
    public final static int ADD_SERVICE_UNIT = 22;
    public final static int ADD_SERVICE_UNIT_PHONE = 23;
    public final static int ADD_MAX_KWH_LIMIT = 24;
    public final static int ADD_TOTAL_REPEAT_UNSOLD_TOKEN = 25;
    public final static int ADD_TOKEN_UNSOLD_1 = 26; // Token unsold 1
    public final static int ADD_TOKEN_UNSOLD_2 = 27; // Token unsold 2
    public final static int ADD_TOKEN = 28;
    public final static int ADD_STAMP_DUTY_MINOR = 29;
    public final static int ADD_STAMP_DUTY = 30;
    public final static int ADD_PPN_MINOR = 31;
    public final static int ADD_PPN = 32;
    public final static int ADD_PPJ_MINOR = 33;
    public final static int ADD_PPJ = 34;
    public final static int ADD_CUSTOMER_PAYABLE_INSTALLMENT_MINOR = 35;
    public final static int ADD_CUSTOMER_PAYABLE_INSTALLMENT = 36;
    public final static int ADD_POWER_PURCHASE_MINOR = 37;
    public final static int ADD_POWER_PURCHASE = 38;
    public final static int ADD_PURCHASED_KWH_MINOR = 39;
    public final static int ADD_PURCHASED_KWH = 40;
    public final static int ADD_INFO_TEXT = 41;

    public static final int ADD_ADDRESS = 109;

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 110. ADD_INFO_TEXT (41) is the highest field index, so no constant here names 42
        // to 108.
        return ADD_ADDRESS + 1;
    }
}
