/*
 * Builds and reads water utility bill messages over MPMessage, either wrapping an existing
 * BaseMessage or starting a new TRX request from outlet credentials, a token and a caller-supplied
 * product code. Every new message starts as an inquiry, and setIsPayment moves it between the INQ
 * and PAY processing codes. The ADD_ constants give additional data slots: header fields from 8 to
 * 21, six bill periods with meter readings from 22 to 63, and an address at 109, all inside the
 * 110 slots that getAdditionalDataCapacity reports.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PDAMMessage extends MPMessage {

    public static final String PDAM_CATEGORY_PRODUCT = "PDAM";

    public static final int ADD_SWITCHER_ID              = 8;
    public static final int ADD_BILLER_CODE              = 9;
    /**
     * Three customer ID slots, 10 to 12, push the bill quantity to 13 and the reference numbers to
     * 14 and 15.
     */
    public static final int ADD_CUSTOMER_ID_1            = 10;
    public static final int ADD_CUSTOMER_ID_2            = 11;
    public static final int ADD_CUSTOMER_ID_3            = 12;
    public static final int ADD_BILL_QUANTITY            = 13;
    public static final int ADD_GW_REFNUM                = 14;
    public static final int ADD_SW_REFNUM                = 15;
    public static final int ADD_CUSTOMER_NAME            = 16;
    public static final int ADD_CUSTOMER_ADDRESS         = 17;
    public static final int ADD_CUSTOMER_DETAIL_INFORMATION   = 18;
    public static final int ADD_BILLER_ADMIN_CHARGE      = 19;
    public static final int ADD_TOTAL_BILL_AMOUNT        = 20;
    public static final int ADD_PDAM_NAME                = 21;

    /**
     * Seven slots per period, so period n's month is at 22 + 7 × (n − 1); period 2 runs from 29 to
     * 35, and its first and last meter reads are at 31 and 32.
     */
    public static final int    ADD_MONTH_PERIOD_1 = 22;
    public static final int    ADD_YEAR_PERIOD_1  = 23;
    public static final int    ADD_FIRST_METER_READ_1 = 24;
    public static final int    ADD_LAST_METER_READ_1 = 25;
    public static final int    ADD_PENALTY_1      = 26;
    public static final int    ADD_BILL_AMOUNT_1  = 27;
    public static final int    ADD_MISC_AMOUNT_1  = 28;

    public static final int    ADD_MONTH_PERIOD_2 = 29;
    public static final int    ADD_YEAR_PERIOD_2  = 30;
    public static final int    ADD_FIRST_METER_READ_2 = 31;
    public static final int    ADD_LAST_METER_READ_2 = 32;
    public static final int    ADD_PENALTY_2      = 33;
    public static final int    ADD_BILL_AMOUNT_2  = 34;
    public static final int    ADD_MISC_AMOUNT_2  = 35;

    public static final int    ADD_MONTH_PERIOD_3 = 36;
    public static final int    ADD_YEAR_PERIOD_3  = 37;
    public static final int    ADD_FIRST_METER_READ_3 = 38;
    public static final int    ADD_LAST_METER_READ_3 = 39;
    public static final int    ADD_PENALTY_3      = 40;
    public static final int    ADD_BILL_AMOUNT_3  = 41;
    public static final int    ADD_MISC_AMOUNT_3  = 42;

    public static final int    ADD_MONTH_PERIOD_4 = 43;
    public static final int    ADD_YEAR_PERIOD_4  = 44;
    public static final int    ADD_FIRST_METER_READ_4 = 45;
    public static final int    ADD_LAST_METER_READ_4 = 46;
    public static final int    ADD_PENALTY_4      = 47;
    public static final int    ADD_BILL_AMOUNT_4  = 48;
    public static final int    ADD_MISC_AMOUNT_4  = 49;

    public static final int    ADD_MONTH_PERIOD_5 = 50;
    public static final int    ADD_YEAR_PERIOD_5  = 51;
    public static final int    ADD_FIRST_METER_READ_5 = 52;
    public static final int    ADD_LAST_METER_READ_5 = 53;
    public static final int    ADD_PENALTY_5      = 54;
    public static final int    ADD_BILL_AMOUNT_5  = 55;
    public static final int    ADD_MISC_AMOUNT_5  = 56;

    public static final int    ADD_MONTH_PERIOD_6 = 57;
    public static final int    ADD_YEAR_PERIOD_6  = 58;
    public static final int    ADD_FIRST_METER_READ_6 = 59;
    public static final int    ADD_LAST_METER_READ_6 = 60;
    public static final int    ADD_PENALTY_6      = 61;
    public static final int    ADD_BILL_AMOUNT_6  = 62;
    public static final int    ADD_MISC_AMOUNT_6  = 63;

    /**
     * Slots 64 to 108 have no constants here; the address stands alone at 109.
     */
    public static final int ADD_ADDRESS          = 109;

    public PDAMMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    /**
     * With slots counted from zero, 110 makes 109, the ADD_ADDRESS slot, the highest index that
     * fits.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 110;
    }

    /**
     * Only the processing code is replaced, so it can be called after construction without
     * touching the product code or credentials.
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) {
            setProcessing_code("PAY");
        } else {
            setProcessing_code("INQ");
        }
    }

    /**
     * The product code is stored as given under product_code, and setIsPayment(false) fixes the
     * start as an inquiry; a payment request needs a later setIsPayment(true).
     */
    public PDAMMessage(String username, String password, String token, String productCode){
        setMsg_type("TRX");

        setIsPayment(false);

        setIncludesValue("product_code", productCode);
        setOutlet_id(username);
        setPin(password);
        setToken(token);
    }
}
