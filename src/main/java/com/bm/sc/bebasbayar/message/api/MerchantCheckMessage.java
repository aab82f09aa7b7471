/*
 * Builds a "merchants/checkid" request with the given id under "id" and the shared client fields.
 * setSearchId adds the id to look up under "searchid", and the copy constructor keeps an existing
 * message's items instead.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class MerchantCheckMessage extends APIMessage {

    public MerchantCheckMessage(String project_id) {
        super();
        setItem("id", project_id);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public MerchantCheckMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "merchants/checkid";
    }

    public void setSearchId(String searchId) {
        setItem("searchid", searchId);
    }
}
