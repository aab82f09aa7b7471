package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CarCekOngkirForm
import com.selrizo.lorneto.core.data.form.CheckoutRideDestination
import com.selrizo.lorneto.core.data.form.CheckoutRideDetailOrder
import com.selrizo.lorneto.core.data.form.CheckoutShopForm
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataDestinationForm
import com.selrizo.lorneto.core.data.form.RideCarCekOngkirForm
import com.selrizo.lorneto.core.data.form.RideCekOngkirForm
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.Transport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Groups the API calls for registration, config and fare checks. The scope is used for the
 * coroutines these calls launch.
 */
class ApiHelper(
    private val mainViewModel: MainViewModel,
    private val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel,
    private val contentVM: ContentViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    val scope: CoroutineScope
) {
    fun checkUserEmail(
        base: Activity,
        email: String,
        photo: String,
        name: String,
        uid: String,
        phone: String,
        token: String,
        registeredFrom: String
    ) {
        // Registration continues inside the helper callback, which receives this helper and the
        // view models it needs.
        getHelperRegister { callbackHelper ->
            helperRegisterBody(
                callbackHelper,
                email,
                token,
                base,
                uid,
                photo,
                name,
                phone,
                registeredFrom,
                mainViewModel,
                this,
                dataStoreViewModel,
                contentVM
            )
        }
    }
    fun configStart(
        activity: Activity,
        callback: () -> Unit
    ) {
        // The activity must also be a LifecycleOwner or the cast throws. Each emitted value starts
        // configStartBody in its own coroutine, so callback may run once per emission.
        firebaseRemoteConfigViewModel.fetchBaseAll(
            ShowErrorDialogAction(activity)
        ).observe(activity as LifecycleOwner) { teams ->
            scope.launch {
                configStartBody(teams, callback)
            }
        }
    }

    fun checkOngkirShop(
        activity: Activity,
        lifecycle: LifecycleOwner,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        orderId: Int,
        idNft: Int,
        idNftTrx: Int,
        namaKota: String,
        idKota: Int,
        idAddr: Int,
        destinAddr: ListAddressItem,
        dataCart: List<DataCartShopItem>,
        suffixAnalytic: String,
        failed: () -> Unit,
        callback: (CheckoutShopResponse) -> Unit
    ) {
        // Coordinates are sent as one "latitude,longitude" string. For example, -6.2 and 106.8
        // become "-6.2,106.8".
        val dataDestin =
            DataDestinationForm(
                destinAddr.address,
                destinAddr.title_address,
                "${destinAddr.latitude},${destinAddr.longitude}",
                destinAddr.note_address,
                destinAddr.place_id
            )

        val idNftToUse = idNftTrx.toInt(0)
        // Flag is 1 only when not redeeming and an NFT id above 0 was given. For example, isRedeem
        // 0 with idNft 5 gives 1, while isRedeem 1 with idNft 5 gives 0.
        val idNftuse = if (!(isRedeem == 1) && idNft>0) 1 else 0

        // When isRedeem is 1 the NFT transaction id is always sent as 0, whatever idNftTrx holds.
        // Otherwise only a value above 0 is passed and anything else becomes 0.
        val form = CheckoutShopForm(
            getBaseForm(activity), namaKota, jenisPembayaran.toInt(),
            idKota, isRedeem.toInt(), jenisLayanan.toInt(), dataDestin, getDataUser().id_user.toInt(),
            idNftuse,
            if (isRedeem == 1) 0 else if (idNftToUse > 0) idNftToUse else 0,
            idAddr, orderId, dataCart
        )

        // The checkout event is logged before the request is sent, so it is recorded even when the
        // request later fails.
        FirebaseHelper.sendLogEventMap(activity,this, "begin_checkout_${suffixAnalytic}",
            Device.getDeviceInfoMap(activity))
        
        // The loading flag is false here. Failures go to the failed lambda and success to callback
        // through the handlers.
        mainViewModel.postCheckoutShop(getTokenGlobal(), form).observe(lifecycle) { resource ->
            handleApiCallback(
                this,
                activity, resource, false,
                CheckOngkirShopFailedHandler(failed),
                CheckOngkirShopResultHandler(this,
                    callback,
                    activity
                )
            )
        }
    }

    suspend fun clearUserSession(activity: Activity,gotoAuth:Boolean) {
        // The body runs on the IO dispatcher in a new coroutine. This function returns without
        // waiting for the session to be cleared.
        scope.launch(Dispatchers.IO) {
            clearUserSessionBody(activity, this@ApiHelper, gotoAuth)
        }
    }

    suspend fun checkOngkirOrderCar(
        act: Activity,
        lifecycle: LifecycleOwner,
        loading: Boolean,
        origin: ListAddressItem,
        destin: ListAddressItem,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTransaksi: Int,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        modeOrder: Int,
        callback: (CarCekOngkirResponse) -> Unit
    ) {
        logError(this,"CHECKOUT ${origin.title_address} __ ${destin.title_address}")

        val idNftToUse = idNft.toInt()
        // A single destination is sent, and it also carries the origin coordinates in the same
        // "latitude,longitude" form.
        val listDestName = listOf(
            CheckoutRideDestination(
                "${destin.latitude},${destin.longitude}",
                destin.title_address,
                destin.address,
                destin.note_address,
                1,
                "${origin.latitude},${origin.longitude}",
                destin.place_id
            )
        )

        // A redeem order never carries a transaction id, and negative ids are sent as 0.
        val transId: Int = if (isRedeem == 1) {
            0
        } else {
            if (idTransaksi > 0) idTransaksi else 0
        }

        // Set to 1 only when a non-redeem order has a transaction id above 0.
        val check = if (isRedeem == 1) {
            0
        } else if (transId > 0) 1 else 0

        // Redeeming clears the NFT id as well, so a redeem order sends 0 for transId, check and
        // idnft together.
        val idnft = if (isRedeem == 1) 0 else if (idNftToUse > 0) idNftToUse else 0

        val form = CarCekOngkirForm(
            getBaseForm(act),
            origin.address,
            CheckoutRideDetailOrder(getDataUser().name, UIExtensions.normalizationPhone(getDataUser().phone)),
            listDestName,
            origin.note_address,
            idKota,
            transId,
            idnft,
            check,
            jenisLayanan,
            jenisPembayaran,
            namaKota,
            origin.title_address,
            "${origin.latitude},${origin.longitude}",
            origin.place_id,
            getDataUser().id_user.toInt(),
            isRedeem,
            modeOrder,
        )
        FirebaseHelper.sendLogEventMap(act, this,"begin_checkout_car",
            Device.getDeviceInfoMap(act))
        // Loading, errors and results for this request are all handled by
        // CheckOngkirOrderCarHandler.
        mainViewModel.postCarCekOngkir(getTokenGlobal(), form).observe(
            lifecycle,
            Observer(CheckOngkirOrderCarHandler(this, act, loading, callback))
        )
    }

    suspend fun checkOngkirRideCar(
        act: Activity,
        lifecycle: LifecycleOwner,
        origin: ListAddressItem,
        destin: ListAddressItem,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTransaksi: List<Int>,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        modeOrder: Int,
        callback: (RideCarCekOngkirResponse) -> Unit
    ) {

        logError(this,"CHECKOUT ${origin.title_address} __ ${destin.title_address}")

        val listDestName = listOf(
            CheckoutRideDestination(
                "${destin.latitude},${destin.longitude}",
                destin.title_address,
                destin.address,
                destin.note_address,
                1,
                "${origin.latitude},${origin.longitude}",
                destin.place_id
            )
        )

        // First id greater than 0, or null if there is none
        val firstValidId = idTransaksi.firstOrNull { it > 0 }
        logError(this,"KKKKK1  $firstValidId")

        // 1 when a valid id was found, otherwise 0
        val check: Int? = if (firstValidId.isNotNull()) {
            // firstOrNull only returns ids above 0, so this yields 1 whenever an id was found.
            // check is therefore 0 or 1, never null.
            firstValidId?.let { if (it > 0) 1 else 0 }
        } else 0

        // The whole list is sent as given, zeros included. For example, [0, 7] goes out unchanged.
        // A redeem order or an empty list becomes [0, 0].
        val transId: List<Int> = if (isRedeem == 1) {
            mutableListOf(0, 0)
        } else {
            if (idTransaksi.size > 0) idTransaksi else mutableListOf(0, 0)
        }

        // Redeem orders and empty lists force 0. Otherwise it is 1 when any id is above 0, so [0,
        // 7] gives 1 and [0, 0] gives 0.
        val check2 = if (isRedeem == 1) {
            0
        } else if (idTransaksi.size > 0) check.toString().toInt(0) else 0

        val idNftToUse2 = if (isRedeem == 1) 0 else if (idNft > 0) idNft else 0

        val form = RideCarCekOngkirForm(
            getBaseForm(act),
            origin.address,
            CheckoutRideDetailOrder(getDataUser().name, UIExtensions.normalizationPhone(getDataUser().phone)),
            listDestName,
            origin.note_address,
            idKota,
            transId,
            idNftToUse2,
            check2,
            modeOrder,
            isRedeem,
            jenisPembayaran,
            namaKota,
            origin.title_address,
            "${origin.latitude},${origin.longitude}",
            origin.place_id,
            getDataUser().id_user.toInt()
        )
        // Only RIDE, RIDE_SPESIAL and RIDE_PELAJAR log "begin_checkout_ride". Every other
        // jenisLayanan value logs "begin_checkout_car".
        FirebaseHelper.sendLogEventMap(act, this,"begin_checkout_${if (jenisLayanan != Transport.RIDE.value && jenisLayanan != Transport.RIDE_SPESIAL.value && jenisLayanan != Transport.RIDE_PELAJAR.value) "car" else "ride"}",
            Device.getDeviceInfoMap(act))
        mainViewModel.postRideCarCekOngkir(getTokenGlobal(), form).observe(
            lifecycle,
            Observer(CheckOngkirRideCarHandler(this, act, jenisLayanan, callback))
        )
    }

    fun checkOngkirOrderRideHailing(
        act: Activity,
        lifecycle: LifecycleOwner,
        loading: Boolean,
        origin: ListAddressItem,
        destin: ListAddressItem,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTransaksi: Int,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        modeOrder: Int,
        callback: (RideCekOngkirResponse) -> Unit
    ) {
        logError(this,"CHECKOUT ${origin.title_address} __ ${destin.title_address}")

        val idNftToUse = idNft.toInt()
        val listDestName = listOf(
            CheckoutRideDestination(
                "${destin.latitude},${destin.longitude}",
                destin.title_address,
                destin.address,
                destin.note_address,
                1,
                "${origin.latitude},${origin.longitude}",
                destin.place_id
            )
        )

        // Same rules as the car order: redeem or a non-positive id sends 0.
        val transId: Int = if (isRedeem == 1) {
            0
        } else {
            if (idTransaksi > 0) idTransaksi else 0
        }

        // 1 only for a non-redeem order with a transaction id above 0.
        val check = if (isRedeem == 1) {
            0
        } else if (transId > 0) 1 else 0

        // Redeeming always sends NFT id 0.
        val idnft = if (isRedeem == 1) 0 else if (idNftToUse > 0) idNftToUse else 0

        val form = RideCekOngkirForm(
            getBaseForm(act),
            jenisLayanan,
            "${origin.latitude},${origin.longitude}",
            origin.place_id,
            origin.title_address,
            origin.address,
            origin.note_address,
            CheckoutRideDetailOrder(getDataUser().name, UIExtensions.normalizationPhone(getDataUser().phone)),
            listDestName,
            jenisPembayaran,
            getDataUser().id_user.toInt(),
            namaKota,
            idKota,
            check,
            transId,
            idnft,
            isRedeem,
            modeOrder
        )
        FirebaseHelper.sendLogEventMap(act, this,"begin_checkout_ride",
            Device.getDeviceInfoMap(act))
        // Results reach callback only through RideHailingCekOngkirResultHandler.
        mainViewModel.postRideCekOngkir(getTokenGlobal(), form).observe(lifecycle) { resource ->
            handleApiCallback(
                this,
                act, resource, loading,
                RideHailingCekOngkirErrorHandler(),
                RideHailingCekOngkirResultHandler(this, callback, act)
            )
        }
    }
}
