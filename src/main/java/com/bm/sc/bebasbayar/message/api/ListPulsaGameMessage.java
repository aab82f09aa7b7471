/*
 * Builds product-list requests for an outlet id, optionally narrowed by a number, with the shared
 * client fields. getPath gives the product list endpoint, and getPathArea gives an alternative
 * voucher list endpoint that uses the same items.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class ListPulsaGameMessage extends APIMessage {

    public ListPulsaGameMessage(String tempIdOutlet) {
        super();
        setItem("id", tempIdOutlet);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public ListPulsaGameMessage(String tempIdOutlet, String number) {
        super();
        setItem("id", tempIdOutlet);
        setItem("number", number);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public ListPulsaGameMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "products/productspulsa";
    }

    public String getPathArea() {
        return "list/pulsa/voucher";
    }

    /**
     * Takes no argument, so the denomination sent is always 10000.
     */
    public void setDenom() {
        setItem("denom", 10000);
    }

    /**
     * Also takes no argument, so the limit sent is always 1.
     */
    public void setLimit() {
        setItem("limit", 1);
    }
}
