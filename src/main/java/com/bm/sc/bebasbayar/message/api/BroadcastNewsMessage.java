/*
 * Requests broadcast news for an outlet and turns the response into NewsEntity objects. The outlet
 * constructor asks for everything at once, with limit Integer.MAX_VALUE and offset "0". The map
 * constructor wraps a response, and getPackedData then walks getData() and maps each HashMap entry
 * field by field into an entity.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.adapter.entity.NewsEntity;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BroadcastNewsMessage extends APIMessage {

    public BroadcastNewsMessage(String tempIdOutlet) {
        super();
        setItem("id_outlet", tempIdOutlet);
        setItem("limit", Integer.MAX_VALUE);
        setItem("offset", "0");
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public BroadcastNewsMessage(Map<String, Object> m) {
        // Copies the map with HashMap's copy constructor, so later changes to the caller's map do
        // not reach this message; the copy is shallow, so nested values are shared.
        super(new HashMap<>(m));
    }

    public BroadcastNewsMessage(BaseMessage old) {
        super(old);
    }

    @Override
    public String getPath() {
        return "merchants/broadcastnews";
    }

    public ArrayList<NewsEntity> getPackedData() {
        ArrayList<NewsEntity> entities = new ArrayList<>();

        // Entries that are not HashMap instances are skipped without notice, so the result can be
        // shorter than the data list, and it is empty when no entry matches.
        for (Object object : getData()) {
            if (object instanceof HashMap) {
                HashMap map = (HashMap) object;

                NewsEntity entity = new NewsEntity(Var.toString(map.get("description"), ""));
                entity.setImage(Var.toString(map.get("url_image"), "https://cdn.example/logo.png"));
                // "&amp;" is decoded first, so double-encoded text is fully decoded:
                // "&amp;lt;b&amp;gt;" becomes "<b>".
                entity.setContent(Var.toString(map.get("message"), "")
                        .replace("&amp;", "&")
                        .replace("&gt;", ">")
                        .replace("&lt;", "<")
                );
                entity.setPublished(Var.toString(map.get("published"), ""));
                entity.setUrl_link(Var.toString(map.get("url_link"), ""));

                entities.add(entity);
            }
        }

        return entities;
    }
}
