/*
 * Builds "gcm/list" queries for a sender under a fixed "app" value, with the same filter, sort,
 * offset and id setters as the mail query.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class NotificationMessage extends APIMessage {

    public NotificationMessage(String sender) {
        super();
        setItem("app", "jogktmc");
        setItem("id", sender);
    }

    public NotificationMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "gcm/list";
    }

    public void setFilter(String filter) {
        // Prepends "deleted=null," unless the filter already mentions "deleted".
        if (!filter.contains("deleted")) {
            filter = "deleted=null," + filter;
        }
        setItem("filter", filter);
    }

    public void setSort(String key, boolean ascending) {
        setItem("sort", (ascending ? "" : "-") + key);
    }

    public void setOffset(int offset) {
        setItem("offset", offset);
    }

    public void setMessageId(int id) {
        setMessageId(String.valueOf(id));
    }

    /**
     * Writes the key "id", the same key the constructor fills with the sender.
     */
    public void setMessageId(String id) {
        setItem("id", id);
    }
}
