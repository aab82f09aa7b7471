/*
 * Builds a request carrying an outlet id, a token and a photo; the photo argument is sent under
 * the key "threshold", and the copy constructor keeps an existing message's items instead.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class KYCMessage extends APIMessage {

    public KYCMessage(String photo, String tempIdOutlet, String token) {
        super();
        setItem("threshold", photo);
        setItem("id_outlet", tempIdOutlet);
        setItem("token", token);
    }

    public KYCMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "";
    }
}
