/*
 * Defines the storage keys of a session whose PROPERTY_ values all start with "prop:temp:", while
 * its KEY_ constants are bare strings with no prefix. The class has no import step of its own.
 * clear removes a fixed list of keys, mostly the lists and commission, discount and auto-debit
 * maps, plus the receipt and KYC keys. Other keys, such as the last-shown markers, shortcuts and
 * cashback keys, are left in place.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.content.Context;

public class DataSession extends BaseSession {

    /**
     * Each PROPERTY_ value begins with this, e.g. PROPERTY_LIST_BANK is "prop:temp:bank". It
     * differs from ConfigSession's "prop:conf:" prefix.
     */
    public static final String MASTER_KEY              = "prop:temp:";

    public static final String PROPERTY_BROADCASH_NEWS_LAST_REQUEST     = MASTER_KEY + "broadcast:news:last:request";
    public static final String PROPERTY_BROADCASH_NEWS_DATA             = MASTER_KEY + "broadcast:news:data";

    public static final String PROPERTY_PROMO_LAST_REQUEST     = MASTER_KEY + "promo:last:request";
    public static final String PROPERTY_PROMO_DATA             = MASTER_KEY + "promo:data";

    /**
     * Unlike the broadcast and promo pairs above, clear removes neither calendar event key.
     */
    public static final String PROPERTY_CALENDAR_EVENT_LAST_REQUEST     = MASTER_KEY + "calendar:event:last:request";
    public static final String PROPERTY_CALENDAR_EVENT_DATA             = MASTER_KEY + "calendar:event:data";

    /**
     * clear does not remove this key, although it removes PROPERTY_LIST_GAME, "prop:temp:game".
     */
    public static final String PROPERTY_GAME                            = MASTER_KEY + "game:key";

    public static final String PROPERTY_PROPINSI_SELISIH_WAKTU          = MASTER_KEY + "prop:province:selisih";

    public static final String PROPERTY_TEXT_TRX_MAP                    = MASTER_KEY + "trx:txt";
    public static final String PROPERTY_TRAIN_BOOK_DATA                 = MASTER_KEY + "train:book";

    /**
     * A bare key. clear removes PROPERTY_TRAIN_BOOK_DATA but not this one.
     */
    public static final String KEY_TRAIN_BOOK_DATA_TIMESTAMP            = "train:book:expired";

    public static final String PROPERTY_PRODUCT_SHOP_CATEGORY           = MASTER_KEY + "product:shop_category";
    public static final String PROPERTY_PRODUCT_SHOP_CATEGORY_LAST_REQUEST          = MASTER_KEY + "product:shop_category:last:request";
    public static final String PROPERTY_PRODUCT_SEARCH_POPULAR           = MASTER_KEY + "product:search:popular";

    /**
     * clear removes none of these shown markers, so they persist across it.
     */
    public static final String PROPERTY_VERIFY_LAST_SHOWN               = MASTER_KEY + "banner:last:shown";
    public static final String PROPERTY_INTRO_SHOWN                     = MASTER_KEY + "intro:shown";
    public static final String PROPERTY_SHARE_LAST_SHOWN                = MASTER_KEY + "share:last:shown";
    public static final String PROPERTY_SHOWCASE_HOME_LAST_SHOWN        = MASTER_KEY + "showcase:home:last:shown";
    public static final String PROPERTY_SHOWCASE_MAIN_LAST_SHOWN        = MASTER_KEY + "showcase:main:last:shown";
    public static final String PROPERTY_HOME_PROMO_LAST_SHOWN           = MASTER_KEY + "home:promo:last:shown";

    /**
     * Ends with a colon, so appending a suffix gives a key such as "prop:temp:referral:code:" plus
     * that suffix with no extra separator. clear does not remove it.
     */
    public static final String PROPERTY_REFFERAL_CODE                   = MASTER_KEY + "referral:code:";



    /**
     * Bare keys with no prefix. clear removes neither of them.
     */
    public static final String KEY_BANNER_IMAGES_CAROUSEL_LAST_REQUEST = "images:link:request";
    public static final String KEY_BANNER_IMAGES_CAROUSEL               = "images:link:carousel";

    public static final String PROPERTY_COMMISSION_PRODUCT_MAP          = MASTER_KEY + "comm:product:map";
    public static final String PROPERTY_COMMISSION_GROUP_MAP            = MASTER_KEY + "comm:group:map";
    public static final String PROPERTY_COMMISSION_PREMIUM_PRODUCT_MAP  = MASTER_KEY + "comm:premium:product:map";
    public static final String PROPERTY_COMMISSION_PREMIUM_GROUP_MAP    = MASTER_KEY + "comm:premium:group:map";

    public static final String PROPERTY_DISCOUNT_PRODUCT_MAP            = MASTER_KEY + "discount:group:map";
    public static final String PROPERTY_DISCOUNT_PREMIUM_PRODUCT_MAP    = MASTER_KEY + "discount:premium:group:map";

    public static final String PROPERTY_AUTO_DEBIT_PRODUCT_MAP          = MASTER_KEY + "ad:pm";

    /**
     * PROPERTY_CASHBACK_LAST_UPDATE begins with this value, "prop:temp:cashback:", so a match on
     * this value as a prefix would also take in the last-update keys. clear removes neither of
     * them.
     */
    public static final String PROPERTY_CASHBACK            = MASTER_KEY + "cashback:";
    public static final String PROPERTY_CASHBACK_LAST_UPDATE= MASTER_KEY + "cashback:last_update:";

    /**
     * A bare key that clear removes by this exact string.
     */
    public static final String KEY_IS_SUDAH_PROSES_KYC= "is:sudah:proses:kyc";


    public static final String PROPERTY_LIST_MASKAPAI        = MASTER_KEY + "maskapai";
    public static final String PROPERTY_LIST_MASKAPAI_CONFIG = MASTER_KEY + "maskapai:config";
    /**
     * clear removes PROPERTY_LIST_MASKAPAI and its config key, but not this details key.
     */
    public static final String PROPERTY_LIST_MASKAPAI_DETAILS= MASTER_KEY + "airplane:details";
    public static final String PROPERTY_LIST_BANK            = MASTER_KEY + "bank";
    public static final String PROPERTY_LIST_BANK_VA         = MASTER_KEY + "bank:va";
    public static final String PROPERTY_LIST_CASH            = MASTER_KEY + "cash";
    public static final String PROPERTY_LIST_E_MONEY         = MASTER_KEY + "e_money";
    public static final String PROPERTY_LIST_PAYMENT         = MASTER_KEY + "payment";
    public static final String PROPERTY_LIST_CITY            = MASTER_KEY + "city";
    public static final String PROPERTY_LIST_PROVINCE        = MASTER_KEY + "province";
    public static final String PROPERTY_LIST_PULSA           = MASTER_KEY + "pulsa";
    public static final String PROPERTY_LIST_PULSA_NEW       = MASTER_KEY + "pulsa:new";
    public static final String PROPERTY_LIST_GAME            = MASTER_KEY + "game";
    public static final String PROPERTY_LIST_GAME_NEW        = MASTER_KEY + "game:new";
    public static final String PROPERTY_LIST_GAME_ASAP       = MASTER_KEY + "game_asap";
    public static final String PROPERTY_LIST_ROUTE           = MASTER_KEY + "route";
    public static final String PROPERTY_LIST_STATION         = MASTER_KEY + "station";
    public static final String PROPERTY_LIST_STATION_FAVORIT = MASTER_KEY + "station:favorit";
    public static final String PROPERTY_LIST_ROUTE_FAVORIT   = MASTER_KEY + "route:favorit";
    public static final String PROPERTY_LIST_ROUTE_DOMESTIK  = MASTER_KEY + "route:domestik";
    public static final String PROPERTY_BPJS_CITY_ALL        = MASTER_KEY + "bpjs:city:all";
    public static final String PROPERTY_BPJS_CITY            = MASTER_KEY + "bpjs:city";
    public static final String PROPERTY_BPJS_BRANCH          = MASTER_KEY + "bpjs:branch";
    public static final String PROPERTY_BPJS_PROVINCE        = MASTER_KEY + "bpjs:province";

    public static final String PROPERTY_LIST_PRODUK          = MASTER_KEY + "list:produk";

    public static final String PROPERTY_FAQ_LIST_CONFIGURATION = MASTER_KEY + "faq:configuration";

    /**
     * PROPERTY_SHORT_CUT's value is the start of both the ID and the name keys. clear removes none
     * of the three.
     */
    public static final String PROPERTY_SHORT_CUT            = MASTER_KEY + "short:cut";
    public static final String PROPERTY_SHORT_CUT_ID            = MASTER_KEY + "short:cut:id";
    public static final String PROPERTY_SHORT_CUT_NAME            = MASTER_KEY + "short:cut:name";

    /**
     * Bare keys that clear removes by these exact strings, without the "prop:temp:" prefix.
     */
    public static final String KEY_KYC_BIGVISION_LAST_TIMESTAMP     = "kyc:last:timestamp";
    public static final String KEY_KYC_BIGVISION_TOTAL_TODAY     = "kyc:total:today";
    public static final String KEY_KYC_BIGVISION_LAST_TIMESTAMP_LIVENESS     = "kyc:last:timestamp:liveness";
    public static final String KEY_KYC_BIGVISION_TOTAL_TODAY_LIVENESS     = "kyc:total:today:liveness";

    public static final String KEY_STRUK_HEADER     = "struk:header";
    public static final String KEY_STRUK_FOOTER     = "struk:footer";


    public DataSession(Context context) {
        super(context);
    }

    /**
     * Removes only the keys listed here, by exact string, and does not call super.clear(). A new
     * key needs its own line here to be cleared.
     */
    @Override
    public void clear() {
        remove(PROPERTY_TEXT_TRX_MAP);
        remove(PROPERTY_AUTO_DEBIT_PRODUCT_MAP);

        remove(PROPERTY_COMMISSION_PRODUCT_MAP);
        remove(PROPERTY_COMMISSION_GROUP_MAP);
        remove(PROPERTY_COMMISSION_PREMIUM_PRODUCT_MAP);
        remove(PROPERTY_COMMISSION_PREMIUM_GROUP_MAP);

        remove(PROPERTY_DISCOUNT_PRODUCT_MAP);
        remove(PROPERTY_DISCOUNT_PREMIUM_PRODUCT_MAP);

        remove(PROPERTY_LIST_BANK);
        remove(PROPERTY_LIST_BANK_VA);
        remove(PROPERTY_LIST_PROVINCE);
        remove(PROPERTY_LIST_CITY);
        remove(PROPERTY_LIST_PAYMENT);
        remove(PROPERTY_LIST_PULSA);
        remove(PROPERTY_LIST_PULSA_NEW);
        remove(PROPERTY_LIST_GAME);

        remove(PROPERTY_LIST_GAME_NEW);
        remove(PROPERTY_LIST_CASH);
        remove(PROPERTY_LIST_MASKAPAI);
        remove(PROPERTY_LIST_MASKAPAI_CONFIG);
        remove(PROPERTY_LIST_ROUTE);
        remove(PROPERTY_LIST_ROUTE_FAVORIT);
        remove(PROPERTY_LIST_ROUTE_DOMESTIK);
        remove(PROPERTY_LIST_STATION);
        remove(PROPERTY_TRAIN_BOOK_DATA);
        remove(PROPERTY_BROADCASH_NEWS_LAST_REQUEST);
        remove(PROPERTY_BROADCASH_NEWS_DATA);
        remove(PROPERTY_PROMO_LAST_REQUEST);
        remove(PROPERTY_PROMO_DATA);
        remove(PROPERTY_BPJS_PROVINCE);
        remove(PROPERTY_BPJS_CITY);
        remove(PROPERTY_BPJS_CITY_ALL);
        remove(PROPERTY_BPJS_BRANCH);
        remove(PROPERTY_PROPINSI_SELISIH_WAKTU);
        remove(PROPERTY_LIST_PRODUK);
        remove(PROPERTY_FAQ_LIST_CONFIGURATION);

        remove(PROPERTY_LIST_E_MONEY);
        remove(PROPERTY_LIST_GAME_ASAP);
        remove(PROPERTY_LIST_STATION_FAVORIT);

        // The receipt and KYC keys are removed by their bare strings, e.g. "struk:header", with no
        // "prop:temp:" prefix.
        remove(KEY_STRUK_HEADER);
        remove(KEY_STRUK_FOOTER);

        remove(KEY_KYC_BIGVISION_LAST_TIMESTAMP);
        remove(KEY_KYC_BIGVISION_TOTAL_TODAY);
        remove(KEY_KYC_BIGVISION_LAST_TIMESTAMP_LIVENESS);
        remove(KEY_KYC_BIGVISION_TOTAL_TODAY_LIVENESS);
        remove(KEY_IS_SUDAH_PROSES_KYC);
    }
}
