/*
 * Holds one chat message: a fixed id and int type, sender, recipient, subject, content, creation
 * time, a sent flag and an optional attachment. It is built either directly from id and type,
 * leaving the text fields null, or from a map whose values pass through Var conversions. The sent
 * flag starts true in both cases, and only setIs_sent or a direct field write changes it.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.util.common.Var;

import java.util.HashMap;

public class ChatEntity {
    public final String id;
    public final int type;
    public String from;
    public String to;
    public String subject;
    public String content;
    public String created;
    public boolean sent = true;
    public AttachmentEntity attachmentEntity;

    public ChatEntity(String id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * String values use Var.toString with "" and type uses Var.toInt with 0 as the fallback
     * argument. The "attachment" value is read as an int. Only when it is above 0 is an
     * AttachmentEntity made from "id_attachment", given that same number and "name_attachment".
     * For example, attachment 0 or a missing key leaves attachmentEntity null.
     */
    public ChatEntity(HashMap<String, Object> src) {
        this.id = Var.toString(src.get("id"), "");
        this.type = Var.toInt(src.get("type"), 0);
        setFrom(Var.toString(src.get("from"), ""));
        setTo(Var.toString(src.get("to"), ""));
        setSubject(Var.toString(src.get("subject"), ""));
        setContent(Var.toString(src.get("content"), ""));
        setCreated(Var.toString(src.get("created"), ""));

        int hasAttachment = Var.toInt(src.get("attachment"), 0);
        if (hasAttachment > 0) {
            AttachmentEntity attachmentEntity = new AttachmentEntity(Var.toString(src.get("id_attachment"), ""));
            attachmentEntity.setAttachment(hasAttachment);
            attachmentEntity.setName_attachment(Var.toString(src.get("name_attachment"), ""));
            setAttachmentEntity(attachmentEntity);
        }

    }

    public AttachmentEntity getAttachmentEntity() {
        return attachmentEntity;
    }


    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public boolean is_sent() {
        return sent;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setAttachmentEntity(AttachmentEntity attachmentEntity) {
        this.attachmentEntity = attachmentEntity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIs_sent(boolean is_sent) {
        this.sent = is_sent;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
