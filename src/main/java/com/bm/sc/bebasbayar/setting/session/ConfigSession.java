/*
 * Holds the app's remote configuration as session entries whose PROPERTY_ keys all start with
 * "prop:conf:". importMap walks the class's public fields by reflection and treats every field
 * whose name starts with PROPERTY_ as a config key. It stores the matching value from the given
 * map as a set, a map or a string, depending on its runtime type, and then passes the whole map to
 * MenuConfig. clear removes a fixed list of top-level keys and composite keys, each composite made
 * of a PROPERTY_ value, a colon and a KEY_ sub-key.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.content.Context;

import com.bm.sc.bebasbayar.setting.MenuConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;

public class ConfigSession extends BaseSession {

    /**
     * Every PROPERTY_ constant starts with this prefix. A sub-key is joined after a property with
     * a colon, so PROPERTY_URL plus KEY_URL_LANDING gives "prop:conf:url:landing".
     */
    public static final String MASTER_KEY                  = "prop:conf:";

    // Credential
    public static final String PROPERTY_APP_CENTRAL_API     = MASTER_KEY + "app:centralapi";
    public static final String PROPERTY_APP_CENTRAL_API_2   = MASTER_KEY + "app:centralapi2";
    public static final String PROPERTY_APP_DEF_ID          = MASTER_KEY + "app:defid";
    public static final String PROPERTY_APP_MASTER_ID       = MASTER_KEY + "app:master:id";

    public static final String PROPERTY_CONTACT_CENTER      = MASTER_KEY + "contact:center";
    public static final String PROPERTY_LIST_CERTIFICATE_AUTOTRUST = MASTER_KEY + "certificate:autotrust_url_web_view";

    public static final String PROPERTY_URL                 = MASTER_KEY + "url";
    public static final String PROPERTY_WIKI                = MASTER_KEY + "wiki";
    public static final String PROPERTY_PREFERENCE          = MASTER_KEY + "preference";
    public static final String PROPERTY_MENU_CONFIG         = MASTER_KEY + "menu";

    /**
     * Has no prefix. clear removes it only under PROPERTY_CUSTOM_CONFIG, as
     * "prop:conf:custom:config:use_point_at_receipt". Like every KEY_ constant, importMap's
     * PROPERTY_ name filter skips it.
     */
    public static final String KEY_USE_POINT_AT_RECEIPT = "use_point_at_receipt";
    /**
     * clear removes it as "prop:conf:custom:config:new_kyc_bigvision".
     */
    public static final String KEY_USE_NEW_KYC_BIGVISION = "new_kyc_bigvision";

    /**
     * Its value equals PROPERTY_MENU_CONFIG + ":visible", which has the same shape as a composite
     * key under that property. Its own entries extend it, e.g. "prop:conf:menu:visible:scan_qr".
     */
    public static final String PROPERTY_MENU_VISIBLE        = MASTER_KEY + "menu:visible";          // Digunakan untuk konfigurasi UI

    public static final String PROPERTY_PKB_SORTING_PRIORITY= MASTER_KEY + "pkb:sorting_priority";
    public static final String PROPERTY_BANK_SORTING_PRIORITY= MASTER_KEY + "bank:sorting_priority";

    public static final String PROPERTY_CUT_OFF_BANK_CONFIG = MASTER_KEY + "cut:off:bank";

    public static final String PROPERTY_APP_INSECURE_SSL    = MASTER_KEY + "app:insecure:ssl";
    public static final String PROPERTY_EXIT_SHARE          = MASTER_KEY + "exitshare";
    public static final String PROPERTY_LIST_SUPPORTED_BT_PRINTER = MASTER_KEY + "list:bt:printer";
    public static final String PROPERTY_SAVE_CONTACT_WA     = MASTER_KEY + "save:contact:wa";
    public static final String PROPERTY_URL_BANNER_CONFIG   = MASTER_KEY + "list:banner:cobrand:url";
    public static final String PROPERTY_INFO_LOGIN_REGISTER = MASTER_KEY + "info_login_register_disclaimer";
    public static final String PROPERTY_LIST_COMPLAINT_PLACEHOLDER = MASTER_KEY + "list:complaint:placeholder";
    public static final String PROPERTY_LIST_LATEST_FEATURE = MASTER_KEY + "list:latest:feature";
    public static final String PROPERTY_API_BLOG            = MASTER_KEY + "api:blog";
    public static final String PROPERTY_INFORM_QUICK_PAYMENT = MASTER_KEY + "inform_quick_payment";
    public static final String PROPERTY_MENU_SOSMED_CONFIG  = MASTER_KEY + "menu_sosmed";

    // Custom Config
    public static final String PROPERTY_CUSTOM_CONFIG      = MASTER_KEY + "custom:config";

    // Extra Config
    public static final String KEY_VISIBLE_ASAP             = "asap";
    /**
     * KEY_URL_MEMBER_CARD has the same text, "member_card". The parent property keeps the two
     * apart: "prop:conf:menu:visible:member_card" here and "prop:conf:url:member_card" for the
     * URL.
     */
    public static final String KEY_VISIBLE_MEMBER_CARD             = "member_card";
    public static final String KEY_VISIBLE_DAPATKAN_QR      = "dapatkan_qr";
    public static final String KEY_VISIBLE_SCAN_QR          = "scan_qr";
    public static final String KEY_VISIBLE_BOTTOM_NAVIGATION= "bottom_navigation";
    public static final String KEY_VISIBLE_SALDO            = "saldo_sc";
    public static final String KEY_VISIBLE_ICON_TOP_UP      = "icon_top_up";
    public static final String KEY_VISIBLE_KABUPATEN_KECAMATAN_ON_REGISTER = "visible_kabupaten_kecamatan_on_register";

    /**
     * These sub-keys sit under PROPERTY_CUSTOM_CONFIG. clear removes each one as
     * "prop:conf:custom:config:" followed by the value.
     */
    public static final String KEY_CUSTOM_CONF_ENABLE_SCHEDULER_CEK_SALDO_BALANCE = "enable_scheduler_cek_saldo_balance";
    public static final String KEY_CUSTOM_CONF_DELAY_IN_SECOND_SCHEDULER_CEK_SALDO_BALANCE = "delay_in_second_cek_saldo_balance";
    public static final String KEY_CUSTOM_CONF_ENABLE_HOME_CEK_SALDO_BALANCE = "enable_home_cek_saldo_balance";
    public static final String KEY_CUSTOM_CONF_SORTING_LIST_PRODUK_PKB = "sorting_list_produk_pkb";
    public static final String KEY_CUSTOM_CONF_ENABLE_SOCKET_BB = "enable_socket_bb";
    public static final String KEY_CUSTOM_CONF_ENABLE_LISTEN_UPDATE_REMOTE_CONFIG = "enable_listen_update_remote_config";
    public static final String KEY_CUSTOM_CONF_ENABLE_CROSS_SELLING             = "enable_ubp_cross_selling";
    /**
     * The names lack CUSTOM_CONF, but clear still removes these two under PROPERTY_CUSTOM_CONFIG.
     */
    public static final String KEY_FIRST_ACCESS_LANDING_DOWNLINE    = "is_first_access_landing_downline";
    public static final String KEY_PENERIMAAN_NEGARA_PRIORITY    = "enable_whatwhat";
    public static final String KEY_CUSTOM_CONF_ENABLE_CHECKBOX_PRIVACY_POLICY = "enable_checkbox_privacy_policy";
    public static final String KEY_CUSTOM_CONF_VISIBLE_PIN_CONFIG_SLIDER     = "visible_pin_config_slider";

    /**
     * Wiki sub-keys, removed one by one, e.g. "prop:conf:wiki:pass". clear does not remove the
     * bare "prop:conf:wiki" key.
     */
    public static final String KEY_WIKI_PATH                = "path";
    public static final String KEY_WIKI_USER                = "user";
    public static final String KEY_WIKI_PASS                = "pass";
    public static final String KEY_WIKI_BASE                = "base";

    // URL
    public static final String KEY_URL_LANDING              = "landing";
    /**
     * These are sub-keys of PROPERTY_URL. clear removes most of them under it, but not home,
     * referrer_code, qr_image_new, sc_image, login or socket_bb.
     */
    public static final String KEY_URL_DASHBOARD            = "dashboard";
    public static final String KEY_URL_INVOICE            = "invoice";
    public static final String KEY_URL_LIVECHAT            = "livechat";
    public static final String KEY_URL_STATIC_LANDING       = "static_landing";
    public static final String KEY_URL_HELP                 = "help";
    public static final String KEY_URL_PRIVACY_POLICY       = "privacy_policy";
    public static final String KEY_URL_SYARAT_KETENTUAN     = "syarat_ketentuan";
    public static final String KEY_URL_MEMBER_CARD          = "member_card";
    /**
     * clear uses "home" only under PROPERTY_URL_BANNER_CONFIG, giving
     * "prop:conf:list:banner:cobrand:url:home".
     */
    public static final String KEY_URL_HOME                 = "home";
    public static final String KEY_URL_WEB_VIEW_HOME        = "web_view_home";
    public static final String KEY_URL_WEB_VIEW_TIPS        = "web_tips";
    public static final String KEY_URL_REFERRER             = "referrer_code";
    public static final String KEY_URL_ICON_MEMBER_CARD           = "icon_home_member_card";
    public static final String KEY_URL_QR_IMAGE           = "qr_image_new";
    public static final String KEY_URL_SC_IMAGE           = "sc_image";
    /**
     * KEY_INFO_LOGIN has the same text, "login". clear removes this one under
     * PROPERTY_URL_BANNER_CONFIG and that one under PROPERTY_INFO_LOGIN_REGISTER, so they are
     * separate keys.
     */
    public static final String KEY_URL_LOGIN           = "login";
    public static final String KEY_URL_IMAGE_SPLASH_2           = "image_splash_2";
    public static final String KEY_URL_REGISTER_MERCHANT           = "register_merchant";
    public static final String KEY_URLPANDUAN_UPDATE_E_TOLL           = "panduan_update_e_toll";
    public static final String KEY_URL_SOCKET           = "socket_bb";
    public static final String KEY_URL_BASE_URL_KYC_BIGVISSION           = "base_url_kyc_bigvission";
    public static final String KEY_PATH_KTP_KYC_BIGVISSION           = "path_ktp_kyc_bigvission";
    public static final String KEY_PATH_SIMILARITY_KYC_BIGVISSION           = "path_similarity_kyc_bigvission";

    /**
     * These two limits are removed under PROPERTY_CUSTOM_CONFIG. The KYC base URL and paths just
     * above are removed under PROPERTY_URL.
     */
    public static final String KEY_KYC_BIGVISSION_MAXIMUM_PER_DAY           = "kyc_bigvission_maximum_per_day";
    public static final String KEY_KYC_BIGVISSION_THRESHOLD           = "kyc_bigvission_threshold";

    /**
     * Sub-keys of PROPERTY_EXIT_SHARE, e.g. "prop:conf:exitshare:commission".
     */
    public static final String KEY_EXIT_SHARE_COMMISSION    = "commission";
    public static final String KEY_EXIT_SHARE_TIMING        = "timing";
    public static final String KEY_EXIT_SHARE_URL           = "url";

    /**
     * The flight, train and range keys are removed under PROPERTY_PREFERENCE, e.g.
     * "prop:conf:preference:kereta". clear does not remove visible_diskon_tiket_pesawat.
     */
    public static final String KEY_PREFERENCE_PESAWAT       = "pesawat";
    public static final String KEY_PREFERENCE_TRAIN_SCHEDULE_RANGE_MONTH = "kereta_schedule_range_month";
    public static final String KEY_PREFERENCE_PLANE_SCHEDULE_RANGE_MONTH = "plane_schedule_range_month";
    public static final String KEY_PREFERENCE_KERETA        = "kereta";
    public static final String KEY_PREFERENCE_TRAIN_VISIBLE_ADULT_HP        = "kereta_no_hp_dewasa_visible";
    public static final String KEY_PREFERENCE_TRAIN_VISIBLE_TGL_LAHIR        = "kereta_tgl_lahir_bayi_visible";
    /**
     * Despite the KEY_PREFERENCE_ names, clear removes telephone, handphone, fax and support under
     * PROPERTY_CONTACT_CENTER, e.g. "prop:conf:contact:center:fax".
     */
    public static final String KEY_PREFERENCE_TELEPON       = "telephone";
    public static final String KEY_PREFERENCE_HANDPHONE     = "handphone";
    public static final String KEY_PREFERENCE_FAX           = "fax";
    public static final String KEY_PREFERENCE_SUPPORT       = "support";
    public static final String KEY_PREFERENCE_DISKON_TIKET_PESAWAT       = "visible_diskon_tiket_pesawat";
    public static final String KEY_SHOW_SUCCESS_PAYMENT_MILISECOND = "show_success_payment_milisecond";

    public static final String KEY_INFO_LOGIN               = "login";
    public static final String KEY_INFO_REGISTER            = "register";

    public ConfigSession(Context context) {
        super(context);
    }

    /**
     * Removes only the keys named below, each by its exact string, and does not call
     * super.clear(). Any key not listed stays in place, e.g. PROPERTY_API_BLOG,
     * PROPERTY_LIST_LATEST_FEATURE or PROPERTY_PKB_SORTING_PRIORITY. A new key needs its own line
     * here to be cleared.
     */
    @Override
    public void clear() {
        remove(PROPERTY_APP_CENTRAL_API);
        remove(PROPERTY_APP_CENTRAL_API_2);
        remove(PROPERTY_APP_DEF_ID);
        remove(PROPERTY_APP_MASTER_ID);

        remove(PROPERTY_LIST_COMPLAINT_PLACEHOLDER);
        remove(PROPERTY_LIST_SUPPORTED_BT_PRINTER);
        remove(PROPERTY_SAVE_CONTACT_WA);
        remove(PROPERTY_BANK_SORTING_PRIORITY);
        remove(PROPERTY_LIST_CERTIFICATE_AUTOTRUST);

        remove(PROPERTY_MENU_CONFIG);
        remove(PROPERTY_MENU_SOSMED_CONFIG);
        remove(PROPERTY_APP_INSECURE_SSL);

        remove(PROPERTY_WIKI+":"+KEY_WIKI_PATH);
        remove(PROPERTY_WIKI+":"+KEY_WIKI_USER);
        remove(PROPERTY_WIKI+":"+KEY_WIKI_PASS);
        remove(PROPERTY_WIKI+":"+KEY_WIKI_BASE);

        remove(PROPERTY_URL+":"+KEY_URL_LANDING);
        remove(PROPERTY_URL+":"+KEY_URL_DASHBOARD);
        remove(PROPERTY_URL+":"+KEY_URL_INVOICE);
        remove(PROPERTY_URL+":"+KEY_URL_LIVECHAT);
        remove(PROPERTY_URL+":"+KEY_URL_STATIC_LANDING);
        remove(PROPERTY_URL+":"+KEY_URL_HELP);
        remove(PROPERTY_URL+":"+KEY_URL_PRIVACY_POLICY);
        remove(PROPERTY_URL+":"+KEY_URL_SYARAT_KETENTUAN);
        remove(PROPERTY_URL+":"+KEY_URL_MEMBER_CARD);
        remove(PROPERTY_URL+":"+KEY_URL_WEB_VIEW_HOME);
        remove(PROPERTY_URL+":"+KEY_URL_WEB_VIEW_TIPS);
        remove(PROPERTY_URL+":"+KEY_URL_ICON_MEMBER_CARD);
        remove(PROPERTY_URL+":"+KEY_URL_IMAGE_SPLASH_2);
        remove(PROPERTY_URL+":"+KEY_URL_REGISTER_MERCHANT);
        remove(PROPERTY_URL+":"+KEY_URLPANDUAN_UPDATE_E_TOLL);
        remove(PROPERTY_URL+":"+KEY_URL_BASE_URL_KYC_BIGVISSION);
        remove(PROPERTY_URL+":"+KEY_PATH_KTP_KYC_BIGVISSION);
        remove(PROPERTY_URL+":"+KEY_PATH_SIMILARITY_KYC_BIGVISSION);

        remove(PROPERTY_EXIT_SHARE+":"+KEY_EXIT_SHARE_COMMISSION);
        remove(PROPERTY_EXIT_SHARE+":"+KEY_EXIT_SHARE_URL);
        remove(PROPERTY_EXIT_SHARE+":"+KEY_EXIT_SHARE_TIMING);

        remove(PROPERTY_PREFERENCE+":"+KEY_PREFERENCE_PESAWAT);
        remove(PROPERTY_PREFERENCE+":"+KEY_PREFERENCE_KERETA);
        remove(PROPERTY_PREFERENCE+":"+KEY_PREFERENCE_TRAIN_SCHEDULE_RANGE_MONTH);
        remove(PROPERTY_PREFERENCE+":"+KEY_PREFERENCE_PLANE_SCHEDULE_RANGE_MONTH);
        remove(PROPERTY_PREFERENCE+":"+KEY_PREFERENCE_TRAIN_VISIBLE_ADULT_HP);
        remove(PROPERTY_PREFERENCE+":"+KEY_PREFERENCE_TRAIN_VISIBLE_TGL_LAHIR);

        remove(PROPERTY_CONTACT_CENTER+":"+KEY_PREFERENCE_TELEPON);
        remove(PROPERTY_CONTACT_CENTER+":"+KEY_PREFERENCE_HANDPHONE);
        remove(PROPERTY_CONTACT_CENTER+":"+KEY_PREFERENCE_FAX);
        remove(PROPERTY_CONTACT_CENTER+":"+KEY_PREFERENCE_SUPPORT);
        remove(PROPERTY_INFORM_QUICK_PAYMENT);

        remove(PROPERTY_URL_BANNER_CONFIG+":"+KEY_URL_HOME);
        remove(PROPERTY_URL_BANNER_CONFIG+":"+KEY_URL_LOGIN);

        remove(PROPERTY_INFO_LOGIN_REGISTER+":"+KEY_INFO_LOGIN);
        remove(PROPERTY_INFO_LOGIN_REGISTER+":"+KEY_INFO_REGISTER);

        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_ASAP);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_MEMBER_CARD);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_DAPATKAN_QR);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_SCAN_QR);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_BOTTOM_NAVIGATION);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_SALDO);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_ICON_TOP_UP);
        remove(PROPERTY_MENU_VISIBLE+":"+KEY_VISIBLE_KABUPATEN_KECAMATAN_ON_REGISTER);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_CROSS_SELLING);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_FIRST_ACCESS_LANDING_DOWNLINE);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_PENERIMAAN_NEGARA_PRIORITY);

        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_SCHEDULER_CEK_SALDO_BALANCE);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_DELAY_IN_SECOND_SCHEDULER_CEK_SALDO_BALANCE);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_HOME_CEK_SALDO_BALANCE);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_SORTING_LIST_PRODUK_PKB);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_SOCKET_BB);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_LISTEN_UPDATE_REMOTE_CONFIG);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_CHECKBOX_PRIVACY_POLICY);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_VISIBLE_PIN_CONFIG_SLIDER);
        remove(PROPERTY_CUT_OFF_BANK_CONFIG);

        // This sub-key is removed both bare, as "show_success_payment_milisecond", and under
        // PROPERTY_CUSTOM_CONFIG, so an entry under either name is cleared.
        remove(KEY_SHOW_SUCCESS_PAYMENT_MILISECOND);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_SHOW_SUCCESS_PAYMENT_MILISECOND);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_USE_NEW_KYC_BIGVISION);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_KYC_BIGVISSION_THRESHOLD);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_KYC_BIGVISSION_MAXIMUM_PER_DAY);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_CUSTOM_CONF_ENABLE_LISTEN_UPDATE_REMOTE_CONFIG);
        remove(PROPERTY_CUSTOM_CONFIG+":"+KEY_USE_POINT_AT_RECEIPT);
    }

    /**
     * Copies each recognised property out of config in one pass over getClass().getFields(). That
     * call returns the public fields of the runtime class and its supertypes, so a public String
     * constant named PROPERTY_ in BaseSession or a subclass would be imported too. Stores follow
     * the reflection order, which Java does not specify. Keys in config that match no PROPERTY_
     * value are skipped by the loop but still reach MenuConfig.
     */
    public void importMap(HashMap<String, Object> config) throws IllegalAccessException {
        // membuat config menjadi session
        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            // Mencari prefix PROPERTY_
            if( field.getName().startsWith("PROPERTY_") ){
                // The instance argument is ignored for static fields. The cast assumes each
                // PROPERTY_ field holds a String; any other type throws ClassCastException and
                // stops the import part way, after earlier properties were already stored.
                String propertyKey = (String) field.get(this);

                // Config keys must be the full "prop:conf:..." strings. A key present with a null
                // value passes this check and is then skipped below.
                if(config.containsKey(propertyKey)) {
                    Object propertyValue = config.get(propertyKey);

                    // Only ArrayList takes this branch; other List types fall through to the
                    // toString branch. Building the LinkedHashSet drops repeats and keeps
                    // first-seen order, so ["a","b","a"] is stored as {"a","b"}. The raw
                    // constructor accepts any element type, so String elements are not checked
                    // here.
                    if(propertyValue instanceof ArrayList){
                        LinkedHashSet<String> stringLinkedHashSet = new LinkedHashSet<>((ArrayList)propertyValue);
                        storeSet(propertyKey, stringLinkedHashSet);
                    }
                    else if(propertyValue instanceof HashMap){
                        storeMap(propertyKey, (HashMap<String, String>) propertyValue);
                    }
                    else if(propertyValue != null){
                        // A null value does not reach this branch, so the import goes on and the
                        // stored value for that property is kept.
                        Objects.requireNonNull(propertyValue);
                        // Any other value is stored as its toString text: Integer 30 becomes "30"
                        // and Boolean true becomes "true".
                        store(propertyKey, propertyValue.toString());
                    }

                }
            }
        }

        // Runs after every PROPERTY_ value has been stored. It receives the whole, unfiltered
        // config map together with this session.
        MenuConfig.setMenuConfigurator(config, this);

    }


}
