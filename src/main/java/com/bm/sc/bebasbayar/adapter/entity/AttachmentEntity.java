/*
 * Holds one attachment. The id is fixed at construction. The int attachment value, the name and
 * the local location are set later, and until then they are 0, null and null.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class AttachmentEntity {

    public final String idAttachment;

    public int attachment;
    public String nameAttachment;
    public String localLocation;

    public AttachmentEntity(String idAttachment) {
        super();

        this.idAttachment = idAttachment;
    }

    public int getAttachment() {
        return attachment;
    }

    public String getId_attachment() {
        return idAttachment;
    }

    public String getLocal_location() {
        return localLocation;
    }

    public String getName_attachment() {
        return nameAttachment;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public void setLocal_location(String localLocation) {
        this.localLocation = localLocation;
    }

    public void setName_attachment(String nameAttachment) {
        this.nameAttachment = nameAttachment;
    }
}
