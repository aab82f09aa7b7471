/*
 * API request for the e-money balance; the no-argument constructor adds no items, and getPath
 * gives ecash/balance.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class CekSaldoEMoneyMessage extends APIMessage {


    public CekSaldoEMoneyMessage(){
    }

    public CekSaldoEMoneyMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public String getPath() {
        return "ecash/balance";
    }

}
