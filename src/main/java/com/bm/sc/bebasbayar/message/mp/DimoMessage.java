/*
 * Builds pay-by-QR requests. The constructor fixes message type TRX and product code PAYBYQR, sets
 * the processing code from the isPayment flag through setIsPayment, and stores the caller's type
 * string in slot ADD_TYPE. The additional-data indices are not literals but are handed out by a
 * shared static counter during class initialization. ADD_TYPE and ADD_DE1 to ADD_DE99 therefore
 * get consecutive slots, and the counter ends equal to the number of constants, which
 * getAdditionalDataCapacity returns. The BaseMessage constructor wraps an existing message through
 * the parent instead.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class DimoMessage extends MPMessage {

    /**
     * Has no elements and no retention policy, so it marks the TYPE parameter for readers only.
     * The string constants below are the type values defined in this class, but nothing at runtime
     * restricts TYPE to them.
     */
    public @interface PType {}

    public static final String INQUIRY = "INQ";
    public static final String PAYMENT = "PAY";
    public static final String REQUEST_KEY = "API_KEY";
    /**
     * Starts at the int default 0. Each static initializer below reads it and then increments it,
     * in source order, so after class initialization it equals 100 (ADD_TYPE plus ADD_DE1 to
     * ADD_DE99). It is public and not final, so any write to it changes what
     * getAdditionalDataCapacity reports for every instance.
     */
    public static int additionalDataCapacity;
    /**
     * Takes 0, the counter's value before the first increment. Inserting or reordering a
     * declaration anywhere in this run shifts the index of every constant after it.
     */
    public static final int ADD_TYPE = additionalDataCapacity++;
    /**
     * Each ADD_DEn equals n because ADD_TYPE already took 0, so ADD_DE1 = 1 and ADD_DE50 = 50.
     */
    public static final int ADD_DE1 = additionalDataCapacity++;
    public static final int ADD_DE2 = additionalDataCapacity++;
    public static final int ADD_DE3 = additionalDataCapacity++;
    public static final int ADD_DE4 = additionalDataCapacity++;
    public static final int ADD_DE5 = additionalDataCapacity++;
    public static final int ADD_DE6 = additionalDataCapacity++;
    public static final int ADD_DE7 = additionalDataCapacity++;
    public static final int ADD_DE8 = additionalDataCapacity++;
    public static final int ADD_DE9 = additionalDataCapacity++;
    public static final int ADD_DE10 = additionalDataCapacity++;
    public static final int ADD_DE11 = additionalDataCapacity++;
    public static final int ADD_DE12 = additionalDataCapacity++;
    public static final int ADD_DE13 = additionalDataCapacity++;
    public static final int ADD_DE14 = additionalDataCapacity++;
    public static final int ADD_DE15 = additionalDataCapacity++;
    public static final int ADD_DE16 = additionalDataCapacity++;
    public static final int ADD_DE17 = additionalDataCapacity++;
    public static final int ADD_DE18 = additionalDataCapacity++;
    public static final int ADD_DE19 = additionalDataCapacity++;
    public static final int ADD_DE20 = additionalDataCapacity++;
    public static final int ADD_DE21 = additionalDataCapacity++;
    public static final int ADD_DE22 = additionalDataCapacity++;
    public static final int ADD_DE23 = additionalDataCapacity++;
    public static final int ADD_DE24 = additionalDataCapacity++;
    public static final int ADD_DE25 = additionalDataCapacity++;
    public static final int ADD_DE26 = additionalDataCapacity++;
    public static final int ADD_DE27 = additionalDataCapacity++;
    public static final int ADD_DE28 = additionalDataCapacity++;
    public static final int ADD_DE29 = additionalDataCapacity++;
    public static final int ADD_DE30 = additionalDataCapacity++;
    public static final int ADD_DE31 = additionalDataCapacity++;
    public static final int ADD_DE32 = additionalDataCapacity++;
    public static final int ADD_DE33 = additionalDataCapacity++;
    public static final int ADD_DE34 = additionalDataCapacity++;
    public static final int ADD_DE35 = additionalDataCapacity++;
    public static final int ADD_DE36 = additionalDataCapacity++;
    public static final int ADD_DE37 = additionalDataCapacity++;
    public static final int ADD_DE38 = additionalDataCapacity++;
    public static final int ADD_DE39 = additionalDataCapacity++;
    public static final int ADD_DE40 = additionalDataCapacity++;
    public static final int ADD_DE41 = additionalDataCapacity++;
    public static final int ADD_DE42 = additionalDataCapacity++;
    public static final int ADD_DE43 = additionalDataCapacity++;
    public static final int ADD_DE44 = additionalDataCapacity++;
    public static final int ADD_DE45 = additionalDataCapacity++;
    public static final int ADD_DE46 = additionalDataCapacity++;
    public static final int ADD_DE47 = additionalDataCapacity++;
    public static final int ADD_DE48 = additionalDataCapacity++;
    public static final int ADD_DE49 = additionalDataCapacity++;
    public static final int ADD_DE50 = additionalDataCapacity++;
    public static final int ADD_DE51 = additionalDataCapacity++;
    public static final int ADD_DE52 = additionalDataCapacity++;
    public static final int ADD_DE53 = additionalDataCapacity++;
    public static final int ADD_DE54 = additionalDataCapacity++;
    public static final int ADD_DE55 = additionalDataCapacity++;
    public static final int ADD_DE56 = additionalDataCapacity++;
    public static final int ADD_DE57 = additionalDataCapacity++;
    public static final int ADD_DE58 = additionalDataCapacity++;
    public static final int ADD_DE59 = additionalDataCapacity++;
    public static final int ADD_DE60 = additionalDataCapacity++;
    public static final int ADD_DE61 = additionalDataCapacity++;
    public static final int ADD_DE62 = additionalDataCapacity++;
    public static final int ADD_DE63 = additionalDataCapacity++;
    public static final int ADD_DE64 = additionalDataCapacity++;
    public static final int ADD_DE65 = additionalDataCapacity++;
    public static final int ADD_DE66 = additionalDataCapacity++;
    public static final int ADD_DE67 = additionalDataCapacity++;
    public static final int ADD_DE68 = additionalDataCapacity++;
    public static final int ADD_DE69 = additionalDataCapacity++;
    public static final int ADD_DE70 = additionalDataCapacity++;
    public static final int ADD_DE71 = additionalDataCapacity++;
    public static final int ADD_DE72 = additionalDataCapacity++;
    public static final int ADD_DE73 = additionalDataCapacity++;
    public static final int ADD_DE74 = additionalDataCapacity++;
    public static final int ADD_DE75 = additionalDataCapacity++;
    public static final int ADD_DE76 = additionalDataCapacity++;
    public static final int ADD_DE77 = additionalDataCapacity++;
    public static final int ADD_DE78 = additionalDataCapacity++;
    public static final int ADD_DE79 = additionalDataCapacity++;
    public static final int ADD_DE80 = additionalDataCapacity++;
    public static final int ADD_DE81 = additionalDataCapacity++;
    public static final int ADD_DE82 = additionalDataCapacity++;
    public static final int ADD_DE83 = additionalDataCapacity++;
    public static final int ADD_DE84 = additionalDataCapacity++;
    public static final int ADD_DE85 = additionalDataCapacity++;
    public static final int ADD_DE86 = additionalDataCapacity++;
    public static final int ADD_DE87 = additionalDataCapacity++;
    public static final int ADD_DE88 = additionalDataCapacity++;
    public static final int ADD_DE89 = additionalDataCapacity++;
    public static final int ADD_DE90 = additionalDataCapacity++;
    public static final int ADD_DE91 = additionalDataCapacity++;
    public static final int ADD_DE92 = additionalDataCapacity++;
    public static final int ADD_DE93 = additionalDataCapacity++;
    public static final int ADD_DE94 = additionalDataCapacity++;
    public static final int ADD_DE95 = additionalDataCapacity++;
    public static final int ADD_DE96 = additionalDataCapacity++;
    public static final int ADD_DE97 = additionalDataCapacity++;
    public static final int ADD_DE98 = additionalDataCapacity++;
    /**
     * This is the last increment: ADD_DE99 = 99 and the counter becomes 100, one past the highest
     * index.
     */
    public static final int ADD_DE99 = additionalDataCapacity++;

    public DimoMessage(BaseMessage basic) {
        super(basic);
    }

    /**
     * Only the processing code changes here, and the ADD_TYPE slot is not touched. Switching
     * between DIMOINQ and DIMOPAY leaves the stored type string as it was.
     */
    public void setIsPayment(boolean isPayment){
        if(isPayment){
            setProcessing_code("DIMOPAY");
        }else{
            setProcessing_code("DIMOINQ");
        }
    }

    /**
     * isPayment and TYPE are independent. Passing true with INQUIRY still yields processing code
     * DIMOPAY with "INQ" in slot 0.
     */
    public DimoMessage(String outletid, String pin, String token, boolean isPayment, @PType String TYPE){
        setMsg_type("TRX");
        setIncludesValue("product_code","PAYBYQR");
        setIsPayment(isPayment);
        // Static initialization finishes before any constructor runs, so ADD_TYPE is already 0 and
        // this writes slot 0.
        setAdditional_dataValue(ADD_TYPE, TYPE);
        setOutlet_id(outletid);
        setPin(pin);
        setToken(token);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // Returns the live counter rather than a constant, so the result is 100 only while nothing
        // has reassigned the public field.
        return additionalDataCapacity;
    }
}
