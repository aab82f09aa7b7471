/*
 * Maps a promotion key string to the list adapter that renders that kind of promotion, passing the
 * invoker and the raw data through unchanged.
 */
package com.bm.sc.bebasbayar.helper;

import com.bm.sc.bebasbayar.adapter.list.AbstractPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.promotion.BannerPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.promotion.EmailPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.promotion.SalesLetterPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.promotion.SplashPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.promotion.TextPromotionAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.HashMap;

public class PromotionAdapterFactory {

    public static final String P_MEME = "p_meme";
    public static final String P_SMS = "p_sms";
    public static final String P_SPLASH = "ajak_temanbebasbayar";
    public static final String P_BANNER = "p_banner";
    public static final String P_EMAIL = "p_sl_email";
    public static final String P_TEXT = "p_sl_text";
    public static final String P_TWITTER = "p_twitter";

    /**
     * Any unrecognised key, P_SPLASH included, falls through to the splash adapter, and a null key
     * throws NullPointerException in the String switch. Two keys share the sales-letter adapter
     * and two share the text adapter. For the text adapter the flag is true only for P_TWITTER, so
     * P_SMS passes false.
     */
    public static AbstractPromotionAdapter getPromotionAdapter(AdapterInvoker<HashMap<String, Object>> invoker, String promotionKey, String data) {
        switch (promotionKey) {
            case P_MEME:
            case P_TEXT:
                return new SalesLetterPromotionAdapter(invoker, data);

            case P_BANNER:
                return new BannerPromotionAdapter(invoker, data);

            case P_EMAIL:
                return new EmailPromotionAdapter(invoker, data);

            case P_SMS:
            case P_TWITTER:
                return new TextPromotionAdapter(invoker, data, promotionKey.equals(P_TWITTER));

            default:
                return new SplashPromotionAdapter(invoker, data);
        }
    }
}
