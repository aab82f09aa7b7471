package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.AutoCompleteShopForm
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CreateOrderCarForm
import com.selrizo.lorneto.core.data.form.CreateOrderCourierForm
import com.selrizo.lorneto.core.data.form.CreateOrderShopForm
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each request method builds its form, posts it through a view model and routes the LiveData
 * result through handleApiCallback with a per-endpoint error and result handler.
 */
class ApiHelper(
    @JvmField val scope: CoroutineScope,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val mainViewModel: MainViewModel,
    @JvmField val contentVM: ContentViewModel,
    @JvmField val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel
) {
    fun createOrderCar(
        activity: android.app.Activity, lifecycle: LifecycleOwner,
        paymentId: Int, idOngkir: Int, modeOrder: Int,
        callback: (data: DataCreateOrderResponse) -> Unit
    ) {
        val baseForm = getBaseForm(activity)
        // The form takes a list of shipping ids, so the single idOngkir is wrapped as a
        // one-element list.
        val createOrderForm = CreateOrderCarForm(baseForm,
            arrayListOf(idOngkir),
            paymentId,
            dataUser.id_user.toInt(),
            Device.getDeviceUUID(activity).toString(),
            modeOrder
        )
        val firebaseParams = Device.getDeviceInfoMap(activity)

        // The purchase event is logged before the request is posted, so it is sent even when the
        // order later fails.
        FirebaseHelper.sendLogEventMap(activity, this, "purchase_car", firebaseParams)

        // observe registers a new observer on every call; results reach the callback only while
        // the owner is at least STARTED, and the observer is dropped when it is destroyed.
        mainViewModel.postCreateOrderCar(tokenGlobal, createOrderForm).observe(lifecycle) {
            // The progress flag is fixed to false here, unlike createOrderCourier, which lets the
            // caller choose.
            handleApiCallback(this@ApiHelper, activity, it, false, CreateOrderCarErrorHandler(), CreateOrderCarResultHandler(callback, activity))
        }
    }

    fun createOrderCourier(
        activity: android.app.Activity, lifecycle: LifecycleOwner, showProgressBar: Boolean,
        paymentId: Int, idOngkir: Int, idLayanan: Int, idKotaOrigin: Int, kotaOrigin: String,
        idPromo: Int, callback: (data: DataCreateOrderResponse) -> Unit
    ) {
        val baseForm = getBaseForm(activity)
        val createOrderForm = CreateOrderCourierForm(baseForm, paymentId, idLayanan, dataUser.id_user.toInt(), idKotaOrigin, idOngkir, idPromo, kotaOrigin)
        val firebaseParams = Device.getDeviceInfoMap(activity)

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_courier", firebaseParams)

        mainViewModel.postCourierCreateOrder(tokenGlobal, createOrderForm).observe(lifecycle) {
            handleApiCallback(this@ApiHelper, activity, it, showProgressBar, CreateOrderCourierErrorHandler(), CreateOrderCourierResultHandler(callback, activity))
        }
    }

    fun createOrderShop(
        activity: android.app.Activity, lifecycle: LifecycleOwner, paymentId: Int,
        idCheckout: Int, callback: (data: DataCreateOrderResponse) -> Unit
    ) {
        val baseForm = getBaseForm(activity)
        val createOrderForm = CreateOrderShopForm(baseForm, paymentId, idCheckout, dataUser.id_user.toInt(), Device.getDeviceUUID(activity).toString())
        val firebaseParams = Device.getDeviceInfoMap(activity)

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_shop", firebaseParams)

        mainViewModel.postShopCreateOrder(tokenGlobal, createOrderForm).observe(lifecycle) {
            handleApiCallback(this@ApiHelper, activity, it, false, CreateOrderShopErrorHandler(), CreateOrderShopCallback(callback, activity))
        }
    }

    /**
     * The toast is shown at once on the calling thread; relogin runs later inside scope and is
     * cancelled with it.
     */
    fun directRelogin(activity: android.app.Activity, message: String) {
        UIExtensions.showToast(activity, message)
        scope.launch {
            relogin(activity, this@ApiHelper)
        }
    }

    fun getAccessToken(): String {
        // s is returned as soon as getSecureDataValue returns, so a value delivered later is lost
        // and the empty default comes back.
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.ACCESS_TOKEN, "") {
            s = it
        }
        return s
    }

    fun getAccessTokenBearer(): String {
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.ACCESS_TOKEN, "") {
            s = it
        }
        // The stored token gets the "Bearer " prefix, so "abc" becomes "Bearer abc"; an empty
        // token still yields "Bearer ".
        return "Bearer $s"
    }

    fun getAccessTokenCallback(
        activity: Activity,
        token: String,
        email: String,
        versionCode: Int,
        versionName: String,
        callback: (accessToken: String) -> Unit
    ) {
        val user = dataUser
        val oauthForm = OauthTokenForm(
            email = email, username = user.username, password = "",
            phone = user.phone, name = user.name,
            device_id = Device.getDeviceUUID(activity).toString(),
            version_name = versionName, version_code = versionCode, latitude = dataLocation.latitude,
            longitude = dataLocation.longitude, fcm_token = fcmToken
        )
        // The cast throws ClassCastException if the activity is not a LifecycleOwner. The same
        // holds for every context cast below.
        contentVM.getAccessToken(token, oauthForm).observe(activity as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                activity,
                it,
                false,
                AccessTokenErrorHandler(this, activity, email, versionCode, versionName, callback),
                AccessTokenResponseHandler(this, activity, callback, oauthForm)
            )
        }
    }

    fun getAddrByLatLon(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        latLng: LatLng,
        callback: (ListAddressByLoonglatItem) -> Unit
    ) {
        // Unlike the other requests, this form is built by hand. Its first field is "lat,lon", so
        // LatLng(-6.2, 106.8) gives "-6.2,106.8".
        val baseForm =
            BaseForm(
                "${latLng.latitude},${latLng.longitude}",
                version_name = versionName,
                version_code = versionCode,
                source = Device.getDeviceUUID(context).toString(),
                username = "Example User"
            )
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            latitude = latLng.latitude.toString(),
            longitude = latLng.longitude.toString()
        )
        mainViewModel.postAddressByLonglats(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AddrByLatLonErrorHandler(),
                AddrByLatLonCallback(callback)
            )
        }
    }

    fun getAppNominalBonusPoin(): String {
        var s = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.BONUS_POIN, "") {
            s = it
        }
        return s
    }

    fun getAreaOperasional(): AreaOperasionalConfig {
        var data = AreaOperasionalConfig()
        // The result stays a default-constructed AreaOperasionalConfig unless the callback runs
        // before return.
        dataStoreViewModel.getSecureDataValue<AreaOperasionalConfig>(PrefKey.AREA_OPERASIONAL_CONFIG, "") {
            data = it
        }
        return data
    }

    fun getAuthToken(): String {
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.AUTH_TOKEN, "") {
            s = it
        }
        return s
    }

    /**
     * Origin, destination and location lookups send the same form and differ only in endpoint and
     * handlers.
     */
    fun getAutoCompleteDestination(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        alamat: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            alamat,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoCompleteDestination(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteDestinationErrorHandler(),
                AutoCompleteDestinationCallback(callback)
            )
        }
    }

    fun getAutoCompleteLocation(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        alamat: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            alamat,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoComplete(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteLocationErrorHandler(),
                AutoCompleteLocationCallback(callback)
            )
        }
    }

    fun getAutoCompleteOrigin(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        alamat: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            alamat,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoCompleteOrigin(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteOriginErrorHandler(),
                AutoCompleteOriginCallback(callback)
            )
        }
    }

    /**
     * The search text goes in as nama in an AutoCompleteShopForm rather than as alamat.
     */
    fun getAutoCompleteShop(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        nama: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val shopForm = AutoCompleteShopForm(
            baseForm,
            userId,
            nama,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoCompleteShop(tokenGlobal, shopForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteShopErrorHandler(),
                AutoCompleteShopCallback(callback)
            )
        }
    }
}
