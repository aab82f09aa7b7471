package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.form.CampaignData
import com.selrizo.lorneto.core.data.form.CashoutForm
import com.selrizo.lorneto.core.data.form.CreateRetryPayment
import com.selrizo.lorneto.core.data.form.DataRabbitCallback
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.SignOutForm
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareData
import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each post method observes the view model's LiveData on the caller's lifecycle and passes every
 * result to handleApiCallback, with one handler for loading and one for content.
 */
class ApiHelper(
    val dataStoreViewModel: DataStoreViewModel,
    val mainViewModel: MainViewModel,
    val contentVM: ContentViewModel,
    val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel,
) {

    /**
     * Builds the login request from device facts, the given location and the stored UTM values.
     * Coordinates are sent as Double strings, so a latitude of -6.2 becomes "-6.2".
     */
    fun loginForm(act: Activity, email: String, uid: String, phone: String, latLng: LatLng): LoginForm {
        var utmCampaign = ""
        var utmMedium = ""
        var utmSource = ""
        var utmContent = ""
        dataStoreViewModel.viewModelScope.launch {
            utmCampaign = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CAMPAIGN, "")
        }
        dataStoreViewModel.viewModelScope.launch {
            utmMedium = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_MEDIUM, "")
        }
        dataStoreViewModel.viewModelScope.launch {
            utmSource = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_SOURCE, "")
        }
        dataStoreViewModel.viewModelScope.launch {
            utmContent = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CONTENT, "")
        }
        // Only the campaign, medium, content and source fields come from storage; the other three
        // fields are always empty strings.
        val data = CampaignData("", "", utmCampaign, "", utmMedium, utmContent, utmSource)
        val deviceUuid = Device.getDeviceUUID(act).toString()
        val versionCode = versionCode.toInt()
        val latitude = latLng.latitude.toString()
        val longitude = latLng.longitude.toString()
        val fullSpec = Device.getFullSpec(act)
        val cloner = Device.isCloner(act)
        val deviceRooted = Device.isDeviceRooted()
        // phone fills two consecutive LoginForm fields.
        return LoginForm(
            email,
            uid,
            phone,
            phone,
            deviceUuid,
            "ACI User",
            fcmToken,
            versionName,
            versionCode,
            latitude,
            longitude,
            data,
            fullSpec, cloner, deviceRooted
        )
    }

    fun payCashout(
        context: Activity,
        lifecycle: LifecycleOwner,
        transactionId: String,
        token: String,
        callback: (Boolean, CashoutResponse?) -> Unit
    ) {
        val idUser = dataUser.id_user.toInt()
        val deviceUuid = Device.getDeviceUUID(context).toString()
        val form =
            CashoutForm(null, transactionId, idUser, deviceUuid, "ACI User", versionName, versionCode.toInt(), 1, null)
        val data = mainViewModel.postCashout(token, form)
        // handleErrors is true here, so handleApiCallback is asked to surface failures. The
        // CashoutResponse reaches the caller through CashoutResultForwarder.
        data.observe(lifecycle) { result ->
            handleApiCallback(
                context = context,
                result = result,
                handleErrors = true,
                loadingHandler = PayCashoutCallback(this, context, lifecycle, transactionId),
                contentHandler = CashoutResultForwarder(callback)
            )
        }
    }

    fun postCallbackNotifUser(
        context: Activity,
        lifecycle: LifecycleOwner,
        form: DataRabbitCallback,
        callback: () -> Unit
    ) {
        val data = mainViewModel.postCallbackNotifUser(form)
        // handleErrors is false here, unlike payCashout. The caller's callback is passed to
        // NotifyUserResultHandler with this helper.
        data.observe(lifecycle) { result ->
            handleApiCallback(
                context = context,
                result = result,
                handleErrors = false,
                loadingHandler = NotifyUserCallback(),
                contentHandler = NotifyUserResultHandler(this, callback)
            )
        }
    }

    fun postCancelByUser(base: Activity, form: HapusPesananAktifForm, callback: (HapusPesananAktifResponse?) -> Unit) {
        val data = mainViewModel.postCancelByUser(tokenGlobal, form)
        // base must also be a LifecycleOwner; otherwise this cast throws ClassCastException before
        // anything is observed.
        data.observe(base as LifecycleOwner) { result ->
            handleApiCallback(
                context = base,
                result = result,
                handleErrors = false,
                loadingHandler = CancelOrderCallback(),
                contentHandler = CancelOrderResultHandler(callback, base)
            )
        }
    }

    fun postHapusPesananAktif(base: Activity, form: HapusPesananAktifForm, callback: (HapusPesananAktifResponse?) -> Unit) {
        val data = mainViewModel.postHapusPesananAktif(tokenGlobal, form)
        data.observe(base as LifecycleOwner) { result ->
            handleApiCallback(
                context = base,
                result = result,
                handleErrors = false,
                loadingHandler = DeleteActiveOrderCallback(),
                contentHandler = DeleteActiveOrderResultHandler(callback, base)
            )
        }
    }

    fun postNftDetail(act: Activity, idUser: Int, callback: (NftResponseV2?) -> Unit) {
        val data = mainViewModel.postNftDetail(act, tokenGlobal, idUser)
        data.observe(act as LifecycleOwner) { result ->
            handleApiCallback(
                context = act,
                result = result,
                handleErrors = false,
                loadingHandler = NftDetailCallback(),
                contentHandler = NftDetailHandler(callback, act)
            )
        }
    }

    fun postRetryPayment(
        orderId: Int,
        activity: Activity,
        handleErrors: Boolean,
        callback: (DataCreateOrderRepaymentResponse?) -> Unit
    ) {
        // The request is only sent when isLoginUser() returns "1". Otherwise nothing is posted and
        // the callback is never invoked.
        if (isLoginUser() == "1") {
            val payment = CreateRetryPayment(getBaseForm(activity), orderId, dataUser.id_user.toInt())
            val data = mainViewModel.postRetryPayment(tokenGlobal, payment)
            data.observe(activity as LifecycleOwner) { result ->
                handleApiCallback(
                    context = activity,
                    result = result,
                    handleErrors = handleErrors,
                    loadingHandler = RetryPaymentCallback(),
                    contentHandler = RetryPaymentHandler(callback, activity)
                )
            }
        }
    }

    /**
     * The app_logout event is logged before the request, so it is recorded whether or not the
     * logout call succeeds. The location is taken from dataLocation as last stored, not from a
     * fresh fix.
     */
    fun postSignOut(
        activity: Activity,
        token: String,
        apiHelper: ApiHelper,
        clearLocal: Boolean,
        showResult: Boolean,
        callback: () -> Unit,
    ) {
        val infoMap = Device.getDeviceInfoMap(activity)
        FirebaseHelper.sendLogEventMap(activity, apiHelper, "app_logout", infoMap)
        val email = dataUser.email
        val deviceUuid = Device.getDeviceUUID(activity).toString()
        val versionCode = versionCode.toInt()
        val latitude = dataLocation.latitude
        val longitude = dataLocation.longitude
        val fullSpec = Device.getFullSpec(activity)
        val cloner = Device.isCloner(activity)
        val deviceRooted = Device.isDeviceRooted()
        // One flag drives both handleErrors and SignOutCallback, so error display and result
        // display stay in step.
        val resultFlag = showResult
        val form = SignOutForm(
            email, deviceUuid, "ACI User", fcmToken, versionName, versionCode, latitude,
            longitude, fullSpec, cloner, deviceRooted
        )
        val data = mainViewModel.postLogout(token, form)
        // The cast requires activity to be a LifecycleOwner. clearLocal is handed to both
        // handlers, which decide whether local data is cleared.
        data.observe(activity as LifecycleOwner) { result ->
            handleApiCallback(
                context = activity,
                result = result,
                handleErrors = resultFlag,
                loadingHandler = SignOutCallback(this, activity, apiHelper, clearLocal, resultFlag, callback),
                contentHandler = SignOutHandler(callback, this, activity, clearLocal)
            )
        }
    }

    fun postVoucherShare(
        act: Activity, token: String,
        utmSource: String, utmContent: String, utmMedium: String, utmCampaign: String,
        type: String, link: String, meta_title: String, meta_desc: String, meta_image: String,
        callback: (VoucherShareData?) -> Unit
    ) {
        // The argument order here differs from this method's own parameters: link and the meta
        // fields come first, the UTM values next, and type last.
        val data = mainViewModel.postVoucherShare(
            act,
            token,
            link,
            meta_title,
            meta_desc,
            meta_image,
            utmSource,
            utmContent,
            utmMedium,
            utmCampaign,
            type
        )
        data.observe(act as LifecycleOwner) { result ->
            handleApiCallback(
                context = act,
                result = result,
                handleErrors = true,
                loadingHandler = VoucherShareCallback(),
                contentHandler = VoucherShareHandler(callback, act)
            )
        }
    }

    fun removeDataPayment() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_PAYMENT)
    }

    /**
     * DATA_LOCATION_DESTINATION is also cleared by removeLocationRide, so both calls drop the same
     * stored destination.
     */
    fun removeLocDestination() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
    }

    fun removeLocationCourier() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_SENDER)
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_RECIPIENT)
    }

    fun removeLocationItemList() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_ITEM_LIST_SHOP)
    }

    fun removeLocationRide() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_ORIGIN)
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
    }

    // Clears the stored remote keys and local notifications on the IO dispatcher.
    suspend fun clearLocalData() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            localVM.clearRemoteKey()
            localVM.clearLocalNotif()
        }
    }

    fun setAuthToken(token: String) {
        val authTokenKey = PrefKey.AUTH_TOKEN
        // The write runs asynchronously on viewModelScope, so this returns before the token is
        // stored and a read right after may still see the old value. The write is cancelled if the
        // view model is cleared first.
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.setSecureDataValue(authTokenKey, token)
        }
    }

    fun setBoardingNft(strNft: String) {
        val boardingAciNft = PrefKey.BOARDING_ACI_NFT
        // Same asynchronous write as setAuthToken: the value is not yet stored when this returns.
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.setSecureDataValue(boardingAciNft, strNft)
        }
    }
}
