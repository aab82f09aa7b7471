/*
 * Builds and reads cash-in and cash-out messages for the PayPal and forex product codes in the MP
 * format. Request construction sets TRX, chooses PAY or INQ, and then sets the product code and
 * the credentials. Wrapping a BaseMessage instead lets its additional data be addressed by the
 * slots below.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class CashMiscMessage extends MPMessage {

    /**
     * Slots run without gaps from 0 to 17, grouped as account fields (0–4), transaction fields
     * (5–13) and biller fields (14–17).
     */
    public static final int ADD_ACCOUNT_ID  = 0;
    public static final int ADD_ACCOUNT_NAME  = 1;
    public static final int ADD_ACCOUNT_ADDRESS  = 2;
    public static final int ADD_ACCOUNT_PHONE  = 3;
    public static final int ADD_ACCOUNT_EMAIL  = 4;
    public static final int ADD_TRANSACTION_CODE = 5;
    public static final int ADD_TRANSACTION_CURRENCY = 6;
    public static final int ADD_TRANSACTION_AMOUNT  = 7;
    public static final int ADD_TRANSACTION_ADMIN = 8;
    public static final int ADD_TRANSACTION_TIME = 9;
    public static final int ADD_TRANSACTION_EXPIRED = 10;
    public static final int ADD_TRANSACTION_REMARKS = 11;
    public static final int ADD_TRANSACTION_REFF = 12;
    public static final int ADD_TRANSACTION_ACCOUNT_SOURCE = 13;
    public static final int ADD_BILLER_CURRENCY  = 14;
    public static final int ADD_BILLER_EXCHANGE_RATE  = 15;
    public static final int ADD_BILLER_AMOUNT  = 16;
    public static final int ADD_BILLER_ADMIN  = 17;

    public static final String COPAYPAL = "COPAYPAL";
    public static final String COFOREX = "COFOREX";
    public static final String CIPAYPAL = "CIPAYPAL";
    public static final String CIFOREX = "CIFOREX";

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

    /**
     * The PAY or INQ choice is applied before the product code and credentials are set.
     */
    public CashMiscMessage(String idUser, String strPassUser, String tokenUser, String productCode, boolean isPayment) {
        setMsg_type("TRX");
        setIsPayment(isPayment);
        setIncludesValue("product_code", productCode);
        setOutlet_id(idUser);
        setPin(strPassUser);
        setToken(tokenUser);
    }

    public CashMiscMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 17 + 1 = 18 slots, matching indices 0 through ADD_BILLER_ADMIN.
        return ADD_BILLER_ADMIN + 1;
    }
}
