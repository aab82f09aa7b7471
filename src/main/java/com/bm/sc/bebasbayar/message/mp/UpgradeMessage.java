/*
 * Builds an account-management transaction (processing code "ACCMNGMT"). Its product code, chosen
 * by setDoUpgrade, selects between performing an upgrade and checking one. The outlet constructor
 * sets no product code, so setDoUpgrade is the step that supplies it.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class UpgradeMessage extends MPMessage {

    public static final int ADD_UPGRADE_TO_LEVEL = 0;
    public static final int ADD_REQUIREMENT_STATUS = 1;
    public static final int ADD_REQUIREMENT_FULLFILLED = 2;
    public static final int ADD_REQUIREMENT_REQUIRED = 3;
    public static final int ADD_REQUIREMENT_PRICE = 4;


    public UpgradeMessage(BaseMessage base) {
        super(base);
    }

    /**
     * True sets product code "UPGRDACC" and false sets "CEKUPGRD".
     */
    public void setDoUpgrade(boolean doUpgrade){
        if (doUpgrade)
            setIncludesValue("product_code", "UPGRDACC");
        else
            setIncludesValue("product_code", "CEKUPGRD");
    }

    public UpgradeMessage(String outlet_id, String pin, String token){
        setMsg_type("TRX");
        setProcessing_code("ACCMNGMT");
        setOutlet_id(outlet_id);
        setPin(pin);
        setToken(token);
    }


    /**
     * Returns a fixed 6 rather than deriving it from a constant; the named indices here run 0 to
     * 4.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 6;
    }
}
