/*
 * Builds a request carrying only an outlet id and a token; the copy constructor keeps an existing
 * message's items instead.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class OcrKtpMessage extends APIMessage {

    public OcrKtpMessage(String tempIdOutlet, String token) {
        super();
        setItem("id_outlet", tempIdOutlet);
        setItem("token", token);
    }

    public OcrKtpMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "";
    }
}
