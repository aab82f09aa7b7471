package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.form.CampaignData
import com.selrizo.lorneto.core.data.form.ChatRead
import com.selrizo.lorneto.core.data.form.InquiryPaymentListForm
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.form.PaymentListAllForm
import com.selrizo.lorneto.core.data.form.RegisterForm
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.local.entity.PromoDetailRestoConfig
import com.selrizo.lorneto.core.data.response.lorneto.OrderDataHistory
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListData
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Builds its own view models straight from the injected context, so each ApiHelper holds a
 * separate MainViewModel, FirebaseRemoteConfigViewModel and DataStoreViewModel rather than sharing
 * one from a ViewModelProvider.
 */
class ApiHelper @Inject constructor(
    @ApplicationContext val context: Context
) {
    val mainViewModel = MainViewModel(context as Application)
    val firebaseRemoteConfigViewModel = FirebaseRemoteConfigViewModel(context)
    val dataStoreViewModel = DataStoreViewModel(context as Application)

    fun getOrderHistory(
        activity: Activity,
        showLoading: Boolean,
        lifecycle: LifecycleOwner,
        limit: Int,
        offset: Int,
        callback: ((history: OrderDataHistory) -> Unit)
    ) {
        // point is "latitude,longitude", e.g. -6.2 and 106.8 give "-6.2,106.8"; id_user must be
        // numeric or toInt throws NumberFormatException.
        val form = OrderTrxHistoryForm(
            base = getBaseForm(activity),
            idUser = dataUser.id_user.toInt(),
            limit = limit,
            offset = offset,
            point = "${dataLocation.latitude},${dataLocation.longitude}",
        )
        // Loading state is ignored here; whether the shared loading UI shows is left to
        // showLoading, and the callback runs only on success.
        mainViewModel.postOrderHistory(token = getTokenGlobal(), body = form).observe(
            lifecycle, {
                handleApiCallback(
                    activity = activity,
                    response = it,
                    showLoadingUi = showLoading,
                    onStateLoading = { show, onView ->
                    },
                    onStateSuccess = {
                        callback.invoke(OrderDataHistory(activity, it.listOrder, it.listRestaurant))
                    }
                )
            }
        )
    }

    fun getOtpConfig(activity: Activity, callback: (data: ConfigOtp) -> Unit) {
        // Remote config failures are reported through a retry dialog bound to this activity.
        val configOtp = firebaseRemoteConfigViewModel
            .fetchBaseConfigOtp(ShowErrorDialogRetryAction(activity))
        // The cast requires the activity to be a LifecycleOwner, such as a ComponentActivity, or
        // it throws ClassCastException.
        configOtp.observe(
            activity as LifecycleOwner, {
                handleApiCallback(response = it, onStateSuccess = {
                    callback(it)
                })
            },
        )
    }

    fun getPaylaterList(
        act: Activity,
        ongkirId: String,
        idLayanan: Int,
        idKota: Int,
        namaKota: String,
        callback: ((listPayment: InqPaymentListData) -> Unit)
    ) {
        val form = InquiryPaymentListForm(
            base = getBaseForm(act),
            idUser = dataUser.id_user,
            ongkirId = ongkirId,
            idLayanan = idLayanan,
            idKota = idKota,
            namaKota = namaKota
        )
        // Loading UI stays hidden; on success the callback receives the whole InqPaymentListData.
        mainViewModel.postInqPaymentList(getTokenGlobal(), form)
            .observe(act as LifecycleOwner, {
                handleApiCallback(
                    activity = act, response = it,
                    showLoadingUi = false,
                    onStateLoading = { show, onView ->
                    },
                    onStateSuccess = {
                        callback(it)
                    }
                )
            })
    }

    fun getPaymentListAll(
        act: Activity,
        idKota: Int,
        namaKota: String,
        callback: ((paymentListAll: InqPaymentListData) -> Unit)
    ) {
        val form = PaymentListAllForm(
            base = getBaseForm(act),
            idUser = dataUser.id_user,
            idKota = idKota,
            namaKota = namaKota
        )
        // Same flow as the paylater inquiry but without ongkir or service id, and with loading UI
        // hidden.
        mainViewModel.postPaymentListAll(token = getTokenGlobal(), body = form)
            .observe(act as LifecycleOwner, {
                handleApiCallback(
                    activity = act, response = it,
                    showLoadingUi = false,
                    onStateLoading = { show, onView ->
                    },
                    onStateSuccess = {
                        callback(it)
                    }
                )
            })
    }

    fun getPaymentListByGroup(
        activity: Activity,
        ongkirId: String,
        idLayanan: Int,
        idKota: Int,
        namaKota: String,
        callback: (List<PaymentListByGroup>) -> Unit
    ) {
        // Reuses the paylater inquiry and keeps only its grouped payment methods.
        getPaylaterList(
            activity, ongkirId, idLayanan, idKota, namaKota
        ) {
            // A null group list is passed on as an empty list, so the callback never receives
            // null.
            callback(it.paymentListGroup ?: listOf())
        }
    }

    fun getPhoneVerification(): String {
        lateinit var data: String
        data = "0"
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.OTP_PHONE_VERIFICATION,
                "",
                liveDataCallback = {
                    data = it
                }
            )
        }
        return data
    }

    fun getPromoDetailRestoConfig(): PromoDetailRestoConfig {
        lateinit var data: PromoDetailRestoConfig
        data = PromoDetailRestoConfig()
        dataStoreViewModel.viewModelScope.launch {
            // An empty stored string keeps the default PromoDetailRestoConfig(); anything else is
            // parsed as JSON by Gson, which throws JsonSyntaxException on malformed input.
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.PROMO_DETAIL_RESTO_CONFIG,
                    "",
                    liveDataCallback = {
                        if (it.isNotEmpty()) data = Gson()
                            .fromJson(it, PromoDetailRestoConfig::class.java)
                    }
                )
        }
        return data
    }

    fun getReadChat(activity: Activity, orderId: Int, callback: () -> Unit) {
        // Only a logged-in user ("1") marks the chat read on the server, and then the callback
        // runs only on success; for anyone else it runs at once, so callers go on in both cases.
        if (isLoginUser() == "1") {
            // toInt throws NumberFormatException if id_user is not numeric.
            val read = ChatRead(iduser = dataUser.id_user.toInt(), idTransaksi = orderId)
            mainViewModel.getReadChat(token = getTokenGlobal(), body = read)
                .observe(activity as LifecycleOwner, {
                    handleApiCallback(
                        activity = activity, response = it,
                        showLoadingUi = false,
                        onStateLoading = { show, onView ->
                        },
                        onStateSuccess = {
                            callback()
                        }
                    )
                })
        } else callback()
    }

    fun getReferralClose(): String {
        lateinit var data: String
        data = "0"
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.REF_BANNER_CLOSE,
                "0",
                liveDataCallback = {
                    data = it
                }
            )
        }
        return data
    }

    fun getReferrerDetail(): String {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.REF_DETAIL,
                "",
                liveDataCallback = {
                    data = it
                }
            )
        }
        return data
    }

    fun getRegisterV2(
        act: Activity,
        name: String,
        email: String,
        username: String,
        uid: String,
        phone: String,
        token: String,
        registeredFrom: String,
        apiHelper: ApiHelper,
        callback: (user: User, version: Boolean) -> Unit
    ) {
        // The sign_up event is logged with device info plus "via" before the request is sent, so
        // it is recorded whether or not registration succeeds.
        val param: MutableMap<String, String> = Device.getDeviceInfoMap(act)
        param["via"] = registeredFrom
        FirebaseHelper.sendLogEventMap(act, apiHelper, "sign_up", param)

        lateinit var utmCampaign: String
        lateinit var utmMedium: String
        lateinit var utmSource: String
        lateinit var utmContent: String
        utmCampaign = ""
        utmMedium = ""
        utmSource = ""
        utmContent = ""

        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_CAMPAIGN, "",
                liveDataCallback = {
                    utmCampaign = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_MEDIUM, "",
                liveDataCallback = {
                    utmMedium = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_SOURCE, "",
                liveDataCallback = {
                    utmSource = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_CONTENT, "",
                liveDataCallback = {
                    utmContent = it
                }
            )
        }

        // CampaignData carries the UTM values; access token, signature and device id are sent
        // empty.
        val campaignPref = CampaignData(
            accessToken = "",
            authSignature = "",
            campaignName = utmCampaign,
            deviceId = "",
            medium = utmMedium,
            terms = utmContent,
            source = utmSource
        )

        val form = RegisterForm(
            alamat = name,
            email = email,
            namaDepan = phone,
            namaBelakang = username,
            noTelepon = uid,
            password = phone,
            uniqueDevice = Device.getDeviceUUID(act).toString(),
            deviceName = "Example User",
            kodeVersi = versionName,
            buildNumber = versionCode.toInt(),
            accountSource = registeredFrom,
            campaignPref = campaignPref,
            fullSpec = Device.getFullSpec(act),
            cloner = Device.isCloner(act),
            rooted = Device.isDeviceRooted()
        )

        // Uses the token passed in by the caller rather than TOKEN_GLOBAL, and shows a "Please
        // Wait..." loader while the request is loading.
        mainViewModel.postRegisterV2(token = token, body = form).observe(
            act as LifecycleOwner, {
                // The second callback argument is true exactly when isTermAccepted is 0.
                handleApiCallback(
                    activity = act, response = it,
                    showLoadingUi = false,
                    onStateLoading = { show, onView ->
                        lottieLoader(act, onView, "Please Wait...")
                    },
                    onStateSuccess = {
                        callback(it, it.isTermAccepted == 0)
                    }
                )
            }
        )
    }

    fun getShowShowcase(): String {
        lateinit var data: String
        data = "0"
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SHOW_SHOWCASE, "0",
                    liveDataCallback = {
                        data = it
                    }
                )
        }
        return data
    }

    fun getShowTarifJujur(): String {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SHOW_TARIF_JUJUR, "",
                    liveDataCallback = {
                        data = it
                    }
                )
        }
        return data
    }

    fun getShowcaseData(): String {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SHOWCASE_DATA, "",
                    liveDataCallback = {
                        data = it
                    }
                )
        }
        return data
    }

    fun getSubscribeNameRide(): String {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SUBSCRIBE_NAME_RIDE, "",
                    liveDataCallback = { data = it }
                )
        }
        return data
    }

    fun getTimerPreparedResto(): Long {
        var data: Long
        data = 0
        // The stored string is parsed with toLong, so a non-numeric value throws
        // NumberFormatException; the default "0" gives 0.
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.BASE_TIMER_APP, "0",
                    liveDataCallback = {
                        data = it.toLong()
                    }
                )
        }
        return data
    }

    fun getTimerRabbitConnection(): Long {
        var data: Long
        data = 0
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.BASE_TIMER_APP, "0",
                    liveDataCallback = {
                        data = it.toLong()
                    }
                )
        }
        return data
    }

    fun getTokenCallback(
        context: Activity,
        lifecycle: LifecycleOwner,
        callback: (token: String) -> Unit
    ) {
        lateinit var username: String
        lateinit var password: String
        username = ""
        password = ""

        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.BASIC_USERNAME, "",
                liveDataCallback = {
                    username = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.BASIC_PASSWORD, "",
                liveDataCallback = {
                    password = it
                }
            )
        }
        // The request carries the base form map for this activity; LiveData delivers results only
        // while the given owner is at least started, so the callback can fire once per success
        // emitted in that time.
        mainViewModel.fetchToken(
            username = username,
            password = password,
            getMapBaseForm(context)
        ).observe(
            lifecycle, {
                // The token handed on is the type and the access token joined by one space, e.g.
                // tokenType "Bearer" and accessToken "abc123" give "Bearer abc123".
                handleApiCallback(
                    activity = context, response = it,
                    showLoadingUi = true,
                    onStateLoading = { show, onView ->
                    },
                    onStateSuccess = {
                        val token = "${it.tokenType} ${it.accessToken}"
                        if (username != it.username || password != it.password) {
                            // Token and credentials are written only when the server returns a
                            // username or password different from the ones sent; either way the
                            // callback still receives the fresh token.
                            dataStoreViewModel
                                .writeValueToDataStore(PrefKey.BASIC_TOKEN, token)
                            // The same token goes to TOKEN_GLOBAL so that getTokenGlobal hands it
                            // to later requests.
                            dataStoreViewModel
                                .writeValueToDataStore(PrefKey.TOKEN_GLOBAL, token)
                            dataStoreViewModel
                                .writeValueToDataStore(PrefKey.BASIC_USERNAME, it.username)
                            dataStoreViewModel
                                .writeValueToDataStore(PrefKey.BASIC_PASSWORD, it.password)
                        }
                        callback(token)
                    }
                )
            }
        )
    }

    /**
     * This token authorises every request in this class except registration and the token fetch
     * itself.
     */
    fun getTokenGlobal(): String {
        lateinit var token: String
        token = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.TOKEN_GLOBAL, "",
                    liveDataCallback = {
                        token = it
                    }
                )
        }
        return token
    }

}
