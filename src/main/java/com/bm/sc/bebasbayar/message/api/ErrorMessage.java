/*
 * Builds a crash report for "submit/stacktrace". The constructor records the outlet under
 * "client_id_outlet", and the two setters add the subject and description text before the message
 * is sent.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class ErrorMessage extends APIMessage {

    public ErrorMessage(String idOutlet) {
        super();
        setItem("client_id_outlet", idOutlet);
    }

    public ErrorMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "submit/stacktrace";
    }

    public void setErrorSubject(String subject) {
        setItem("error_subject", subject);
    }

    public void setErrorDescription(String description) {
        setItem("error_description", description);
    }
}
