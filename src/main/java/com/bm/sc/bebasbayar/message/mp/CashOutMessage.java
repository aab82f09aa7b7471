/*
 * Builds and reads cash-out transfer messages in the MP format. The constructor sets only TRX and
 * the credentials; setCashOutType then picks both the processing code and the product code. A
 * wrapped BaseMessage is reached through the slot numbers declared here.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class CashOutMessage extends MPMessage {

    public static final int ADD_KEY = 0;
    public static final int ADD_MTI_KEY = 1;
    public static final int ADD_PRODUK_KEY = 2;
    public static final int ADD_NOMINAL = 3;
    /**
     * Shares slot 3 with ADD_NOMINAL. Further down, ADD_MEMBER_ID_TUJUAN, ADD_CREDIT_ACCTNO and
     * ADD_DEBIT_ACCTNO share slots 1, 2 and 0 with the key constants, so one slot holds only one
     * of each pair at a time.
     */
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

    public static final int ADD_ADDRESS = 109;

    public static final String SCCOTACIMB = "SCCOTACIMB";
    public static final String SCCOBIFAST = "SCCOBIFAST";

    public static final String FUND = "SCCOTCA";
    public static final String SELF = "SCCOCIMB";
    public static final String OTHER = "SCCOTACIMB";
    public static final String OUTLET = "REQCODE";

    public @interface ProductCode{}

    /**
     * type must be non-null, since type.equals throws NullPointerException otherwise. REQCODE
     * becomes the processing code itself. SCCOTACIMB maps to COTPAY or COTINQ, and any other type
     * maps to COPAY or COINQ, so SCCOBIFAST with isPayment false gives COINQ.
     */
    public void setCashOutType(@ProductCode String type, boolean isPayment) {
        if (type.equals(OUTLET)) {
            setProcessing_code(OUTLET);
        } else {
            if (isPayment)
                setProcessing_code(type.equals(OTHER) ? "COTPAY" : "COPAY");
            else
                setProcessing_code(type.equals(OTHER) ? "COTINQ" : "COINQ");
        }

        // The product code is set to type on every branch, including REQCODE.
        setIncludesValue("product_code", type);
    }

    public CashOutMessage(String idUser, String strPassUser, String tokenUser) {
        setMsg_type("TRX");
        setOutlet_id(idUser);
        setPin(strPassUser);
        setToken(tokenUser);
    }

    public CashOutMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return ADD_ADDRESS + 1;
    }
}
