/*
 * Builds the API request that sends the outlet id, token and product id to the cashout/expired
 * path; the string constants name the cash-out product variants.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class CancelCashWithdrawMessage extends APIMessage {

    public static final String OUTLET = "REQCODE";
    public static final String FUND = "SCCOTCA";
    public static final String SELF = "SCCOCIMB";
    public static final String OTHER = "SCCOTACIMB";

    public @interface ProductCode{}

    public CancelCashWithdrawMessage(String idUser,String tokenUser,String kodeProduct) {
        setItem("id_outlet", idUser);
        setItem("token", tokenUser);
        setItem("id_produk", kodeProduct);
    }

    /**
     * Wraps an existing message instead of building a new request.
     */
    public CancelCashWithdrawMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }


    @Override
    public String getPath() {
        return "cashout/expired";
    }
}
