/*
 * Builds a "testimonies" request for a merchant; callers add the text with setContent and the
 * location details with setMerchantInfo.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class TestimoniMessage extends APIMessage {

    public TestimoniMessage(String id_outlet) {
        super();
        setItem("merchantId", id_outlet);
        setItem("via", "BBVIUITUBP");
        setItem("appid", "lorneto");
        setItem("app_id", "SPEEDCASH");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
    }

    public TestimoniMessage(BaseMessage old) {
        super(old);
    }


    public void setContent(String content) {
        setItem("content", content);
    }

    public void setMerchantInfo(String url, String latitude, String longitude) {
        // Joins the three parts with ";" in order: url "u", latitude "-6.2" and longitude "106.8"
        // give "u;-6.2;106.8"; the value stored is the StringBuilder itself.
        setItem("merchantInfo", new StringBuilder(url)
                .append(";")
                .append(latitude)
                .append(";")
                .append(longitude)
        );
    }

    @Override
    public String getPath() {
        return "testimonies";
    }
}
