package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.ListAddressForm
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.OrderTrxActiveForm
import com.selrizo.lorneto.core.data.form.ReasonCancelForm
import com.selrizo.lorneto.core.data.form.SaldoHistoryForm
import com.selrizo.lorneto.core.data.local.entity.CustomeBannerItem
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.data.local.entity.CustomeNftFeeExpired
import com.selrizo.lorneto.core.data.local.entity.CustomeNftLinkShareMethod
import com.selrizo.lorneto.core.data.local.entity.CustomeShareAjakTeman
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdItem
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toDouble
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Helper methods that request lists, addresses, locations, login and stored settings,
// and wire their results to callbacks.
class ApiHelper (
    private val scope: CoroutineScope,
    private val dataStoreViewModel: DataStoreViewModel,
    private val mainViewModel: MainViewModel,
    private val contentVM: ContentViewModel,
    private val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel,
) {


    /**
     * Results reach the callback only while the owner is active, and the observer is dropped when
     * the owner is destroyed.
     */
    fun getListOrderId(context: Activity, lifecycle: LifecycleOwner, noHp:String, callback: (ObjOrderIdItem?) -> Unit) {
        mainViewModel.getListOrderId(noHp, getMapBaseForm(context))
            .observe(lifecycle, Observer {
                handleApiCallback(context, it, false, { }, { data -> callback(data) })
            })
    }


    fun getListReasonCancel(base: Activity, idJenisLayanan: Int, filterList: String, callback: (ReasonCancelOrderResponse) -> Unit) {
        val baseForm = getBaseForm(base)
        val requestBody = ReasonCancelForm(baseForm, idJenisLayanan, filterList)

        // The activity is also used as the lifecycle owner, so an activity that is not a
        // LifecycleOwner makes this cast throw.
        mainViewModel.postListReasonCancel(getTokenGlobal(), requestBody)
            .observe(base as LifecycleOwner, Observer {
                handleApiCallback(
                    base,
                    it,
                    false, { },
                    { data -> callback(data) }
                )
            })
    }


    fun getListSaldo(
        act: Activity,
        token: String,
        limit: Int,
        filter: String,
        startDate: String,
        endDate: String,
        callback: (List<ListSaldoHistory?>?) -> Unit,
    ) {
        val listSaldoHistoryForm = SaldoHistoryForm(
            "ACI User",
            getVersionCode().toInt(),
            getVersionName(),
            Device.getDeviceUUID(act).toString(),
            getDataUser().id_user.toInt(),
            limit,
            start_time = startDate,
            end_time = endDate,
            merchant_name = filter
        )

        // This call uses the token passed in by the caller, not the global token used by the other
        // requests.
        mainViewModel.postSaldoHistory(token, listSaldoHistoryForm)
            .observe(act as LifecycleOwner, Observer {
                handleApiCallback(
                    act,
                    it,
                    false, { },
                    { data -> callback(data) }
                )
            })
    }


    fun getListsAddress(
        act: Activity,
        withOverlay: Boolean,
        callback: (DataListAddrResponse) -> Unit
    ) {
        // Guests get an empty response through the callback, and no request is sent.
        if (isLoginUser() != "1") {
            callback(DataListAddrResponse())
        } else {
            val baseForm = getBaseForm(act)
            val listAddr = ListAddressForm(baseForm, getDataUser().id_user.toInt())
            mainViewModel.postListAddress(getTokenGlobal(), listAddr)
                .observe(act as LifecycleOwner, Observer {
                    handleApiCallback(
                        act,
                        it,
                        withOverlay, { },
                        { data -> callback(data) }
                    )
                })
        }
    }


    fun getLocalityLocation(
        context: Activity,
        withOverlay: Boolean,
        userId: Int,
        latLng: LatLng,
        callback: (ListAddressItem?) -> Unit
    ) {
        val data = getDataLocation()

        // The location field holds the given coordinates instead of the stored ones, while the
        // city id still comes from the stored location. A null ANDROID_ID becomes the text "null"
        // through the string template.
        val baseForm = BaseForm(
            "${latLng.latitude},${latLng.longitude}",
            getVersionName(), getVersionCode(),
            data.id_kota, Device.getDeviceUUID(context).toString(), "ACI User",
            userId, "${Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )}", getFcmToken()
        )

        val autoCompleteForm = AutoCompleteForm(
            baseForm, userId, latitude = latLng.latitude.toString(), longitude = latLng.longitude.toString()
        )

        mainViewModel.postAddressByLonglats(getTokenGlobal(), autoCompleteForm)
            .observe(context as LifecycleOwner, Observer {
                handleApiCallback(
                    context,
                    it,
                    withOverlay, { },
                    { location -> callback(location) }
                )
            })
    }


    /**
     * The stored value is expected as "lat,lng". For example, "-6.2,106.8" gives LatLng(-6.2,
     * 106.8). A value without a comma makes data[1] throw.
     */
    fun getLocationPeriodic() : LatLng {
        val data = getDataLocationPeriodic().split(",")
        val latLng = LatLng(data[0].toDouble(0.0), data[1].toDouble(0.0))
        return latLng
    }


    fun getLoginV2(
        act: Activity,
        apiHelper: ApiHelper,
        loginForm: LoginForm,
        token: String,
        registeredFrom: String,
        isLoginWithPhone: Boolean,
        callback: (User, Boolean) -> Unit
    ) {
        // The login request is sent only when configStart invokes this block.
        configStart(act) {
            getMainVM().postLoginV2(token, loginForm)
                .observe(act as LifecycleOwner, Observer {
                    // Login always shows the overlay, unlike the other calls, which take
                    // withOverlay from the caller.
                    handleApiCallback(
                        act,
                        it,
                        true, { },
                        { user -> callback(user, isLoginWithPhone) }
                    )
                })
        } // end of config start
    }


    fun getMapBaseForm(ctx: Context) : Map<String,String?> {
        val data = getBaseForm(ctx)
        // Every value is sent as text, so the numeric ids are converted with toString.
        val map = mapOf(
            "uuid" to data.uuid,
            "id_user" to data.id_user.toString(),
            "id_kota" to data.id_kota.toString(),
            "location" to data.location,
            "via" to data.via,
            "version_code" to data.version_code,
            "version_name" to data.version_name
        )
        return map
    }


    /**
     * The value is read through a callback into a local variable. The result holds the stored
     * value only if the callback has run before the return; otherwise it is 0. A missing or
     * non-numeric value also gives 0.
     */
    fun getMaxResto() : Int {
        var intCallback = 0
        dataStoreViewModel.getSecureDataValue(PrefKey.MAX_RESTO, "") {
            intCallback = it?.toIntOrNull() ?: 0
        }
        return intCallback
    }

    fun getNextOtp() : String {
        var stringCallback = ""
        // A null stored value makes the !! operator throw here.
        dataStoreViewModel.getSecureDataValue(PrefKey.NEXT_OTP, "") { stringCallback = it!! }
        return stringCallback
    }

    fun getNextOtpDestination(activity: Activity, nextOtp: Int, title: String, callback: (DefinisiListOtp) -> Unit) {
        // If list_otp is null, or no entry matches both the id and the title, the callback is
        // never called.
        getOtpConfig(activity) { config ->
            // pick the OTP destination matching the requested step and title
            config.list_otp
                ?.firstOrNull { it.id == nextOtp && it.title == title }
                ?.let(callback)
        }
    }

    fun getNftConfig(activity: Activity, callback: (CustomeConfigNft) -> Unit) {
        firebaseRemoteConfigViewModel.fetchBaseConfigNft {
            activity
        }.observe(activity as LifecycleOwner, Observer {
            try {
                val configNft = Gson().fromJson(it.toString(), CustomeConfigNft::class.java)
                // Only a raw value that parses is stored, and it is stored before the callback
                // runs.
                getPreferenceVM().setSecureDataValue(PrefKey.NFT_CONFIG, it)
                callback(configNft)
            } catch (e: Exception) {
                e.printStackTrace()
                // A parse failure falls back to this built-in default, which is passed to the
                // callback but not stored.
                val firebaseDefaultConfig = CustomeConfigNft(
                    "0", "0", "0", "0", "0",
                    "https://app.example/",
                    "",
                    "",
                    "",
                    CustomeBannerItem(),
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    "", "", "", "", "",
                    "",
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeShareAjakTeman(),
                    "",
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeNftLinkShareMethod(),
                    CustomeNftFeeExpired(),
                    "",
                    ""
                )
                callback(firebaseDefaultConfig)
            }
        })
    }


    fun getNftPref(activity: Activity, callback: (CustomeConfigNft) -> Unit) {
        // The stored config is read in a coroutine launched on Dispatchers.IO, so this method
        // returns without waiting for the callback.
        scope.launch(Dispatchers.IO) {
            getPreferenceVM().getSecureDataValue(PrefKey.NFT_CONFIG, "") {
                callback(Gson().fromJson(it, CustomeConfigNft::class.java))
            }
        }
    }


    fun getOrderActive(activity: Activity, withOverlay: Boolean, lifecycle: LifecycleOwner, callback: (DataOrderTrx) -> Unit) {
        val form = OrderTrxActiveForm(getBaseForm(activity), getDataUser().id_user.toInt())
        mainViewModel.postOrderActive(getTokenGlobal(), form).observe(lifecycle, Observer {
            handleApiCallback(
                activity, it, withOverlay, { },
                { order -> callback(order) }
            )
        })
    }
}
