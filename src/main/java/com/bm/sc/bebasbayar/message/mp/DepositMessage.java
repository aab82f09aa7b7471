/*
 * Builds a deposit inquiry request. The second constructor fills the header fields: processing
 * code CIINQ, outlet, pin and token. It then picks a product code from the bank string and writes
 * bank, nominal, currency and target id into the indexed additional-data slots named by the ADD_*
 * constants. The other constructor wraps an existing BaseMessage through the parent, and
 * getAdditionalDataCapacity reports how many slots the class defines.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class DepositMessage extends MPMessage {

    public static final int ADD_BANK = 0;
    public static final int ADD_NOMINAL = 1;
    public static final int ADD_NOMINAL_ADMIN = 2;
    public static final int ADD_PAYMENT_CODE = 3;
    public static final int ADD_CURRENCY = 4;
    public static final int ADD_NOREF_BILLER = 5;
    public static final int ADD_ACCOUNT_EMAIL = 6;
    public static final int ADD_ACCOUNT_NAME = 7;
    public static final int ADD_ACCOUNT_ADDRESS = 8;
    public static final int ADD_TARGET_ID = 9;
    public static final int ADD_BILLER_ADMIN_CHARGE = 10;
    public static final int ADD_BILLER_PAYMENT_DATE = 11;
    public static final int ADD_NO_REKENING = 12;
    public static final int ADD_NOMINAL_DEPOSIT = 13;
    public static final int ADD_ATAS_NAMA = 14;
    public static final int ADD_ID_DEPOSIT = 15;

    public DepositMessage(BaseMessage basic) {
        super(basic);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // Sixteen is one past the highest index, ADD_ID_DEPOSIT = 15, so every ADD_* constant here
        // has a slot below the capacity.
        return 16;
    }

    public static final String DEP_BCA = "BCA";
    public static final String DEP_BRI = "BRI";
    public static final String DEP_BNI = "BNI";
    public static final String DEP_MANDIRI = "MANDIRI";
    public static final String DEP_ALFAMART = "ALFAMART";
    public static final String DEP_FASTPAY = "FP";
    public static final String DEP_PC = "MANDIRIPC";
    public static final String DEP_INDOMARET="INDOMARET";
    public static final String DEP_ALFAMIDI = "ALFAMIDI";
    public static final String DEP_SCTI = "SCTI";

    public DepositMessage(String outletid, String pin, String token, String bank, String nominal) {
        setMsg_type("");
        setProcessing_code("CIINQ");
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
        // bank is dereferenced directly, so a null bank throws NullPointerException. Matching is
        // exact and case-sensitive, so "mandiripc" falls through to the SCCIDEP branch.
        if (bank.equals(DepositMessage.DEP_PC)){
            setIncludesValue("product_code", "SCCIMNDRPC");
        }else if(bank.equals(DepositMessage.DEP_INDOMARET)){
            setIncludesValue("product_code", "SCCIINDMRT");
        }else{
            setIncludesValue("product_code", "SCCIDEP");
        }
        // The literals 0, 1 and 9 equal ADD_BANK, ADD_NOMINAL and ADD_TARGET_ID, so the outlet id
        // is sent both in the header and again in slot 9.
        setAdditional_dataValue(0, bank);
        setAdditional_dataValue(1, nominal);
        setAdditional_dataValue(DepositMessage.ADD_CURRENCY, "IDR");
        setAdditional_dataValue(9, outletid);
    }
}
