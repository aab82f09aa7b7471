/*
 * Builds requests for one family of "crud" and "payment" endpoints. Each request carries an outlet
 * id plus a fixed set of client fields: via, the two app ids, and the version code and name.
 * getPath gives the default data endpoint. The other getPath* methods return alternative endpoints
 * for create, set-home, delete, product list or payment, which a caller can use with the same item
 * set. The copy constructor keeps the items of an existing message instead.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

import java.util.List;

public class AsapMessage extends APIMessage {

    /**
     * Public and returned as is by getAsapEntityList; nothing in this class assigns it, so it
     * stays null until code outside the class sets it.
     */
    public List<AsapItemDashboardEntity> asapEntityList;

    public AsapMessage(String tempIdOutlet) {
        super();
        setItem("id_outlet", tempIdOutlet);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public AsapMessage(BaseMessage old) {
        super(old);
    }

    public AsapMessage(String tempIdOutlet, String pin, String token) {
        super();
        setItem("id_outlet", tempIdOutlet);
        setItem("pin", pin);
        setItem("token", token);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    /**
     * Stores the id under the key "outlet_id" and writes the same client fields the constructors
     * set.
     */
    public void setIdOutlet(String tempIdOutlet) {
        setItem("outlet_id", tempIdOutlet);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    @Override
    public String getPath() {
        return "crud/data";
    }

    public String getPathProductCategory() {
        return "crud/list_produk";
    }

    public String getPathCreate() {
        return "crud/save";
    }

    public String getPathSetIsHome() {
        return "crud/set_home";
    }

    public String getPathDelete() {
        return "crud/delete";
    }

    public String getPathPayment() {
        return "payment/pay";
    }

    public void setBillingId(String idBilling) {
        setItem("id_billing", idBilling);
    }

    public List<AsapItemDashboardEntity> getAsapEntityList() {
        return asapEntityList;
    }
}
