/*
 * Builds a request for the "im/attachment" endpoint that names the author; the setters then add
 * the message id (as "id_message") and the attachment id (as "id").
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class AttachmentMessage extends APIMessage {

    public AttachmentMessage(String sender) {
        super();
        setItem("author", sender);
    }

    public AttachmentMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "im/attachment";
    }

    public void setMessageId(String id) {
        setItem("id_message", id);
    }

    public void setAttachmentId(String id) {
        setItem("id", id);
    }
}
