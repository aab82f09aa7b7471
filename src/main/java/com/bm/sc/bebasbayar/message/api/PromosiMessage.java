/*
 * Requests web contents of one type in Indonesian, using BANNER by default or PROMO, and maps the
 * response to PromoEntity objects. The map constructor wraps a response, and getPackedData walks
 * getData() to build one entity per HashMap entry.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.adapter.entity.PromoEntity;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PromosiMessage extends APIMessage {

    public static final String PROMO = "p_code";
    public static final String BANNER = "p_iklanbannerm";


    public PromosiMessage() {
        this(BANNER);
    }

    public PromosiMessage(String type) {
        super();
        setItem("appid", "bb");
        setItem("type", type);
        setItem("lang", "ID");
    }

    public PromosiMessage(BaseMessage old) {
        super(old);
    }

    public PromosiMessage(Map<String, Object> m) {
        // Makes a shallow HashMap copy, so the caller's map can change afterwards without
        // affecting this message.
        super(new HashMap<>(m));
    }

    @Override
    public String getPath() {
        return "web/contents";
    }

    public ArrayList<PromoEntity> getPackedData() {
        ArrayList<PromoEntity> entities = new ArrayList<>();

        for (Object object : getData()) {
            // Entries that are not HashMap instances are skipped.
            if (object instanceof HashMap) {
                HashMap map = (HashMap) object;

                PromoEntity entity = new PromoEntity(Var.toString(map.get("id"), ""));
                entity.setTitle(Var.toString(map.get("title"), ""));
                entity.setUrl_link(Var.toString(map.get("url_link"), ""));
                entity.setUrl_image(Var.toString(map.get("url_image"), ""));
                // This is the only field converted rather than copied as text; it is read with the
                // pattern yyyy-MM-dd HH:mm:ss.
                entity.setEnd_published(DateTime.parse(Var.toString(map.get("end_published"), ""), "yyyy-MM-dd HH:mm:ss"));

                entities.add(entity);
            }
        }

        return entities;
    }
}
