/*
 * Builds and reads cash withdrawal messages in the MP format. The request constructor starts an
 * inquiry (COINQ) for the given nominal in IDR, records a version code, and leaves the product
 * code to setCodeProduct. The BaseMessage constructor wraps an existing message.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class CashWithdrawMessage extends MPMessage {

    public CashWithdrawMessage(BaseMessage baseMessage){
        super(baseMessage);
    }

    public void setCodeProduct(String code){
        setIncludesValue("product_code", code);
    }

    public CashWithdrawMessage(String idOutlet, String pinOutlet, String token, String nominal) {
        setOutlet_id(idOutlet);
        setPin(pinOutlet);
        setToken(token);
        // The nominal goes both to the includes map as amount and to slot 10, which matches
        // ADD_AMOUNT; slot 9 below matches ADD_CURRENCY.
        setIncludesValue("amount", nominal);
        setProcessing_code("COINQ");
        setMsg_type("TRX");
        setAdditional_dataValue(10, nominal);
        setAdditional_dataValue(9, "IDR");
        // version code slot
        setAdditional_dataValue(16, String.valueOf(291));
    }

    /**
     * Same slot layout as CashOutMessage, including the slot numbers 0 to 3 that two constants
     * share.
     */
    public static final int ADD_KEY = 0;
    public static final int ADD_MTI_KEY = 1;
    public static final int ADD_PRODUK_KEY = 2;
    public static final int ADD_NOMINAL = 3;
    public static final int ADD_BENEFICIARY_NAME = 3;
    public static final int ADD_BENEFICIARY_BANK_NAME = 4;
    public static final int ADD_BENEFICIARY_BANK_ADDR = 5;
    public static final int ADD_BENEFICIARY_BANK_BRANCH = 6;
    public static final int ADD_BENEFICIARY_BANK_CODE = 7;
    public static final int ADD_BENEFICIARY_BANK_SWIFT = 8;
    public static final int ADD_CURRENCY = 9;
    public static final int ADD_AMOUNT = 10;
    public static final int ADD_MEMO = 11;
    public static final int ADD_TRANSACTION_CODE = 12;
    public static final int ADD_MEMBER_NAME_TUJUAN = 13;
    public static final int ADD_BILLER_ADMIN_CHARGE = 14;
    public static final int ADD_BILLER_CURRENCY = 15;
    public static final int ADD_VERSION_CODE = 16;

    public static final int ADD_MEMBER_ID_TUJUAN = 1;
    public static final int ADD_CREDIT_ACCTNO = 2;
    public static final int ADD_DEBIT_ACCTNO = 0;


    @Override
    public int getAdditionalDataCapacity() {
        // 16 + 1 = 17 slots, so the version code written at slot 16 is the last index.
        return ADD_VERSION_CODE + 1;
    }
}
