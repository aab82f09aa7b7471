/*
 * Generic MPMessage subclass with a single additional data slot, created empty or around an
 * existing BaseMessage, that also holds the e-money category label.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class MPMessageWrapper extends MPMessage {

    public static final String E_MONEY_CATEGORY_PRODUCT = "E-Money";

    public MPMessageWrapper() {
    }

    public MPMessageWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public int getAdditionalDataCapacity() {
        return 1;
    }
}
