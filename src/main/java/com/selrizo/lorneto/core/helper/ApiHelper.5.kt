package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CheckUserScForm
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigDetailPoin
import com.selrizo.lorneto.core.data.local.entity.CustomeCourierConfig
import com.selrizo.lorneto.core.data.local.entity.ExtraBonusPoinConfig
import com.selrizo.lorneto.core.data.local.entity.PaymentQRISConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceFoodConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceMenuConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceRideCarConfig
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.data.response.speedcash.DataCheckUserSc
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.ResponseCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the common request form and wraps API and remote config calls, delivering results through
 * callbacks observed on the caller's lifecycle.
 */
class ApiHelper(
    private val context: Context,
    private val dataStoreViewModel: DataStoreViewModel,
    private val mainViewModel: MainViewModel,
    val contentVM: ContentViewModel,
    private val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel
) {



    // ==========================================
    // ANCHOR : Base Form || Post
    // ==========================================

    fun getBaseForm(act: Context): BaseForm {
        val dataLocation = getDataLocation()
        val uuid = Device.getDeviceUUID(act).toString()
        // The template turns a null ANDROID_ID into the text "null" rather than a null field.
        val deviceid = "${Settings.Secure.getString(act.contentResolver, Settings.Secure.ANDROID_ID)}"
        return BaseForm().apply {
            version_name = getVersionName()
            version_code = getVersionCode()
            // A missing user or an empty id_user sends 0 as the user id.
            id_user =
                if (isNotNull(getDataUser()) && getDataUser().id_user.isNotEmpty()) {
                    getDataUser().id_user.toInt().toInt(0)
                } else {
                    0
                }
            this.uuid = uuid
            id_kota = dataLocation.id_kota
            // Sent as "latitude,longitude", e.g. "-6.2,106.8".
            location = "${dataLocation.latitude},${dataLocation.longitude}"
            device_id = deviceid
            fcm_token = getFcmToken()
        }
    }

    // ==========================================
    // ANCHOR : Get Base URl Chat
    // ==========================================

    fun getBaseUrlChat(): String {
        // The stored value is seen only if the callback assigns it before this return; otherwise
        // the empty default is returned.
        var baseUrllChat = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.BASE_URL_ACI_CHAT, "") { value: String ->
            baseUrllChat = value
        }
        return baseUrllChat
    }

    // ==========================================
    // ANCHOR : Get Base URl Referral
    // ==========================================

    fun getBaseUrlReferal(activity: Activity): String {
        // The activity parameter is not read; the stored value is used only if the callback
        // assigns it before the return.
        var baseUrlReferal = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.BASE_URL_ACI_REFERAL, "") { value: String ->
            baseUrlReferal = value
        }
        return baseUrlReferal
    }
    // ==========================================
    // ANCHOR : Get Bonus Point
    // ==========================================
    fun getBonusPoinConfig(): ExtraBonusPoinConfig {

        // Falls back to a default config unless the callback assigns the stored one before the
        // return.
        var getBonusPoin = ExtraBonusPoinConfig()
        dataStoreViewModel.getSecureDataValue(PrefKey.EXTRA_BONUS_POIN_CONFIG, "") { value: ExtraBonusPoinConfig ->
            getBonusPoin = value
        }
        return getBonusPoin
    }
    // ==========================================
    // ANCHOR : Get Check Info Order
    // ==========================================
    fun getCheckInfoOrder(
        activity: Activity, lifecycle: LifecycleOwner, orderId: Int, callFailed: () -> Unit,
        callback: (InfoOrderMultirestoResponse) -> Unit,
    ) {
        val baseForm = getBaseForm(activity)
        // The order request repeats the base form and adds the user id, order id and the current
        // location again.
        val data = InfoOrderHistoryForm(
            baseForm, getDataUser().id_user.toInt(), orderId.toInt(), 0,
            "${getDataLocation().latitude},${getDataLocation().longitude}"
        )
        mainViewModel.postInfoOrderFood(getTokenGlobal(), data).observe(lifecycle) { resource ->
            handleApiCallback(activity, resource, false,
                onError = {
                    callFailed.invoke()
                },
                onSuccess = { state ->
                    callback.invoke(state.data)
                })
        }

    }
    // ==========================================
    // ANCHOR : Get Check User SpeedCash
    // ==========================================
    fun getCheckUserSc(
        token: String,
        act: Activity,
        lifecycle: LifecycleOwner,
        noHp: String,
        callback: (DataCheckUserSc) -> Unit
    ) {
        // ==== Normalization
        val phone = UIExtensions.normalizationPhonePrefix62(noHp)
        val data = CheckUserScForm(getBaseForm(act), phone.toString(), getDataUser().id_user)
        // The observer is bound to act, not the lifecycle parameter, so act must be a
        // LifecycleOwner or this cast throws.
        mainViewModel.postCheckUserSc(token, data).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                act,
                resource,
                false,
                onError = { state ->
                    val callRegisterSC = {
                        getCheckUserSc(getTokenGlobal(), act, lifecycle, phone, callback)
                    }
                    if (!state?.message.isNullOrEmpty()) {
                            // A missing account gets an activation prompt; any other error code
                            // gets the contact dialog instead.
                            if (state?.rc == ResponseCode().user_not_available) {
                                shlClosedWithoutTitle(
                                    act,
                                    state.rd,
                                    "Aktifkan Sekarang",
                                    "Gagal",
                                    callRegisterSC
                                )
                            } else {
                                shlWithContact(
                                    act,
                                    message = state.rd,
                                    callbackWA = {
                                        getCheckUserSc(getTokenGlobal(), act, lifecycle, phone, callback)
                                    })
                        }
                    }

                },
                onSuccess = { state ->
                    callback.invoke(state.data)
                }
            )
        }

    }
    // ==========================================
    // ANCHOR : Getting Config Courier
    // ==========================================
    fun getConfigCourier(activity: Activity, callback: (CustomeCourierConfig) -> Unit) {
        // Remote config fetches report failures through the activity's error dialog, and results
        // are delivered while the activity's lifecycle is active.
        firebaseRemoteConfigViewModel.fetchCourierConfig(activity::showErrorDialog).observe(activity as LifecycleOwner) { parseCourierConfig(this@ApiHelper,callback,it)
        } }
    // ==========================================
    // ANCHOR : Getting Config Detail Poin
    // ==========================================
    fun getConfigDetailPoin(activity: Activity,callback: (CustomeConfigDetailPoin)-> Unit){
        firebaseRemoteConfigViewModel.fetchDetailPoinConfig(activity::showErrorDialog).observe(activity as LifecycleOwner){state -> parseDetailPoinConfig(this@ApiHelper,callback,activity,state)
        }

    }
    // ==========================================
    // ANCHOR : Getting Food Config
    // ==========================================
    fun getConfigFood(act: Activity, callback: (ServiceFoodConfig)-> Unit){
        firebaseRemoteConfigViewModel.fetchFoodConfig(act::showErrorDialog).observe(act as LifecycleOwner){
                state -> parseFoodConfig(this@ApiHelper,callback,state)
        }

    }
    // ==========================================
    // ANCHOR : Getting QRIS Config
    // ==========================================
    fun getConfigQRIS(activity: Activity, callback: (PaymentQRISConfig)-> Unit){
        firebaseRemoteConfigViewModel.fetchQRISConfig(activity::showErrorDialog).observe(activity as LifecycleOwner){
                state -> parseQrisConfig(callback,state)
        }

    }
    // ==========================================
    // ANCHOR : Getting ride car Config
    // ==========================================
    fun getConfigRideCar(act: Activity, callback: (ServiceRideCarConfig)-> Unit){
        firebaseRemoteConfigViewModel.fetchRideCarConfig(act::showErrorDialog).observe(act as LifecycleOwner){
                state -> parseRideCarConfig(this@ApiHelper,callback,state)
        }

    }
    // ==========================================
    // ANCHOR : Getting Config Shop
    // ==========================================
    fun getConfigShop(act: Activity, callback: (ServiceMenuConfig)-> Unit){
        firebaseRemoteConfigViewModel.fetchShopConfig(act::showErrorDialog).observe(act as LifecycleOwner){state ->  onConfigShopResult(this@ApiHelper,callback,state)

        }

    }
    // ==========================================
    // ANCHOR : Getting Count Chating
    // ==========================================
    fun getCountChatting(
        act: Activity,
        userPhone: String,
        driverPhone: String,
        callbcak: (CountChatResponse) -> Unit
    ) {
        val getBaseForm = getMapBaseForm(act)
        // Errors are ignored; the callback fires only on success.
        mainViewModel.getCountChat(userPhone, driverPhone, getBaseForm)
            .observe(act as LifecycleOwner) { resource ->
                handleApiCallback(act, resource, false, onError = {}, onSuccess = { success ->
                    callbcak.invoke(success.data)
                })
            }

    }
    // ==========================================
    // ANCHOR : Getting Cart
    // ==========================================

    fun getCountListCart(activity: Activity, callback: (Int, Int) -> Unit) {
        // Cart data is requested only when the login flag is "1"; otherwise the callback gets (0,
        // 0) at once.
        if (isLoginUser() == "1") {
            mainViewModel.postCountListCart(
                activity,
                getTokenGlobal(),
                getDataUser().id_user.toInt(),
                getDataLocation()
            ).observe(activity as LifecycleOwner) { resource ->
                handleApiCallback(activity, resource, false,
                    onError = { },
                    onSuccess = { state ->
                        if (!state.data?.data.isNullOrEmpty()) {
                            // Only the first cart entry is read, with 0 passed as the fallback for
                            // the id and the total.
                            val idCart = state.data?.data?.get(0)?.idCart
                            val totalCart = state.data?.data?.get(0)?.totalBelanja
                            callback.invoke(idCart.toInt(0), totalCart.toInt(0))
                        } else {
                            callback.invoke(0, 0)
                        }
                    })
            }

        } else {
            callback.invoke(0, 0)
        }
    }

    // ==========================================
    // ANCHOR : Getting Notification
    // ==========================================
    fun getCountListNotification(
        activity: Activity,
        context: LifecycleOwner,
        token: String,
        callback: () -> Unit
    ) {
        // When the user is not logged in nothing is fetched and the callback is never called.
        if (isLoginUser() == "1") {
            contentVM.fetchSocialNotificationCount(token, getMapBaseForm(activity))
                .observe(context) { resource ->

                    handleApiCallback(
                        activity,
                        resource,
                        false,
                        onError = { state ->
                            if (state.rc == RC().UNAUTHORIZED) {
                                // The token is refreshed here, but the social count is not
                                // requested again.
                                getAccessToken(
                                    activity,
                                    context
                                )
                            }

                        },
                        onSuccess = { state ->
                            val getState: List<ListUmumNotification> =
                                state.data.notification_response ?: ArrayList()
                            if (getState.isNotEmpty()) {
                                // The helper's own context is used here, and the summed count is
                                // dropped by the empty callback.
                                getCountNotification(this@ApiHelper.context) {}
                            }

                        })

                }
            // Runs in the owner's lifecycle scope, so leaving that lifecycle cancels the fetch and
            // the delayed count.
            context.lifecycleScope.launch {
                try {
                    val response = contentVM.fetchUmumNotification(
                        token,
                        100,
                        0,
                        getMapBaseForm(activity)
                    )
                    if (response.rc == RC().UNAUTHORIZED) {
                        // Refresh the token, then load the notifications again with it
                        getAccessTokenCallback(
                            activity,
                            getAuthToken(),
                            getDataUser().email,
                            getVersionCode().toInt(),
                            getVersionName()
                        ) { newToken ->
                            getCountListNotification(activity, context, newToken) {}
                        }
                    } else if (response.rc == RC().SUCCESS) {
                        if (response.data.list_notif.isNotEmpty()) {
                            compareListNotification(response.data.list_notif as MutableList<ListUmumNotification>)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception lands here and the callback runs once here, then again after
                    // the delay below, so callers can be notified twice.
                    getCountNotification(activity) {
                        callback.invoke()
                    }
                }
                // Waits 500 ms before the final count on every path through the try block,
                // including right after a token refresh has been requested.
                delay(500)
                getCountNotification(activity) {
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Reports the social counter plus the general counter, e.g. 3 + 2 gives 5.
     */
    fun getCountNotification(context: Context, callback: (Int) -> Unit) {
        getCounterNotificationSocial { value ->
            getCounterNotification { count ->
                callback.invoke(value + count)
            }
        }

    }

    fun getCounterActiveOrder(callback: (Int) -> Unit) {
        // Stays 0 unless the stored value is assigned by the callback before it is invoked below.
        var counter = 0
        dataStoreViewModel.getSecureDataValue(PrefKey.COUNTER_ACTIVE_ORDER, "0") { value: Int ->
            counter = value
        }
        callback.invoke(counter)

    }





}
