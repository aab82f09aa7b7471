/*
 * Sends auto-debit schedule commands and reshapes the auto-debit product catalogue. deleteEvent,
 * enableEvent, disableEvent and retryEvent each build an AutoDebitMessage from the session's
 * merchant id, pin, token and an endpoint path, then set the schedule fields. sendAutoDebitRequest
 * posts that message as plain JSON with a progress indicator and shows the reply's data text in a
 * dialog. parseMap, groupByCategory and indexByProductId turn nested lists of maps into ordered
 * maps keyed by category id and product id.
 */
package com.bm.sc.bebasbayar.helper;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class AutoDebitHelper {
    /**
     * Posts to the message's own path. On success the info dialog's button reloads the list
     * through initEventList; on failure a dialog shows the text and nothing is reloaded.
     */
    public static void sendAutoDebitRequest(final AutoDebitActivity activity, AutoDebitMessage requestMessage, final String msg) {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, requestMessage.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage message) {
                AutoDebitMessage response = new AutoDebitMessage(message);

                if (response.isOK()) {
                    // The reply's data field must be a String or null for this cast to succeed.
                    Affinity.info(activity, 1, activity.getString(R.string.title_info), (String) response.getMap().get("data"), (which, ok) -> activity.initEventList());
                } else {
                    Affinity.info(activity, false, (String) response.getMap().get("data"));
                }
            }

            @Override
            public void backgroundProcess(long total, long transfered, boolean complete) {

            }
        });

        MessageSender task = new MessageSender(activity, composer);
        task.setRequestMessage(requestMessage);
        task.execute();
    }

    /**
     * Entries without idkategori are dropped. Each kept category map is changed in place, with its
     * list_produk list replaced by a map keyed by product id, and stored under its id's string
     * form. A repeated id replaces the earlier entry but keeps its first position.
     */
    public static LinkedHashMap groupByCategory(ArrayList<HashMap<String, Object>> categories) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (HashMap<String, Object> category : categories) {
            String key = "idkategori";
            if (category.get(key) != null) {
                ArrayList<HashMap<String, Object>> products = (ArrayList<HashMap<String, Object>>) category.get("list_produk");
                // A category that has an id but no list_produk throws NullPointerException here.
                Objects.requireNonNull(products);
                category.put("list_produk", AutoDebitHelper.indexByProductId(products));
                Object categoryId = category.get(key);
                Objects.requireNonNull(categoryId);
                map.put(categoryId.toString(), category);
            }
        }
        return map;
    }

    /**
     * E.g. products with idproduk 5 and 7 become {"5": product5, "7": product7}. Entries lacking
     * idproduk are skipped, a duplicate id keeps the last product, and keys come from toString(),
     * so a value parsed as 5.0 gives "5.0".
     */
    public static LinkedHashMap indexByProductId(ArrayList<HashMap<String, Object>> products) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (HashMap<String, Object> product : products) {
            String key = "idproduk";
            if (product.get(key) != null) {
                Object productId = product.get(key);
                Objects.requireNonNull(productId);
                map.put(productId.toString(), product);
            }
        }
        return map;
    }

    public static void deleteEvent(AutoDebitActivity activity, int idSchedule) {
        BaseSession session = new AppSession(activity);
        AutoDebitMessage requestMessage = new AutoDebitMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"),
                "autodebitV2/delete"
        );
        requestMessage.setItem("id_schedule", idSchedule);
        sendAutoDebitRequest(activity, requestMessage, "Data Berhasil Terhapus");
    }

    public static void disableEvent(AutoDebitActivity activity, int idSchedule) {
        BaseSession session = new AppSession(activity);
        AutoDebitMessage requestMessage = new AutoDebitMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"),
                "autodebitV2/enable"
        );
        requestMessage.setItem("id_schedule", idSchedule);
        // disableEvent and enableEvent share the same path and differ only in this flag.
        requestMessage.setIsEnabled(false);
        sendAutoDebitRequest(activity, requestMessage, "Data Berhasil Dinonaktifkan");
    }

    public static void enableEvent(AutoDebitActivity activity, int idSchedule) {
        BaseSession session = new AppSession(activity);
        AutoDebitMessage requestMessage = new AutoDebitMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"),
                "autodebitV2/enable"
        );
        requestMessage.setItem("id_schedule", idSchedule);
        requestMessage.setIsEnabled(true);
        sendAutoDebitRequest(activity, requestMessage, "Data Berhasil Diaktifkan");
    }

    public static LinkedHashMap<String, Object> parseMap(HashMap<String, Object> map) {
        LinkedHashMap<String, Object> parsedMap = new LinkedHashMap<>();

        // Each top-level value must be a list of category maps, or the cast or null check throws;
        // keys follow HashMap's unspecified order, not the server's.
        for (String key : map.keySet()) {
            ArrayList<HashMap<String, Object>> categories = (ArrayList<HashMap<String, Object>>) map.get(key);
            Objects.requireNonNull(categories);
            parsedMap.put(key, AutoDebitHelper.groupByCategory(categories));
        }

        return parsedMap;
    }

    public static void retryEvent(AutoDebitActivity activity, int idSchedule, int idOrder) {
        BaseSession session = new AppSession(activity);
        AutoDebitMessage requestMessage = new AutoDebitMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"),
                "autodebitV2/retry"
        );
        // Retry identifies the run by schedule id and order id, both as strings, while delete and
        // enable send id_schedule as an int item.
        requestMessage.setScheduleId(String.valueOf(idSchedule));
        requestMessage.SetIdOrder(String.valueOf(idOrder));
        sendAutoDebitRequest(activity, requestMessage, "");
    }
}
