/*
 * Declares the names and value types under which the app's settings, session data, cached
 * configuration and screen state are stored in an AndroidX DataStore Preferences file. Each
 * property is a typed key that other code passes to the DataStore's data flow or edit block to
 * read or write one value. Keys match by their string name, so the string, not the Kotlin
 * property, identifies the stored slot. All keys are string keys except one boolean, so flags,
 * counters and structured data are held as text and must be parsed by whoever reads them.
 */
package com.selrizo.lorneto.core.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Being an object, the keys are created once and shared; keeping them together makes name clashes
 * visible, since two keys built from the same string read and overwrite the same stored value.
 */
object PrefKey {
    /**
     * Flags such as this are string keys, so a reader gets text, or null when nothing was written
     * yet, and must compare it rather than test a Boolean; switching to booleanPreferencesKey
     * would not match values already saved as strings under this name.
     */
    val IS_LOCK = stringPreferencesKey("is_lock")
    val IS_LOGIN = stringPreferencesKey("is_login")
    val IS_GUEST = stringPreferencesKey("is_guest")
    val IS_USER_ACTIVATION = stringPreferencesKey("is_user_activation")
    val INTEREST = stringPreferencesKey("interest")
    val USERNAME = stringPreferencesKey("username")
    val BASE_URL_ACI = stringPreferencesKey("base_url_aci")
    val BASE_URL_ACI_V2 = stringPreferencesKey("base_url_aci_v2")
    val BASE_URL_ACI_CONTENT = stringPreferencesKey("base_url_aci_content")
    val BASE_URL_ACI_CHAT = stringPreferencesKey("base_url_aci_chat")
    val BASE_URL_ACI_REFERAL = stringPreferencesKey("base_url_aci_referal")
    val BASE_HOST_CONFIG = stringPreferencesKey("base_host_config")
    val BASE_MIN_CASHOUT = stringPreferencesKey("base_min_cashout")
    val BASE_MAX_RANGE = stringPreferencesKey("base_max_range")
    val BASE_URL_SERVICE = stringPreferencesKey("base_url_service")
    val BASE_URL_PAYMENT = stringPreferencesKey("base_url_payment")
    val BASE_TIMER_APP = stringPreferencesKey("base_timer_app")
    /**
     * The stored name differs from the property name here and for the next key; renaming the
     * property is harmless, but editing the string would leave values saved under the old name
     * unread.
     */
    val BASIC_USERNAME = stringPreferencesKey("lorneto_api_token")
    val BASIC_PASSWORD = stringPreferencesKey("lorneto_api_user")
    val BOARDING_ACI = stringPreferencesKey("boarding_aci")
    val BOARDING_ACI_NFT = stringPreferencesKey("boarding_aci_nft")
    val BOARDING_ACI_CREATE_POST = stringPreferencesKey("boarding_aci_create_post")
    val FAQ_ORDER = stringPreferencesKey("faq_order")
    val BOARDING_ACI_BONUS_TUNAI = stringPreferencesKey("boarding_aci_bonus_tunai")
    val IS_BOARDING_ACI_CREATE_POST = stringPreferencesKey("is_boarding_aci_create_post")
    val NFT_CONFIG = stringPreferencesKey("nft_config")
    /**
     * Stored as "token", distinct from "access_token", "token_global" and "fcm_token" below, so
     * these four are separate slots.
     */
    val AUTH_TOKEN = stringPreferencesKey("token")
    val COUNTRY_CODE = stringPreferencesKey("country_code")
    val ACCESS_TOKEN = stringPreferencesKey("access_token")
    val USER = stringPreferencesKey("user")
    val DATA_USER_GOOGLE_LOGIN = stringPreferencesKey("data_user_google_login")
    val DATA_USER_PHONE_LOGIN = stringPreferencesKey("data_user_phone_login")
    val FCM_TOKEN = stringPreferencesKey("fcm_token")
    /**
     * The only boolean key in the object; its companion FCM_NEED_UPDATE is a string key, so the
     * two are read and written with different types.
     */
    val FCM_TOKEN_UPDATE_SUCCESS = booleanPreferencesKey("fcm_token_update_success")
    val FCM_NEED_UPDATE = stringPreferencesKey("fcm_need_update")
    val TOKEN_GLOBAL = stringPreferencesKey("token_global")
    val BANNER_SESSION = stringPreferencesKey("banner_session")
    val VERSION_CODE = stringPreferencesKey("version_code")
    val VERSION_NAME = stringPreferencesKey("version_name")
    val LOCATION = stringPreferencesKey("location")
    val LOCATION_TEMP = stringPreferencesKey("location_temp")
    val TEMPADDNAMELOCATION = stringPreferencesKey("temp_add_name_location")
    val TEMPADDDETAILLOCATION = stringPreferencesKey("temp_add_detail_location")
    val LOCATION_DELETE = stringPreferencesKey("location_delete")
    val OTP_PHONE_VERIFICATION = stringPreferencesKey("otp_phone_verification")
    val CHECK_ALL_CART = stringPreferencesKey("check_all_cart")
    /**
     * Counters are kept as strings, so a count of 3 is stored as "3" and has to be converted back
     * to a number on read; a missing key yields null, not zero.
     */
    val COUNTER_NOTIFICATION = stringPreferencesKey("counter_notification")
    val COUNTER_NOTIFICATION_SOCIAL = stringPreferencesKey("counter_notification_social")
    val COUNTER_ACTIVE_ORDER = stringPreferencesKey("counter_active_order")
    val DATA_CART_ORDER = stringPreferencesKey("data_cart_order")
    val DATA_LIST_CART_ORDER = stringPreferencesKey("data_list_cart_order")
    val DATA_CART_SHOP_ORDER = stringPreferencesKey("data_cart_shop_order")
    val DATA_PAYMENT = stringPreferencesKey("data_payment")
    val DATA_PAYMENT_LIST = stringPreferencesKey("data_payment_list")
    val DATA_LAYANAN = stringPreferencesKey("data_layanan")
    val DATA_CEK_ONGKIR = stringPreferencesKey("data_cek_ongkir")
    val DATA_DEEPLINK_PAYMENT_APP = stringPreferencesKey("data_deeplink_payment_app")
    val LOCATION_PERIODIC = stringPreferencesKey("location_periodic")
    val DATA_ORDER_PERIODIC = stringPreferencesKey("data_order_periodic")
    val DATA_LOCATION_ROUTE = stringPreferencesKey("data_location_route")
    /**
     * The stored name "data_review_id" does not echo the property name; lookups depend only on
     * that string.
     */
    val DATA_ISREVIEW = stringPreferencesKey("data_review_id")
    val MAX_RESTO = stringPreferencesKey("max_resto")
    val SHOW_SHOWCASE = stringPreferencesKey("showcase")
    val SHOW_SHOWCASE_BONUS_TUNAI = stringPreferencesKey("showcase_bonus_tunai")
    val SHOW_SHOWCASE_LOCATION = stringPreferencesKey("show_showcase_location")
    val SHOW_SHOWCASE_REFRESH_MAP = stringPreferencesKey("show_showcase_refresh_map")
    val SHOWCASE_DATA = stringPreferencesKey("showcase_data")
    val HELPER_REGISTER = stringPreferencesKey("helper_register")
    /**
     * The stored name is spelled "data_river_not_found"; reads and writes match it exactly, so it
     * must stay as written for saved values to be found.
     */
    val DATA_DRIVER_NOT_FOUND = stringPreferencesKey("data_river_not_found")
    val HOME_CONFIG = stringPreferencesKey("home_config")
    val HOME_POPUP_PROMO_CONFIG = stringPreferencesKey("home_popup_promo_config")
    val DATA_HOME_POPUP_PROMO = stringPreferencesKey("data_home_popup_promo")
    val TRANSACTION_ID = stringPreferencesKey("transaction_id")
    val NEXT_OTP = stringPreferencesKey("next_otp")
    val DONT_SHOW_ADD_CART = stringPreferencesKey("dont_show_add_cart")
    val DATA_ISCHECKLOCATION = stringPreferencesKey("data_ischecklocation")
    val DATA_LOCATION_ORIGIN = stringPreferencesKey("data_location_origin")
    val DATA_LOCATION_DESTINATION = stringPreferencesKey("data_location_destination")
    val DATA_LOCATION_SENDER = stringPreferencesKey("data_location_sender")
    val DATA_LOCATION_RECIPIENT = stringPreferencesKey("data_location_recipient")
    val DATA_LOCATION_ITEM_LIST_SHOP = stringPreferencesKey("data_location_item_list_shop")
    /**
     * Stored under the short name "is_joined", which any new key must avoid reusing or it would
     * share this slot.
     */
    val IS_JOINED_STICKY_PROMO = stringPreferencesKey("is_joined")
    val DATA_STICKY_PROMO = stringPreferencesKey("data_sticky_promo")
    val DATA_ID_NFT_VIDEO = stringPreferencesKey("data_id_nft_video")
    val DATA_UID_LOGIN = stringPreferencesKey("data_uid_login")
    val DONT_SHOW_DELETE_RECOM = stringPreferencesKey("dont_show_delete_recom")
    val IS_DYNAMICS_LINK_UTM = stringPreferencesKey("is_dynamic_link_utm")
    val UTM_CAMPAIGN  = stringPreferencesKey("utm_campaign")
    val UTM_MEDIUM  = stringPreferencesKey("utm_medium")
    val UTM_SOURCE  = stringPreferencesKey("utm_source")
    val UTM_CONTENT  = stringPreferencesKey("utm_content")
    val UTM_LINK  = stringPreferencesKey("utm_link")
    val DETAIL_POIN_CONFIG  = stringPreferencesKey("detail_poin_config")
    val COURIER_CONFIG  = stringPreferencesKey("courier_config")
    val RIDE_CAR_CONFIG  = stringPreferencesKey("ride_car_config")
    val FOOD_CONFIG = stringPreferencesKey("food_config")
    val SHOP_CONFIG = stringPreferencesKey("shop_config")
    val EXTRA_BONUS_POIN_CONFIG = stringPreferencesKey("extra_bonus_poin")
    val PROMO_DETAIL_RESTO_CONFIG = stringPreferencesKey("lorneto_promo_merchant")
    val AREA_OPERASIONAL_CONFIG = stringPreferencesKey("area_operasional_config")
    val BONUS_POIN = stringPreferencesKey("bonus_poin")
    val SHOW_TARIF_JUJUR = stringPreferencesKey("show_tarif_jujur")
    val DATA_FORM_PROFILE = stringPreferencesKey("data_form_profile")
    val DATA_SURVEY_INSTALL = stringPreferencesKey("data_survey_install")
    //ride_subscription
    val IS_SUBSCRIBE_RIDE = stringPreferencesKey("is_subscribe_ride")
    val SUBSCRIBE_NAME_RIDE = stringPreferencesKey("subscribe_name_ride")
    val REF_BANNER_CLOSE = stringPreferencesKey("ref_banner_close")

    //referrer
    val REF_DETAIL = stringPreferencesKey("referrer_detail")
    /**
     * Each referrer key keeps one field as a string, so the click and install times are text that
     * must be parsed back into numbers.
     */
    val REF_URL = stringPreferencesKey("referrer_url")
    val REF_CLICK_TIME = stringPreferencesKey("referrer_click_time")
    val REF_APP_INSTALL_TIME = stringPreferencesKey("referrer_app_install_time")
    val REF_INSTANT_PARAM = stringPreferencesKey("referrer_instant_experience_launched")

    /**
     * Three login groups follow, for the user, driver and merchant, each with its own key and
     * quick message slots; only this first group has a UUID key.
     */
    val LOGIN_UUID = stringPreferencesKey("login_uuid")
    val LOGIN_KEY = stringPreferencesKey("login_key")
    val LOGIN_QUICK_MESSAGE = stringPreferencesKey("login_quick_message")

    val LOGIN_DRIVER_KEY = stringPreferencesKey("login_driver_key")
    val LOGIN_DRIVER_QUICK_MESSAGE = stringPreferencesKey("login_driver_quick_message")

    val LOGIN_MERCHANT_KEY = stringPreferencesKey("login_merchant_key")
    val LOGIN_MERCHANT_QUICK_MESSAGE = stringPreferencesKey("login_merchant_quick_message")

  }
