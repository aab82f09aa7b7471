/*
 * Builds and reads tax-payment transaction messages on top of MPMessage. It follows the same shape
 * as the other mp message classes: a field constructor, a copy constructor from BaseMessage, an
 * INQ/PAY switch and a table of additional-data indexes. The indexes cover biller, customer and
 * totals first, then up to three billing periods.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PajakNegaraMessage extends MPMessage {

    /**
     * isPasca goes straight to setIsPayment, so true builds a payment ("PAY") and false builds an
     * inquiry ("INQ").
     */
    public PajakNegaraMessage(String outletId, String pin, String token, String productCode, boolean isPasca) {
        super();
        setMsg_type("TRX");
        setIsPayment(isPasca);
        setIncludesValue("product_code", productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
    }

    public PajakNegaraMessage(BaseMessage m) {
        super(m);
    }

    public void setIsPayment(boolean isPayment) {
        if (isPayment) setProcessing_code("PAY");
        else setProcessing_code("INQ");
    }

    public static final String PAJAK_CATEGORY_PRODUCT = "Pajak";
    public final static int ADD_SWITCHER_ID = 8;
    public final static int ADD_BILLER_CODE = 9;

    public final static int ADD_CUSTOMER_ID = 10;
    public final static int ADD_BILL_QUANTITY = 11;
    public final static int ADD_GW_REFNUM = 12;
    public final static int ADD_SW_REFNUM = 13;

    public final static int ADD_CUSTOMER_NAME = 14;
    public final static int ADD_CUSTOMER_ADDRESS = 15;
    public final static int ADD_ADMIN_BILLER = 16;

    public final static int ADD_AMOUNT = 17;
    public final static int ADD_PROVIDER_NAME = 18;

    /**
     * Each period uses five consecutive indexes starting at 19 + 5*(n-1). Period 2 therefore
     * starts at 24, and period 3 starts at 29 and ends at 33.
     */
    public final static int ADD_MONTH_PERIOD_1 = 19;
    public final static int ADD_YEAR_PERIOD_1 = 20;
    public final static int ADD_PENALTY_1 = 21;
    public final static int ADD_BILL_AMOUNT_1 = 22;
    public final static int ADD_MISC_AMOUNT_1 = 23;

    public final static int ADD_MONTH_PERIOD_2 = 24;
    public final static int ADD_YEAR_PERIOD_2 = 25;
    public final static int ADD_PENALTY_2 = 26;
    public final static int ADD_BILL_AMOUNT_2 = 27;
    public final static int ADD_MISC_AMOUNT_2 = 28;

    public final static int ADD_MONTH_PERIOD_3 = 29;
    public final static int ADD_YEAR_PERIOD_3 = 30;
    public final static int ADD_PENALTY_3 = 31;
    public final static int ADD_BILL_AMOUNT_3 = 32;
    public final static int ADD_MISC_AMOUNT_3 = 33;

    /**
     * Stands apart at 44, so no constant in this class names 34 to 43.
     */
    public final static int ADD_LABEL_STRUK = 44;

    public static final int ADD_ADDRESS = 109;

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 110, one past ADD_ADDRESS.
        return ADD_ADDRESS + 1;
    }
}
