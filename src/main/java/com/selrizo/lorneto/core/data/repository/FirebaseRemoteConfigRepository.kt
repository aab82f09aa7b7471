/*
 * Reads string values from Firebase Remote Config and runs a fetch-and-activate cycle with a
 * bounded number of retries. A caller passes a defaults resource id and a callback to
 * setXMLAndListener. That method applies the fetch settings and defaults, then starts
 * fetchAndActivateRemoteConfig. Failed fetches are retried through scheduleRetry on the main
 * looper, and retryCount is shared across the chain until success, a non-retryable failure or the
 * attempt cap ends it. The getters read the shared instance on every access, so they return
 * whichever values are active at that moment.
 */
package com.selrizo.lorneto.core.data.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selrizo.lorneto.core.data.extensions.logError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.math.pow

class FirebaseRemoteConfigRepository(val context: Context) {

    /**
     * Shared by every retry in the chain. It is reset to 0 on success, on a final failure or when the cap is hit, so
     * the next setXMLAndListener call starts counting again.
     */
    private var retryCount = 0
    /**
     * Caps fetch attempts at three: a retry is scheduled after failures at retryCount 0, 1 and 2,
     * and the call that finds retryCount at 3 stops without fetching.
     */
    private val MAX_RETRY_ATTEMPTS = 3
    /**
     * This is the default process-wide instance, so values activated here are visible to any other
     * code that calls getInstance().
     */
    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Minimum fetch interval in seconds, used by initRemoteConfig; with 3600 a cached result
     * younger than one hour is reused instead of being fetched again.
     */
    val cacheEx : Long
        get() {
            return 3600L
        }

    /**
     * Every getter below calls getString on each access. A read before activation completes gets
     * the XML default, or the library default for a missing key, and later reads see fetched
     * values; the declared Any type still holds a String.
     */
    val baseApiToken: Any
        get() = remoteConfig.getString("lorneto_api_token")

    val baseUrl: Any
        get() = remoteConfig.getString("base_url")

    val baseUrlReferal: Any
        get() = remoteConfig.getString("base_url_referal")


    val configOtp: String get() = remoteConfig.getString("base_config_otp")

    val configNft: String get() = remoteConfig.getString("base_config_nft")


    val baseBoarding: Any
        get() = remoteConfig.getString("base_onboarding")

    val baseBoardingNft: Any
        get() = remoteConfig.getString("base_onboarding_nft")

    val baseBoardingCreatePost: Any
        get() = remoteConfig.getString("base_onboarding_create_post")

    val baseApiUser: Any
        get() = remoteConfig.getString("lorneto_api_user")

    val baseTokenGlobal: Any
        get() = remoteConfig.getString("base_token_global")

    val baseBannerSession: Any
        get() = remoteConfig.getString("base_banner_session")

    val baseTimerUser: Any
        get() = remoteConfig.getString("base_timer_user")

    val basePayment: String
        get() = remoteConfig.getString("base_payment")

    val baseAppUpdate: Any
        get() = remoteConfig.getString("in_app_update_type")

    val basePaymentGroup: String
        get() = remoteConfig.getString("base_payment_new")

    val paymentQRISConfig: Any
        get() = remoteConfig.getString("base_config_payment_qris")

    val baseMaxResto: Any
        get() = remoteConfig.getString("base_max_resto")

    val baseHostConfig: Any
        get() = remoteConfig.getString("base_host_config")

    val showcaseIntro: Any
        get() = remoteConfig.getString("user_showcase_intro")

    val maxRange: Any
        get() = remoteConfig.getString("base_max_range")

    val minCashout: Any
        get() = remoteConfig.getString("base_min_cashout")

    val homePopupPromoConfig: Any
        get() = remoteConfig.getString("home_popup_promo")

    val bonusPoinConfig: Any
        get() = remoteConfig.getString("extra_bonus_poin")

    val homeConfig: Any
        get() = remoteConfig.getString("home_config")

    val areaOperasional: Any
        get() = remoteConfig.getString("operational_area_config")

    val promoDetailRestoConfig: Any
        get() = remoteConfig.getString("lorneto_promo_merchant")

    val baseConfigDetailPoin: Any
        get() = remoteConfig.getString("base_config_detail_poin")

    val baseFaqOrder: Any
        get() = remoteConfig.getString("base_faq_order")

    val foodConfig: Any
        get() = remoteConfig.getString("food_config")

    val shopConfig: Any
        get() = remoteConfig.getString("shop_config")

    val courierConfig: Any
        get() = remoteConfig.getString("courier_config")

    val searchConfig: Any
        get() = remoteConfig.getString("search_config")

    val rideCarConfig: Any
        get() = remoteConfig.getString("ride_car_config")



    /**
     * Builds settings with the one-hour minimum interval and a 60-second fetch timeout;
     * setConfigSettingsAsync returns a task that is not awaited, so the settings take effect
     * asynchronously.
     */
    fun initRemoteConfig() {

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheEx)
            .setFetchTimeoutInSeconds(60)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)

    }

    /**
     * xml is a defaults resource id. The callback gets true on a successful fetch or when the
     * retry cap is reached, and false on a non-retryable failure or a synchronous exception.
     */
    fun setXMLAndListener(xml : Int, callback: (Boolean) -> Unit) {

        initRemoteConfig()
        // Like the settings call, the defaults are applied asynchronously, and the fetch below
        // starts right away.
        remoteConfig.setDefaultsAsync(xml)

        fetchAndActivateRemoteConfig(callback)

    }


    private fun fetchAndActivateRemoteConfig(callback: (Boolean) -> Unit) {
        try {

            // This check runs before fetching, so the call scheduled after the third failure
            // reports true without a fourth fetch and resets the counter.
            if (retryCount >= MAX_RETRY_ATTEMPTS) {
                // Max retry attempts reached
                logError(this@FirebaseRemoteConfigRepository, "RemoteConfig Max retry attempts reached")
                retryCount = 0
                callback(true)
                return
            }

            // The listener runs once the task completes and has three outcomes: success, a
            // scheduled retry or a final failure; only success and final failure call back
            // directly.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // RemoteConfig Configuration update successful
                    retryCount = 0
                    callback(true)
                } else {
                    // RemoteConfig Configuration update failed
                    val exception = task.exception
                    if (exception is FirebaseRemoteConfigFetchThrottledException && retryCount < MAX_RETRY_ATTEMPTS) {
                        // Exponential backoff strategy: Calculate the retry delay based on the number of retries
                        val retryDelay = (exception.throttleEndTimeMillis - System.currentTimeMillis()).coerceAtLeast(2.0.pow(retryCount).toLong() * 1000)
                        logError(this@FirebaseRemoteConfigRepository, "RemoteConfig Fetch throttled. Retrying after: $retryDelay milliseconds")
                        // Incremented after the delay is computed, so the exponent counts only the
                        // retries already made.
                        retryCount++
                        scheduleRetry(retryDelay, callback)
                    }else if (exception is FirebaseRemoteConfigClientException && retryCount < MAX_RETRY_ATTEMPTS) {
                        // Handle specific client exception
                        logError(this@FirebaseRemoteConfigRepository, "RemoteConfig Firebase Installation auth token fetch failed: ${exception.message}")
                        // Client errors retry after a fixed 3000 ms with no backoff, but they
                        // share the same counter as throttled retries, so mixed failures still
                        // stop at three attempts.
                        retryCount++
                        scheduleRetry(3000, callback)
                    } else{
                        // Any other exception, including a null one, ends the chain at once with
                        // false and clears the counter for the next call.
                        retryCount = 0
                        callback(false)
                    }
                }
            }

        } catch (e: Exception){
            // Covers exceptions thrown synchronously while starting the fetch; retryCount is left
            // unchanged on this path.
            callback(false)
        }

    }

    private fun scheduleRetry(retryDelay: Long, callback: (Boolean) -> Unit) {
        // A new Handler on the main looper is made on each call, so the retried fetch starts on
        // the main thread after retryDelay milliseconds.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            fetchAndActivateRemoteConfig(callback)
        }, retryDelay)
    }

    companion object {
        /**
         * Consecutive Int constants from 0 through 25, each distinct; the getters above use string
         * keys and do not refer to them.
         */
        const val URL_ACI_USER = 0
        const val URL_ACI_CORE = 1
        const val URL_ACI_CONTENT = 2
        const val URL_ACI_CHAT = 3
        const val URL_ACI_SERVICE = 4
        const val URL_ACI_WEB = 5
        const val URL_ACI_REFERAL = 6

        const val BASE_BOARDING = 7
        const val BASE_BOARDING_NFT = 8
        const val BASE_BOARDING_CREATE_POST = 9
        const val BASE_FAQ_ORDER = 10
        const val BASE_API_TOKEN = 11
        const val BASE_API_USER = 12
        const val BASE_TOKEN_GLOBAL = 13
        const val BASE_BANNER_SESSION = 14
        const val BASE_TIMER_USER = 15
        const val BASE_MAX_RESTO = 16
        const val BASE_HOST_CONFIG = 17
        const val BASE_SHOWCASE_INTRO = 18
        const val BASE_MIN_CASHOUT = 19
        const val BASE_MAX_RANGE = 20
        const val BASE_HOME_CONFIG = 21
        const val BASE_POPUP_PROMO_CONFIG = 22
        const val BASE_BONUS_POIN_CONFIG = 23
        const val BASE_PROMO_DETAIL_RESTO = 24
        const val BASE_AREA_OPERASIONAL = 25

    }

}
