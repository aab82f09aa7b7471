/*
 * Builds inbox queries for "im/message". The constructor sets the author, a page size of LIMIT,
 * newest-first sorting by "created", the default filter and offset 0. Setters then adjust the
 * offset, filter or sort, or select one message by id.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class MailMessage extends APIMessage {

    public static final int LIMIT = 20;

    public MailMessage(String sender) {
        super();
        setItem("author", sender);
        setItem("limit", LIMIT);
        setSort("created", false);
        setFilter("");
        setOffset(0);
    }

    public MailMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "im/message";
    }

    public void setFilter(String filter) {
        // Prepends "deleted=null," unless the caller's filter already mentions "deleted"; the
        // constructor's empty filter therefore becomes "deleted=null,".
        if (!filter.contains("deleted")) {
            filter = "deleted=null," + filter;
        }
        setItem("filter", filter);
    }

    public void setSort(String key, boolean ascending) {
        // A descending sort gets a "-" prefix: setSort("created", false) gives "-created", while
        // ascending gives "created".
        setItem("sort", (ascending ? "" : "-") + key);
    }

    public void setOffset(int offset) {
        setItem("offset", offset);
    }

    public void setMessageId(int id) {
        setMessageId(String.valueOf(id));
    }

    public void setMessageId(String id) {
        setItem("id", id);
    }
}
