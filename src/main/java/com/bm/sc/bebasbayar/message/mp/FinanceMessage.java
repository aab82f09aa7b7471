/*
 * Builds multi-finance bill requests. The constructor sets TRX, takes the product code from the
 * caller and uses setIsPayment to choose processing code PAY or INQ. The ADD_* constants name the
 * additional-data slots for biller, customer, installment and fee fields. setIsPayment is public,
 * so it can also be called after construction to change the processing code.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class FinanceMessage extends MPMessage {

    /**
     * Named indices start at 8 and run contiguously to 38, then jump to ADD_ADDRESS = 109. Slots 0
     * to 7 and 39 to 108 have no name in this class.
     */
    public  static final int ADD_SWITCHER_ID=8;
    public  static final int ADD_BILLER_CODE=9;
    public  static final int ADD_CUSTOMER_ID=10;
    public  static final int ADD_BILL_QUANTITY=11;
    public  static final int ADD_GW_REFNUM=12;
    public  static final int ADD_SW_REFNUM=13;
    public  static final int ADD_CUSTOMER_NAME=14;
    public  static final int ADD_PRODUCT_CATEGORY=15;
    public  static final int ADD_BILL_AMOUNT_MINOR=16;
    public  static final int ADD_BILL_AMOUNT=17;
    public  static final int ADD_STAMP_DUTY=18;
    public  static final int ADD_PPN=19;
    public  static final int ADD_ADMIN_CHARGE=20;
    public  static final int ADD_BILLER_REFNUM=21;
    public  static final int ADD_PT_NAME=22;
    public  static final int ADD_BRANCH_NAME=23;
    public  static final int ADD_ITEM_MERK_TYPE=24;
    public  static final int ADD_CHASIS_NUMBER=25;
    public  static final int ADD_CAR_NUMBER=26;
    public  static final int ADD_TENOR=27;
    public  static final int ADD_LAST_PAID_PERIODE=28;
    public  static final int ADD_LAST_PAID_DUE_DATE=29;
    public  static final int ADD_OS_INSTALLMENT_AMOUNT_MINOR=30;
    public  static final int ADD_OS_INSTALLMENT_AMOUNT=31;
    public  static final int ADD_OD_INSTALLMENT_PERIOD=32;
    public  static final int ADD_OD_INSTALLMENT_AMOUNT=33;
    public  static final int ADD_OD_PENALTY_FEE=34;
    public  static final int ADD_BILLER_ADMIN_FEE=35;
    public  static final int ADD_MISC_FEE=36;
    public  static final int ADD_MINIMUM_PAY_AMOUNT=37;
    public  static final int ADD_MAXIMUM_PAY_AMOUNT=38;
    public  static final int ADD_ADDRESS=109;

    public static final String MULTI_FINANCE_CATEGORY_PRODUCT ="Multi Finance";
    public FinanceMessage(BaseMessage basic) {
        super(basic);
    }

    public void setIsPayment(boolean isPayment){
        if(isPayment){
            setProcessing_code("PAY");
        }else{
            setProcessing_code("INQ");
        }
    }
    /**
     * product_code is passed through unchanged, so the caller decides which finance product the
     * request addresses.
     */
    public FinanceMessage(String outletid, String pin, String token,String product_code,boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", product_code);
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 110 is one past ADD_ADDRESS = 109, the highest named index.
        return 110;
    }
}
