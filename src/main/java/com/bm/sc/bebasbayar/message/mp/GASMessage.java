/*
 * Builds gas bill requests: TRX type, a caller-supplied product code, and processing code PAY or
 * INQ picked by setIsPayment. The ADD_* constants map biller, customer and amount fields plus up
 * to three billing periods onto the additional-data slots.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class GASMessage extends MPMessage {

    public  static final int ADD_SWITCHER_ID=8;
    public  static final int ADD_BILLER_CODE=9;
    public  static final int ADD_CUSTOMER_ID=10;
    public  static final int ADD_BILL_QUANTITY=11;
    public  static final int ADD_GW_REFNUM=12;
    public  static final int ADD_SW_REFNUM=13;
    public  static final int ADD_CUSTOMER_NAME=14;
    public  static final int ADD_CUSTOMER_ADDRESS=15;
    public  static final int ADD_ADMIN_BILLER=16;
    public  static final int ADD_AMOUNT=17;
    public  static final int ADD_PROVIDER_NAME=18;
    /**
     * Each of the three periods uses five consecutive slots (month, year, penalty, bill amount,
     * misc amount). Period n's month therefore sits at 19 + 5 × (n − 1): period 3 gives 19 + 10 =
     * 29, matching ADD_MONTH_PERIOD_3.
     */
    public  static final int ADD_MONTH_PERIOD_1=19;
    public  static final int ADD_YEAR_PERIOD_1=20;
    public  static final int ADD_PENALTY_1=21;
    public  static final int ADD_BILL_AMOUNT_1=22;
    public  static final int ADD_MISC_AMOUNT_1=23;
    public  static final int ADD_MONTH_PERIOD_2=24;
    public  static final int ADD_YEAR_PERIOD_2=25;
    public  static final int ADD_PENALTY_2=26;
    public  static final int ADD_BILL_AMOUNT_2=27;
    public  static final int ADD_MISC_AMOUNT_2=28;
    public  static final int ADD_MONTH_PERIOD_3=29;
    public  static final int ADD_YEAR_PERIOD_3=30;
    public  static final int ADD_PENALTY_3=31;
    public  static final int ADD_BILL_AMOUNT_3=32;
    public  static final int ADD_MISC_AMOUNT_3=33;
    public  static final int ADD_ADDRESS=109;

    public static final String GAS_CATEGORY_PRODUCT ="Gas";
    public GASMessage(BaseMessage basic) {
        super(basic);
    }

    public void setIsPayment(boolean isPayment){
        if(isPayment){
            setProcessing_code("PAY");
        }else{
            setProcessing_code("INQ");
        }
    }
    public GASMessage(String outletid, String pin, String token, String product_code, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", product_code);
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 110 is one past ADD_ADDRESS = 109. Indices 0 to 7 and 34 to 108 have no constant here.
        return 110;
    }
}
