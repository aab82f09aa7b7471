/*
 * Builds and reads QRIS messages on top of MPMessage. New requests are QRISINQ messages that carry
 * a product code and the fixed recipient value SC_QRIS in slot 0. An existing BaseMessage can be
 * wrapped through the single-argument constructor instead. The int constants are slot indices into
 * the additional-data area written with setAdditional_dataValue. setNominal and setNominalAdmin
 * also copy their value under an includes key, so the amount appears in both places. setIsPayment
 * changes only the processing code, which moves the same message between the check step and the
 * pay step.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class QRISMessage extends MPMessage {
    /**
     * Slot indices: MEMBER_ID_TUJUAN is 0, NOMINAL is 1 and DESC_KIRIM is 2. Every later constant
     * is an offset from DESC_KIRIM, so BALANCE is 3, NOMINAL_ADMIN is 4 and PURPOSE_OF_TRANSACTION
     * is 63. Inserting a constant means shifting all the offsets that follow it.
     */
    public static final int MEMBER_ID_TUJUAN = 0;
    public static final int NOMINAL = MEMBER_ID_TUJUAN + 1;
    public static final int DESC_KIRIM = NOMINAL + 1;
    public static final int BALANCE = DESC_KIRIM + 1;
    public static final int NOMINAL_ADMIN = DESC_KIRIM + 2;
    public static final int NOMINAL_UP = DESC_KIRIM + 3;
    public static final int BILLER_REFF = DESC_KIRIM + 4;
    public static final int BILLER_AGENT = DESC_KIRIM + 5;
    public static final int ISSUER_ID = DESC_KIRIM + 6;
    public static final int AQUIRER_ID = DESC_KIRIM + 7;
    public static final int RETRIEVAL_ID = DESC_KIRIM + 8;
    public static final int TERMINAL_ID = DESC_KIRIM + 9;
    public static final int BILLER_PRODUK = DESC_KIRIM + 10;
    public static final int POS_TYPE = DESC_KIRIM + 11;
    public static final int MERCHANT_TYPE = DESC_KIRIM + 12;
    public static final int MERCHANT_NAME = DESC_KIRIM + 13;
    public static final int MERCHANT_CITY = DESC_KIRIM + 14;
    public static final int MERCHANT_COUNTRY = DESC_KIRIM + 15;
    public static final int MERCHANT_ID_QRIS = DESC_KIRIM + 16;
    public static final int MERCHANT_PAN = DESC_KIRIM + 17;
    public static final int ADDITIONAL_DATA_PRIVATE = DESC_KIRIM + 18;
    public static final int ADDITIONAL_DATA_NATIONAL = DESC_KIRIM + 19;
    public static final int APPROVAL_CODE = DESC_KIRIM + 20;
    public static final int RAW_DATA = DESC_KIRIM + 21;
    public static final int MERCHANT_PROFILE_URL = DESC_KIRIM + 22;
    public static final int CALL_CENTER = DESC_KIRIM + 23;
    public static final int TRANSACTION_TIP_FIX = DESC_KIRIM + 24;
    public static final int TRANSACTION_TIP_RATE = DESC_KIRIM + 25;
    public static final int CURRENCY_CODE = DESC_KIRIM + 26;
    public static final int PRODUCT_INDICATOR = DESC_KIRIM + 27;
    public static final int MERCHANT_CRITERIA = DESC_KIRIM + 28;
    public static final int POSTAL_CODE = DESC_KIRIM + 29;
    public static final int FEE_TYPE = DESC_KIRIM + 30;
    public static final int PROCESSING_CODE = DESC_KIRIM + 31;
    public static final int FORWARDING_ID = DESC_KIRIM + 32;
    public static final int TRANSACTION_DATE_TIME = DESC_KIRIM + 33;
    public static final int SETTLEMENT_DATE = DESC_KIRIM + 34;
    public static final int CAPTURE_DATE = DESC_KIRIM + 35;
    public static final int FROM_BILLER = DESC_KIRIM + 36;
    public static final int AUTH_CODE = DESC_KIRIM + 37;
    public static final int INVOICE_NUMBER = DESC_KIRIM + 38;
    public static final int MERCHANT_ID_TUJUAN = DESC_KIRIM + 39;
    public static final int INQUIRY_ID = DESC_KIRIM + 40;
    public static final int MCC_PERCENTAGE = DESC_KIRIM + 41;
    public static final int MCC_NOMINAL = DESC_KIRIM + 42;
    public static final int BILLING_ID = DESC_KIRIM + 43;
    public static final int ADDITIONAL_DATA = DESC_KIRIM + 44;
    public static final int MERCHANT_AGGREGATION = DESC_KIRIM + 45;
    public static final int QR_TYPE = DESC_KIRIM + 46;
    public static final int FEE_ACQUIRER = DESC_KIRIM + 47;
    public static final int FEE_ISSUER = DESC_KIRIM + 48;
    public static final int FEE_SWITCHING = DESC_KIRIM + 49;
    public static final int FEE_SERVICE = DESC_KIRIM + 50;
    public static final int FEE_STANDART = DESC_KIRIM + 51;
    public static final int FEE_FORMAT= DESC_KIRIM + 52;
    public static final int PROCESS_BILLER = DESC_KIRIM + 53;
    public static final int MDR_AGG = DESC_KIRIM + 54;
    public static final int MDR_SC = DESC_KIRIM + 55;
    public static final int MDR_WEIGHT = DESC_KIRIM + 56;
    public static final int REFFERENCE_LABEL = DESC_KIRIM + 57;
    public static final int INFORMATION = DESC_KIRIM + 58;
    public static final int TO_ACCOUNT_TYPE = DESC_KIRIM + 59;
    public static final int TRANSACTION_INDICATOR = DESC_KIRIM + 60;
    public static final int PURPOSE_OF_TRANSACTION = DESC_KIRIM + 61;
    /**
     * ADD_ADDRESS stands outside the DESC_KIRIM chain at 109, and it sets the capacity reported
     * below.
     */
    public static final int ADD_ADDRESS = 109;
    /**
     * Computes to 64, one past the last offset constant PURPOSE_OF_TRANSACTION (63). It is static
     * but not final, so it can be reassigned at runtime.
     */
    public static int additionalDataLimit=DESC_KIRIM+62;

    /**
     * Wraps an already built BaseMessage by passing it to the MPMessage constructor; none of the
     * values set by the other constructors are written here.
     */
    public QRISMessage(BaseMessage msg) {
        super(msg);
    }

    /**
     * true selects processing code BAYAR and false selects QRISCHECK. Only the processing code
     * changes, and the product_code include keeps whatever the constructor set.
     */
    public void setIsPayment(boolean aBoolean) {
        if (aBoolean) setProcessing_code("BAYAR");
        else setProcessing_code("QRISCHECK");
    }

    /**
     * Writes the amount twice, to slot NOMINAL (1) and to the amount include, as String.valueOf
     * text. For example, 15000 becomes "15000.0", so readers of either place get a decimal string.
     */
    public void setNominal(double net) {
        setAdditional_dataValue(NOMINAL, String.valueOf(net));
        setIncludesValue("amount", String.valueOf(net));
    }

    /**
     * Same double write as setNominal, to slot NOMINAL_ADMIN (4) and to the fee include; 2500 is
     * stored as "2500.0".
     */
    public void setNominalAdmin(double nomm) {
        setAdditional_dataValue(NOMINAL_ADMIN, String.valueOf(nomm));
        setIncludesValue("fee", String.valueOf(nomm));
    }



    /**
     * Stores the string unchanged in slot RAW_DATA, which works out to 23.
     */
    public void setRawData(String rawData) {
        setAdditional_dataValue(RAW_DATA, rawData);
    }

    /**
     * Creates a check inquiry: message type QRISINQ, product code QRISCHECK and slot 0 set to
     * SC_QRIS. The implicit MPMessage no-argument constructor runs before these setters.
     */
    public QRISMessage(String outlet, String pin, String token) {
        setMsg_type("QRISINQ");
        setIncludesValue("product_code", "QRISCHECK");
        setOutlet_id(outlet);
        setAdditional_dataValue(MEMBER_ID_TUJUAN, "SC_QRIS");
        setPin(pin);
        setToken(token);
    }

    /**
     * Same as the three-argument constructor, except that the caller's kode becomes the
     * product_code include instead of QRISCHECK.
     */
    public QRISMessage(String outlet, String pin, String token, String kode) {
        setMsg_type("QRISINQ");
        setIncludesValue("product_code",kode);
        setOutlet_id(outlet);
        setAdditional_dataValue(MEMBER_ID_TUJUAN, "SC_QRIS");
        setPin(pin);
        setToken(token);
    }
    /**
     * Returns ADD_ADDRESS + 1, which is 110, one more than the highest index ADD_ADDRESS.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return ADD_ADDRESS+1;
    }
}
