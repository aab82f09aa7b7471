/*
 * Keeps the signed-in merchant's profile, tokens, feature flags, NFC card state and cached lists
 * as encrypted string entries in the preferences file opened by BaseSession, each addressed by one
 * of the key constants below. The boolean readers decode an entry through retrieve and mostly just
 * test whether it is non-empty, while clear and clearExceptPhone remove two different subsets of
 * keys when a session ends. Nothing here writes values; callers set them through the inherited
 * store methods.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.content.Context;

import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.util.common.Var;

public class AppSession extends BaseSession {

    public static final String PROPERTY_BALANCE = "prop:app:balance";
    public static final String PROPERTY_COMISSION = "prop:app:commission";
    public static final String PROPERTY_OWNER_NAME = "prop:app:ownername";
    public static final String PROPERTY_HANDPHONE = "prop:app:handphone";
    public static final String PROPERTY_EMAIL = "prop:app:email";
    public static final String PROPERTY_LEVEL = "prop:app:level";
    public static final String PROPERTY_PRIVILEGE = "prop:app:privilege";
    public static final String PROPERTY_MERCHANT_NAME = "prop:app:merchantname";
    public static final String PROPERTY_ADDRESS = "prop:app:merchantaddress";
    public static final String PROPERTY_PROVINCE = "prop:app:merchantprovince";
    public static final String PROPERTY_CITY = "prop:app:merchantcity";
    public static final String PROPERTY_POSTCODE = "prop:app:merchantpostcode";
    public static final String PROPERTY_AUTH_TOKEN = "prop:app:token";
    public static final String PROPERTY_LOCK = "prop:app:lock";
    public static final String PROPERTY_GENDER = "prop:app:gender";
    public static final String PROPERTY_REGISTRATION_DETAIL = "prop:app:regdetail";
    public static final String PROPERTY_MERCHANT_ID = "prop:app:merchantid";
    public static final String PROPERTY_MERCHANT_PIN = "prop:app:merchantpin";
    public static final String PROPERTY_MERCHANT_NEW_MAIL = "prop:app:newmail";
    public static final String PROPERTY_AVAILABLE_REWARD_POIN = "prop:app:merchant:point:reward:available";
    public static final String PROPERTY_MERCHANT_POINT = "prop:app:merchant:point";
    public static final String PROPERTY_AVAILABLE_ACTIVE = "prop:app:date:active";
    public static final String PROPERTY_AVAILABLE_REGISTRASI = "prop:app:date:registrasi";
    public static final String PROPERTY_AVAILABLE_CASHBACK = "prop:app:cashback";
    public static final String PROPERTY_FINGERPRINT = "prop:app:fingerprint";
    public static final String PROPERTY_AVAILABLE_LIST_TAGIHAN = "prop:app:tagihan";
    public static final String PROPERTY_LIST_CAROUSEL = "prop:app:list:carousel";
    /**
     * Holds the same string as PROPERTY_IS_HOME_EXPANDED_ADAPTER, so both constants read and
     * remove one stored entry.
     */
    public static final String PROPERTY_IS_EXPANDED_ASAP = "prop:app:is_home_expanded_adapter";
    public static final String PROPERTY_REGISTERED_WHATSAPP = "prop:app:registered:whatsapp";
    public static final String PROPERTY_LOGIN_VIA_SMS_WA = "prop:app:login:via";
    public static final String PROPERTY_INFORM_QUICK_PAYMENT = "prop:app:inform_quick_payment";
    public static final String PROPERTY_LOG_FROM_SOSMED = "prop:app:logged:sosmed";
    public static final String PROPERTY_AVAILABLE_NO_VA = "prop:app:deposit:nova";
    public static final String PROPERTY_AVAILABLE_NAME_VA = "prop:app:deposit:nameva";
    public static final String PROPERTY_SMARTLOCK_PROPERTIES = "prop:app:logged:smartlock:properties";
    public static final String PROPERTY_IDENTITY_NUMBER = "prop:app:identitynumber";
    public static final String PROPERTY_BIRTHDATE = "prop:app:birthdate";
    public static final String ADDRESS_USER = "address_user";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String PROPERTY_ENABLE_PIN_TRANSACTION = "prop:app:enable_pin_transaction";
    public static final String PROPERTY_ENABLE_VIEW_POIN_TRANSACTION = "prop:app:enable_view_poin_transaction";
    public static final String PROPERTY_IS_HOME_EXPANDED_ADAPTER = "prop:app:is_home_expanded_adapter";
    public static final String NFC_UPDATE = "nfc_update";
    public static final String NFC_PREFERENCE_MUTE = "nfc_preference_mute";
    public static final String NFC_SESSION_CARD = "nfc_session_card";
    public static final String NFC_EMONEY_CARD_NUMBER = "nfc_emoney_card_number";
    public static final String NFC_LAST_BALANCE = "nfc_lastBalance";
    public static final String NFC_HOST_ADDRESS = "nfc_host_address";
    public static final String NFC_LAST_READ_ID = "nfc_last_read_id";
    public static final String NFC_LAST_READ_AT = "nfc_last_read_at";
    public static final String IS_OPEN_CASH_WITHDRAW = "new:cash:withdraw";
    public static final String PICASO_TOKEN = "picaso_token";
    public static final String PICASO_REFRESH_TOKEN = "picaso_refresh_token";
    public static final String PICASO_TOKEN_EXPIRED_IN_MILIS = "picaso_token_expired";
    public static final String PICASO_REFRESH_TOKEN_EXPIRED_IN_MILIS = "picaso_refresh_token_expired";
    public static final String LIST_AIRPORT = "list:airport";

    public static final String FISRT_OPEN_AFTER_INSTALL = "first:open:after:install";
    public static final String LIST_ASAP_DATA = "list:asap";
    public static final String SOF_LINK_REF = "sc:sof:ref";
    public static final String DEFAULT_ASAP_DENOM = "default:asap";
    public static final String HASH_SMS_RETRIEVE = "hash:sms:retrieve";
    public static final String IS_NEW_REGISTRANT_USER = "new:registrant";
    /**
     * Equals the prefix shared by every prop:app: key, so retrieveByPrefix(MASTER_KEY) returns all
     * of those entries at once, keyed by their full names.
     */
    public static final String MASTER_KEY = "prop:app:";
    public static final String LOGIN_FLAG = "login:flag";
    public static final String OPEN_HOME_FROM_SPLASH = "open:splash";

    public static final String LIST_BOOKING_PLANE = "list:booking:plane";


    /**
     * Each instance opens the same preferences file, so separate AppSession objects see the same
     * values.
     */
    public AppSession(Context context) {
        super(context);
    }

    /**
     * Removes the account, token, NFC, location and feature-flag keys but keeps
     * FISRT_OPEN_AFTER_INSTALL, LIST_AIRPORT and LIST_BOOKING_PLANE, so the first-run state and
     * those cached lists outlive a logout.
     */
    @Override
    public void clear() {
        remove(PROPERTY_MERCHANT_ID);
        remove(PROPERTY_MERCHANT_PIN);
        remove(PROPERTY_LOG_FROM_SOSMED);
        remove(PROPERTY_SMARTLOCK_PROPERTIES);
        remove(PROPERTY_MERCHANT_NEW_MAIL);
        remove(PROPERTY_OWNER_NAME);
        remove(PROPERTY_BALANCE);
        remove(PROPERTY_HANDPHONE);
        remove(PROPERTY_EMAIL);
        remove(PROPERTY_ADDRESS);
        remove(PROPERTY_PROVINCE);
        remove(PROPERTY_CITY);
        remove(PROPERTY_POSTCODE);
        remove(PROPERTY_LOCK);
        remove(PROPERTY_COMISSION);
        remove(PROPERTY_LEVEL);
        remove(PROPERTY_GENDER);
        remove(PROPERTY_MERCHANT_NAME);
        remove(PROPERTY_REGISTRATION_DETAIL);
        remove(PROPERTY_PRIVILEGE);
        remove(PROPERTY_AUTH_TOKEN);
        remove(PROPERTY_MERCHANT_POINT);
        remove(PROPERTY_AVAILABLE_REWARD_POIN);
        remove(PROPERTY_AVAILABLE_CASHBACK);
        remove(PROPERTY_AVAILABLE_REGISTRASI);
        remove(PROPERTY_AVAILABLE_ACTIVE);
        remove(PROPERTY_AVAILABLE_LIST_TAGIHAN);
        remove(PROPERTY_LIST_CAROUSEL);
        remove(PROPERTY_FINGERPRINT);
        remove(PROPERTY_REGISTERED_WHATSAPP);
        remove(PROPERTY_LOGIN_VIA_SMS_WA);
        remove(PROPERTY_INFORM_QUICK_PAYMENT);
        remove(PROPERTY_IS_EXPANDED_ASAP);
        remove(OPEN_HOME_FROM_SPLASH);
        remove(LOGIN_FLAG);
        remove(LIST_ASAP_DATA);
        remove(DEFAULT_ASAP_DENOM);
        remove(PROPERTY_ENABLE_PIN_TRANSACTION);
        remove(IS_NEW_REGISTRANT_USER);
        remove(PROPERTY_IDENTITY_NUMBER);
        remove(PROPERTY_BIRTHDATE);
        remove(PROPERTY_AVAILABLE_NO_VA);
        remove(PROPERTY_AVAILABLE_NAME_VA);
        remove(HASH_SMS_RETRIEVE);
        remove(SOF_LINK_REF);
        remove(NFC_UPDATE);
        remove(NFC_PREFERENCE_MUTE);
        remove(NFC_SESSION_CARD);
        remove(NFC_EMONEY_CARD_NUMBER);
        remove(NFC_LAST_BALANCE);
        remove(NFC_HOST_ADDRESS);
        remove(NFC_LAST_READ_ID);
        remove(NFC_LAST_READ_AT);
        remove(PROPERTY_IS_HOME_EXPANDED_ADAPTER);
        remove(IS_OPEN_CASH_WITHDRAW);
        remove(ADDRESS_USER);
        remove(LATITUDE);
        remove(LONGITUDE);
        remove(PROPERTY_ENABLE_VIEW_POIN_TRANSACTION);
        remove(PICASO_TOKEN);
        remove(PICASO_TOKEN_EXPIRED_IN_MILIS);
        remove(PICASO_REFRESH_TOKEN_EXPIRED_IN_MILIS);
        remove(PICASO_REFRESH_TOKEN);
    }

    /**
     * Unlike clear, this keeps PROPERTY_HANDPHONE, PROPERTY_ENABLE_PIN_TRANSACTION,
     * HASH_SMS_RETRIEVE, PROPERTY_BIRTHDATE and the two virtual-account keys, and it also removes
     * LIST_AIRPORT and LIST_BOOKING_PLANE.
     */
    public void  clearExceptPhone() {
        remove(DEFAULT_ASAP_DENOM);
        remove(LIST_AIRPORT);
        remove(LIST_ASAP_DATA);
        remove(LIST_BOOKING_PLANE);
        remove(PROPERTY_MERCHANT_ID);
        remove(PROPERTY_MERCHANT_PIN);
        remove(PROPERTY_LOG_FROM_SOSMED);
        remove(PROPERTY_SMARTLOCK_PROPERTIES);
        remove(PROPERTY_MERCHANT_NEW_MAIL);
        remove(PROPERTY_OWNER_NAME);
        remove(PROPERTY_BALANCE);
        remove(PROPERTY_EMAIL);
        remove(PROPERTY_ADDRESS);
        remove(PROPERTY_PROVINCE);
        remove(PROPERTY_CITY);
        remove(PROPERTY_POSTCODE);
        remove(PROPERTY_IDENTITY_NUMBER);
        remove(PROPERTY_LOCK);
        remove(PROPERTY_COMISSION);
        remove(PROPERTY_LEVEL);
        remove(PROPERTY_GENDER);
        remove(PROPERTY_MERCHANT_NAME);
        remove(PROPERTY_REGISTRATION_DETAIL);
        remove(PROPERTY_PRIVILEGE);
        remove(PROPERTY_AUTH_TOKEN);
        remove(PROPERTY_MERCHANT_POINT);
        remove(PROPERTY_AVAILABLE_REWARD_POIN);
        remove(PROPERTY_AVAILABLE_CASHBACK);
        remove(PROPERTY_AVAILABLE_REGISTRASI);
        remove(PROPERTY_AVAILABLE_ACTIVE);
        remove(PROPERTY_AVAILABLE_LIST_TAGIHAN);
        remove(PROPERTY_LIST_CAROUSEL);
        remove(PROPERTY_FINGERPRINT);
        remove(PROPERTY_REGISTERED_WHATSAPP);
        remove(PROPERTY_LOGIN_VIA_SMS_WA);
        remove(PROPERTY_INFORM_QUICK_PAYMENT);
        remove(PROPERTY_IS_EXPANDED_ASAP);
        remove(OPEN_HOME_FROM_SPLASH);
        remove(LOGIN_FLAG);
        remove(SOF_LINK_REF);
        remove(IS_NEW_REGISTRANT_USER);
        remove(IS_OPEN_CASH_WITHDRAW);
        remove(NFC_UPDATE);
        remove(NFC_PREFERENCE_MUTE);
        remove(NFC_SESSION_CARD);
        remove(NFC_EMONEY_CARD_NUMBER);
        remove(NFC_LAST_BALANCE);
        remove(NFC_HOST_ADDRESS);
        remove(NFC_LAST_READ_ID);
        remove(NFC_LAST_READ_AT);
        remove(ADDRESS_USER);
        remove(LATITUDE);
        remove(LONGITUDE);
        remove(PROPERTY_ENABLE_VIEW_POIN_TRANSACTION);
        remove(PICASO_TOKEN);
        remove(PICASO_TOKEN_EXPIRED_IN_MILIS);
        remove(PICASO_REFRESH_TOKEN_EXPIRED_IN_MILIS);
        remove(PICASO_REFRESH_TOKEN);
    }

    /**
     * Only checks presence: any non-empty decoded value, even the text "false", counts as logged
     * in from social media.
     */
    public boolean loggedFromSocmed() { return retrieve(PROPERTY_LOG_FROM_SOSMED) != null ? !retrieve(PROPERTY_LOG_FROM_SOSMED).isEmpty() : false; }

    /**
     * Passes true as the fallback to Var.toBoolean, which also receives an empty string when the
     * key was never stored.
     */
    public boolean isFirstOpenAfterInstall() {
        return Var.toBoolean(retrieve(FISRT_OPEN_AFTER_INSTALL),true);
    }

    /**
     * Needs a non-null merchant ID. A non-empty ID alone is enough; with an empty ID, both the
     * auth token and the PIN must be non-empty. Example: ID "", token "t", PIN "1234" gives true,
     * while ID "" with token "" gives false.
     */
    public boolean isSessionValid() {
        return retrieve(PROPERTY_MERCHANT_ID) != null ? !retrieve(PROPERTY_MERCHANT_ID).isEmpty() ||
                (!retrieve(PROPERTY_AUTH_TOKEN).isEmpty() && !retrieve(PROPERTY_MERCHANT_PIN).isEmpty()) : false;
    }

    /**
     * Gated on the PIN-transaction entry being non-null; the result then depends only on whether
     * PROPERTY_LOCK holds a non-empty value.
     */
    public boolean isLocked() {
        return retrieve(PROPERTY_ENABLE_PIN_TRANSACTION) != null ? !retrieve(PROPERTY_LOCK).isEmpty() : false;
    }

    /**
     * Uses the same gate as isLocked but tests PROPERTY_FINGERPRINT for a non-empty value.
     */
    public boolean isFingerSet() {
        return retrieve(PROPERTY_ENABLE_PIN_TRANSACTION) != null ? !retrieve(PROPERTY_FINGERPRINT).isEmpty() : false;
    }

    /**
     * As in the other presence checks, any non-empty stored value means true, whatever its
     * content.
     */
    public boolean isLogin() {
        return retrieve(LOGIN_FLAG) != null ? !retrieve(LOGIN_FLAG).isEmpty() : false;
    }

    public boolean isEnterHomeFromSplash() {
        return retrieve(OPEN_HOME_FROM_SPLASH) != null ? !retrieve(OPEN_HOME_FROM_SPLASH).isEmpty() : false;
    }

    /**
     * A stored non-empty value wins and is parsed with Boolean.parseBoolean, which is true only
     * for "true" in any letter case: "TRUE" gives true, "yes" gives false. With nothing stored,
     * the result is false for the Semar, Tasku, Kamoe and Kopikoe variants and true for all
     * others.
     */
    public boolean isEnablePinPaymentTransaction() {
        final boolean enabledByDefault = !Variant.isSemar() && !Variant.isTasku() && !Variant.isKamoe() && !Variant.isKopikoe();
        return retrieve(PROPERTY_ENABLE_PIN_TRANSACTION) != null && !retrieve(PROPERTY_ENABLE_PIN_TRANSACTION).isEmpty() ?
                Boolean.parseBoolean(Var.toString(retrieve(PROPERTY_ENABLE_PIN_TRANSACTION), "true"))
                : enabledByDefault;
    }

    /**
     * Parses a stored value the same way as the PIN flag, but with nothing stored it is true for
     * every variant.
     */
    public boolean isEnableViewPoinTransaction() {
        return retrieve(PROPERTY_ENABLE_VIEW_POIN_TRANSACTION) != null && !retrieve(PROPERTY_ENABLE_VIEW_POIN_TRANSACTION).isEmpty() ?
                Boolean.parseBoolean(Var.toString(retrieve(PROPERTY_ENABLE_VIEW_POIN_TRANSACTION), "true")) : true;
    }

    /**
     * True for any non-empty stored value; the content is never parsed.
     */
    public boolean is_nfc_update() { return retrieve(NFC_UPDATE) != null ? !retrieve(NFC_UPDATE).isEmpty() : false; }

    public boolean is_nfc_preference_mute() { return retrieve(NFC_PREFERENCE_MUTE) != null ? !retrieve(NFC_PREFERENCE_MUTE).isEmpty() : false; }

    /**
     * Drops only the cached booking list, leaving the rest of the session as it is.
     */
    public void clearBookingPlaneSession() { remove(LIST_BOOKING_PLANE); }
}
