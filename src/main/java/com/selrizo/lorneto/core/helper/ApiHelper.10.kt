package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.ChatLogin
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.HashUtils
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback

class ApiHelper {
    /**
     * All four view models must be assigned before any method runs. Reading one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var contentVM: ContentViewModel
    lateinit var dataStoreViewModel: DataStoreViewModel
    lateinit var firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel

    /* Get Transaction ID */
    fun getTransactionId(): String {
        var transactionId = ""
        // The result holds the stored value only if getSecureDataValue runs its callback before
        // returning. Otherwise the initial empty string is returned. The same applies to every
        // getter below built this way.
        dataStoreViewModel.getSecureDataValue(PrefKey.TRANSACTION_ID, "") {
            transactionId = it
        }
        return transactionId
    }

    /* Get UID Login Sosial Media */
    fun getUIDSosmedLogin(): String {
        var id = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_UID_LOGIN, "") {
            id = it
        }
        return id
    }

    /* Call Update Profile */
    fun getUpdateProfile(
        act: Activity,
        isBackgroundLoading: Boolean,
        form: ProfileUpdateForm,
        token: String,
        callback: (ProfileUpdateResponse) -> Unit
    ) {
        // When the user is not logged in ("1"), no request is made and the callback is never
        // invoked.
        if (isLoginUser() == "1") {
            mainViewModel.postUpdateProfile(token, form).observe(act as LifecycleOwner) { response ->
                handleApiCallback(act, response, isBackgroundLoading,
                    {
                        // A retry resends the same form but with tokenGlobal instead of the token
                        // argument. Each retry re-enters this method, so it is again skipped
                        // unless the user is still logged in.
                        getUpdateProfile(
                            act,
                            isBackgroundLoading,
                            form,
                            tokenGlobal,
                            callback
                        )
                    },
                    { res ->
                        callback.invoke(res)
                    })
            }
        }
    }

    /* Get URL Merchant Driver */
    fun getUrlPlayStoreMerchantDriver(
        activity: Activity,
        callback: (packageName: String, url: String) -> Unit
    ) {
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate { logError(activity, it.toString()) }
            .observe(activity as LifecycleOwner) { res ->
                callback.invoke(
                    res.appMerchant.url_app_merchant,
                    res.appMerchant.apk_name
                )
            }
    }

    /* Get User Detail */
    fun getUserDetail(act: Activity, token: String, callback: (UserResponse) -> Unit) {
        // Nothing is requested and the callback never fires unless the login flag is "1".
        if (isLoginUser() == "1") {
            mainViewModel.getUserDetail(
                token, dataUser.username, dataUser.id_user, getMapBaseForm(act)
            ).observe(act as LifecycleOwner) { response ->
                handleApiCallback(act, response, false,
                    {
                        // Retries with tokenGlobal, not the token that was passed in.
                        getUserDetail(act, tokenGlobal, callback)
                    },
                    { res ->
                        callback.invoke(res)
                    })
            }
        }
    }

    /* Get UTM Campaign */
    fun getUtmCampaign(): String {
        var utmCampaign = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CAMPAIGN, "") {
            utmCampaign = it
        }
        return utmCampaign
    }

    /* Get UTM Content */
    fun getUtmContent(): String {
        var utmContent = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CONTENT, "") {
            utmContent = it
        }
        return utmContent
    }

    /* Get UTM medium */
    fun getUtmMedium(): String {
        var utmMedium = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_MEDIUM, "") {
            utmMedium = it
        }
        return utmMedium
    }

    /* Get UTM source */
    fun getUtmSource(): String {
        var utmSource = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_SOURCE, "") {
            utmSource = it
        }
        return utmSource
    }

    /* Get UUID */
    fun getUuid(activity: Activity): String = Device.getDeviceUUID(activity).toString()

    /* Get Valid Token Callback */
    fun getValidTokenCallback(
        context: Activity,
        lifecycle: LifecycleOwner,
        showApiErrorDialog: Boolean,
        callback: (isTokenValid: Boolean) -> Unit
    ) {
        // Logged-in users are checked with accessToken and everyone else with authToken.
        val tokenToCheck = if (isLoginUser() == "1") accessToken else authToken
        mainViewModel.fetchCheckToken(tokenToCheck)
            .observe(context as LifecycleOwner) { response ->
                handleApiCallback(context, response, showApiErrorDialog,
                    { },
                    {
                        // The callback is only ever invoked with true; the failure lambda above is
                        // empty, so on any other outcome the caller hears nothing.
                        callback.invoke(true)
                    })
            }
    }

    /* Get Version Code */
    fun getVersionCode(): String {
        var versionCode = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.VERSION_CODE, "") {
            versionCode = it
        }
        return versionCode
    }

    /* Get Version Name */
    fun getVersionName(): String {
        var versionCode = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.VERSION_NAME, "") {
            versionCode = it
        }
        return versionCode
    }

    /* Get Voucher Recommendation */
    fun getVoucherRecommendation(
        act: Activity,
        token: String,
        callback: (VoucherRecommendationResponse) -> Unit
    ) {
        // Unlike the profile and user-detail calls, this request does not check the login state.
        mainViewModel.getVoucherRecommendation(
            token, getMapBaseForm(act)
        ).observe(act as LifecycleOwner) { response ->
            handleApiCallback(act, response, false,
                { },
                { res ->
                    callback.invoke(res)
                })
        }
    }

    /* Get Guest Account Status */
    fun isGuestUser(): String {
        // The initial value is "" while the stored default is "0", so a callback that has not run
        // yet yields "" rather than "0".
        var isGuest = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_GUEST, "0") {
            isGuest = it
        }
        return isGuest
    }

    /* Is Login User */
    fun isLoginUser(): String {
        var isLogin = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_LOGIN, "0") {
            isLogin = it
        }
        return isLogin
    }

    /* Get Driver Not Found */
    fun isNotFoundDriver(callback: (notFound: String) -> Unit) {
        // Starts at "0" to match the stored default, so the callback gets "0" when nothing has
        // been written yet.
        var notFound = "0"
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_DRIVER_NOT_FOUND, "0") {
            notFound = it
        }
        callback(notFound)
    }

    /* Sticky Promo Join Status */
    fun joinedStickyPromo(base: Activity) {
        if (isLoginUser() == "1") {
            // toInt() throws NumberFormatException if id_user is not a plain integer.
            mainViewModel.postStickyCheckJoined(base, tokenGlobal, dataUser.id_user.toInt())
                .observe(base as LifecycleOwner) { response ->
                    handleApiCallback(base, response, true,
                        { },
                        { })
                }
        }
    }

    /* List Add Courier */
    fun listAddCourier(
        isLocationOrigin: Boolean,
        item: DataItemCourier,
        dataMulti: List<DataItemCourier>,
        origin: List<DataItemCourier>,
        destin: List<DataItemCourier>
    ) {
        // For an origin pick, the single item becomes the list and the destination list is kept.
        // Otherwise dataMulti is used and the origin list is kept.
        val multi = if (isLocationOrigin) listDataCourier(item) else dataMulti
        val saved = if (isLocationOrigin) destin else origin
        setLocationCourier2(isLocationOrigin, multi, saved)
    }

    /* List Add Recipient Courier */
    fun listAddRecipientCourier(callback: (dataItem: MutableList<DataItemCourier>) -> Unit) {
        // The callback always gets a new list, which is empty when there are no recipients.
        val listItem = mutableListOf<DataItemCourier>()
        val recipients = dataLocationRecipient
        if (recipients.isNotEmpty()) {
            recipients.forEach {
                listItem.add(it)
            }
        } else logError(this, "The recipient list is empty.")
        callback.invoke(listItem)
    }

    /* List Data Courier */
    fun listDataCourier(data: DataItemCourier): MutableList<DataItemCourier> {
        val listItem = mutableListOf<DataItemCourier>()
        listItem.add(data)
        return listItem
    }

    /* Login */
    fun login(
        base: Activity,
        loginForm: LoginForm,
        token: String,
        registeredFrom: String,
        callback: (userData: User) -> Unit
    ) {
        configStart(base) {
            /* Save Data Login (UID) */
            preferenceVM.setSecureDataValue(PrefKey.DATA_UID_LOGIN, loginForm.auth_token)
            mainVM.postLogin(token, loginForm).observe(base as LifecycleOwner) { response ->
                handleApiCallback(base, response, true,
                    { },
                    { res ->
                        callback.invoke(res)
                    })
            }
        }
    }

    /* Login Chat */
    fun loginChat(activity: Activity, callback: (chatId: String, chatImgUrl: String) -> Unit) {
        // The chat id comes from the phone number, and the FCM token is sent only as its SHA-1
        // hash.
        val chatLogin = ChatLogin(
            UIExtensions.normalizationPathUserChat(dataUser.phone),
            dataUser.name,
            dataUser.name,
            dataUser.photo,
            "ACI USER",
            HashUtils.sha1(fcmToken),
            "", "", "", "", "", ""
        )
        mainViewModel.postLoginChat(chatLogin).observe(activity as LifecycleOwner) { response ->
            handleApiCallback(activity, response, false,
                { },
                {
                    // Returns the same normalized id that was sent in the login, so the caller's
                    // chat id matches the server's.
                    callback.invoke(
                        UIExtensions.normalizationPathUserChat(dataUser.phone),
                        dataUser.photo
                    )
                })
        }
    }

    /* Login Chat User */
    fun loginChatUser(activity: Activity, callback: (chatId: String, chatImgUrl: String) -> Unit) {
        // Same as loginChat, except the chat id is derived from id_user instead of the phone
        // number.
        val chatLogin = ChatLogin(
            UIExtensions.normalizationPathUserChat(dataUser.id_user),
            dataUser.name,
            dataUser.name,
            dataUser.photo,
            "ACI USER",
            HashUtils.sha1(fcmToken),
            "", "", "", "", "", ""
        )
        mainViewModel.postLoginChat(chatLogin).observe(activity as LifecycleOwner) { response ->
            handleApiCallback(activity, response, false,
                { },
                {
                    callback.invoke(
                        UIExtensions.normalizationPathUserChat(dataUser.id_user),
                        dataUser.photo
                    )
                })
        }
    }

}
