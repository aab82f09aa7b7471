/*
 * Builds auto-debit and BPJS requests whose endpoint is fixed per instance. The main constructor
 * takes one of the PATH_* constants along with the merchant id, pin, token and the shared client
 * fields, and getPath returns that path. Setters add schedule details before sending: a date
 * range, a schedule id, an enabled flag and an order id.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class AutoDebitMessage extends APIMessage {

    public static final String PATH_ADD_EVENT = "autodebitV2/add";
    public static final String PATH_EDIT_EVENT = "autodebitV2/update";
    public static final String PATH_REMOVE_EVENT = "autodebitV2/delete";
    public static final String PATH_LIST_EVENT = "autodebitV2/list";
    public static final String PATH_PRODUCT = "autodebitV2/products";
    public static final String PATH_GET_EVENT = "autodebitV2/schedule";
    public static final String PATH_ENABLE_EVENT = "autodebitV2/enable";
    public static final String PATH_RETRY_EVENT = "autodebitV2/retry";
    public static final String PATH_ADD_BPJS = "bpjs/create";
    public static final String PATH_UPDATE_BPJS = "bpjs/update";

    /**
     * Final, so each instance targets one endpoint; the copy constructor has no path argument and
     * always sets PATH_PRODUCT.
     */
    public final String PATH;

    public AutoDebitMessage(String idMerchant, String pin, String token, @AutoDebitPath String path) {
        super();
        setItem("id", idMerchant);
        setItem("pin", pin);
        setItem("token", token);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");

        PATH = path;
    }

    public AutoDebitMessage(BaseMessage old) {
        super(old);
        PATH = PATH_PRODUCT;
    }

    @Override
    public String getPath() {
        return PATH;
    }

    public void setDateRange(String awal, String akhir) {
        setItem("tglawal", awal);
        setItem("tglakhir", akhir);
    }

    public void setScheduleId(String idSchedule) {
        setItem("idschedule", idSchedule);
    }

    /**
     * The flag is sent as text: true becomes "1" and false becomes "0".
     */
    public void setIsEnabled(boolean isEnabled) {
        setItem("enable", isEnabled ? "1" : "0");
    }

    public void SetIdOrder(String idOrder) {
        setItem("idorder", idOrder);
    }

    /**
     * Marker annotation with no members; it only documents that the path argument should be one of
     * the PATH_* constants, and nothing checks it.
     */
    public @interface AutoDebitPath {}
}
