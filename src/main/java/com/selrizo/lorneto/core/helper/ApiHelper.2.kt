package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CheckoutCourierForm
import com.selrizo.lorneto.core.data.form.CheckoutDestinationForm
import com.selrizo.lorneto.core.data.form.CheckoutForm
import com.selrizo.lorneto.core.data.form.CheckoutMerchantForm
import com.selrizo.lorneto.core.data.form.CreateOrderForm
import com.selrizo.lorneto.core.data.form.CreateOrderRideHailingForm
import com.selrizo.lorneto.core.data.local.entity.CourierDestination
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.local.entity.ServiceMenuConfig
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.dialogCheckAsGuest
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.Transport
import com.google.gson.Gson

/**
 * This class builds request forms, posts them through the view models and routes each response to
 * a shared callback handler.
 */
class ApiHelper(
    val dataStoreViewModel: DataStoreViewModel,
    val mainViewModel: MainViewModel,
    val contentVM: ContentViewModel,
    val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel
) {

    fun checkMaintenance(activity: Activity, callback: (allow: Boolean) -> Unit) {
        // This throws ClassCastException if the activity does not implement LifecycleOwner.
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate(ErrorDialogAction(activity)).observe(activity as LifecycleOwner) {
            checkMaintenance2(activity, callback, it)
        }
    }


    fun cekOngkirCourier(
        act: BaseActivity,
        showLoading: Boolean = true,
        origin: DataItemCourier,
        destin: List<DataItemCourier>,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTrxPromo: Int,
        idJenisPembayaran: Int,
        isRedeem: Int,
        isSmartRouting: Int,
        callback: (CheckoutCourierResponse) -> Unit
    ) {
        var counter = 0

        // Redeeming always clears the promo id, and non-positive ids become 0. With isRedeem=1 and
        // id 5 the result is 0. With isRedeem=0 and id -3 the result is 0. With isRedeem=0 and id
        // 7 the result is 7.
        val idTrxPromo = if (isRedeem == 1){
            0
        } else {
            if (idTrxPromo > 0){
                idTrxPromo
            } else {
                0
            }
        }

        val destinasi = mutableListOf<CourierDestination>()
        destin.forEach {
            // Positions are 1-based and follow the order of destin. Three stops get positions 1, 2
            // and 3.
            counter++
            destinasi.add(
                CourierDestination(
                    recipient = it.name,
                    phone = UIExtensions.normalizationPhone(it.phone),
                    origin = it.data_location.latitude + "," + it.data_location.longitude,
                    address_name = it.data_location.title_address,
                    shipping_address = it.data_location.address,
                    address_note =  it.data_location.note_address,
                    bawaan =  it.detail_item,
                    position =  counter,
                    destination =  origin.data_location.latitude + "," + origin.data_location.longitude,
                    lat_dest =  "0",
                    long_dest =  0,
                    detail_order =  it.detail_item,
                    instructions_order =  it.driver_note,
                    user_id = 0,
                    place_id =  it.data_location.place_id
                )
            )
        }

        val params = CheckoutCourierForm(
            baseForm = getBaseForm(act),
            origin = origin.data_location.latitude + "," + origin.data_location.longitude,
            place_id =  origin.data_location.place_id,
            shipping_address = origin.data_location.latitude + "," + origin.data_location.longitude,
            address_name = origin.data_location.title_address,
            address_note = origin.data_location.address,
            shipping_address_2 = origin.data_location.note_address,
            destinasi = destinasi,
            sender_address_name = origin.data_location.title_address,
            sender_address_detail = origin.data_location.address,
            sender_address_detail_2 = origin.data_location.note_address,
            transport = Transport.SEND.value,
            city_name = namaKota,
            id_city = idKota,
            id_transaksi_nft = idNft,
            id_trx_promo_selected = idTrxPromo,
            promo = isRedeem,
            pembayaran = idJenisPembayaran,
            sender_name = origin.name,
            sender_phone = UIExtensions.normalizationPhone(origin.phone),
            user_id = dataUser.id_user,
            is_smart_routing = isSmartRouting
        )


        val loading = mainViewModel.postCourierCekOngkir(tokenGlobal, params)
        loading.observe(act) {
            handleApiCallback(
                this,
                act,
                it,
                showLoading,
                loadingCallback = CekOngkirLoadingCallback(),
                resultCallback = CekOngkirCourierResultHandler(this, callback, act),
            )
        }

    }

    fun getHelperRegister(
        callback: (listHelperRegister: List<HelperRegister>) -> Unit,
    ) {
        // The lambda's write is only seen if getSecureDataValue runs it before returning, because
        // the callback below fires right after the call. Otherwise the empty list is passed on. A
        // null parse result also becomes an empty list.
        var readData: List<HelperRegister> = emptyList()
        dataStoreViewModel.getSecureDataValue(PrefKey.HELPER_REGISTER, "") {
            readData = Gson().fromJson(it, Array<HelperRegister>::class.java)?.toList() ?: emptyList()
        }

        callback.invoke(readData)
    }

    fun checkNftDetail(
        act: Activity,
        token: String,
        callback: (
            isActive: Boolean,
            idNft: Int,
            urlImage: String
        ) -> Unit,
    ) {
        val loading = contentVM.getGenerateNft(token, getMapBaseForm(act))
        // This cast has the same requirement: a non-LifecycleOwner activity throws here.
        loading.observe(act as LifecycleOwner) {
            handleApiCallback(
                this,
                act,
                it,
                true,
                loadingCallback = NftDetailLoadingCallback(this, act),
                resultCallback = NftDetailResponseCallback(callback)
            )
        }
    }

    fun setLocationCourier2(isLocationOrigin: Boolean, rawMulti: List<DataLocationHelper>, rawSaved: List<ListAddressItem>) {
        // The list that gets indexed must not be empty, or [0] throws IndexOutOfBoundsException.
        // Only its first entry is stored as the sender, while the other list is stored whole as
        // recipients.
        if (isLocationOrigin) {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_SENDER, rawMulti[0].toJson())
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_RECIPIENT, rawSaved.toJson())
        } else {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_SENDER, rawSaved[0].toJson())
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_RECIPIENT, rawMulti.toJson())
        }

    }


    fun checkCreateOrder(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        paymentId: Int,
        dataPesanan: DataPesanan,
        callback: (response: DataCreateOrderResponse) -> Unit,
    ) {

        val listCart = mutableListOf<Int>()

        logError("yolo 4 ${dataCartOrder.nft.claimed_nft}")

        // Cart ids from every pesanan are flattened into one list, keeping pesanan order and then
        // cart order.
        dataPesanan.pesanan.forEach {
            it.cart.forEach {
                listCart.add(it.id_cart)
            }
        }

        val idNft = toString(nft = dataPesanan.nft.claimed_nft.id_nft, value = "0")
        val idTransaksiNft = toString(nft = dataPesanan.nft.id_transaksi_nft, value = "0")

        val params = CreateOrderForm(
            getBaseForm(activity),
            dataUser.id_user.toInt(),
            if (idTransaksiNft.isEmpty()) "0" else idTransaksiNft,
            idNft,
            listCart,
            paymentId,
            Device.getDeviceUUID(activity).toString()
        )

        // The event is logged before the request is posted, so it is recorded whether or not the
        // order succeeds.
        FirebaseHelper.sendLogEventMap(activity, this, "purchase_food", Device.getDeviceInfoMap(activity))

        val loading =  mainViewModel.postCreateOrder(tokenGlobal, params)
        // The observer runs on every emission while lifecycle is active, so handleApiCallback sees
        // each loading and result state.
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                loadingCallback = CreateOrderLoadingCallback(),
                resultCallback = CreateOrderResultHandler(callback, activity),
            )
        }

    }

    fun checkCreateOrderRideHailing(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        paymentId: Int,
        idOngkir: Int,
        modeOrder: Int,
        callback: (response: DataCreateOrderResponse) -> Unit,
    ) {

        val params = CreateOrderRideHailingForm(
            getBaseForm(activity),
            arrayListOf(idOngkir), paymentId, dataUser.id_user.toInt(), Device.getDeviceUUID(activity).toString(),
            modeOrder
        )

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_ride", Device.getDeviceInfoMap(activity))

        val loading =  mainViewModel.postCreateOrderRideHailing(tokenGlobal, params)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                loadingCallback = RideHailingLoadingCallback(),
                resultCallback = RideHailingCreateOrderHandler(callback, activity),
            )
        }

    }

    /**
     * This builds the same form as checkCreateOrderRideHailing, but posts to a different endpoint
     * and uses a different result handler. Both log "purchase_ride".
     */
    fun checkCreateOrderRideSpesial(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        paymentId: Int,
        idOngkir: Int,
        modeOrder: Int,
        callback: (response: DataCreateOrderResponse) -> Unit,
    ) {

        val params = CreateOrderRideHailingForm(
            getBaseForm(activity),
            arrayListOf(idOngkir), paymentId, dataUser.id_user.toInt(), Device.getDeviceUUID(activity).toString(),
            modeOrder
        )

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_ride", Device.getDeviceInfoMap(activity))

        val loading =  mainViewModel.postCreateOrderRideSpesial(tokenGlobal, params)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                loadingCallback = RideSpesialLoadingCallback(),
                resultCallback = CreateOrderRideCallback(callback, activity),
            )
        }

    }



    fun checkOngkirFood(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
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
        dataIdNftVideo: List<Int>,
        dataMerchant: List<CheckoutMerchantForm>,
        suffixAnalytic: String,
        failed: () -> Unit,
        callback: (response: CheckoutResponse) -> Unit,
    ) {

        val destination = CheckoutDestinationForm(
            destination = "${destinAddr.latitude},${destinAddr.longitude}",
            iv_addressName = destinAddr.title_address,
            iv_addressDetail = destinAddr.address,
            iv_addressStreet = destinAddr.note_address,
            place_id = destinAddr.place_id
        )

        val idNftTrx2 = idNftTrx.toInt(0)

        // This follows the same rule as cekOngkirCourier. Redeem forces 0, and only a positive
        // transaction id is sent.
        val idNftTrx3 = if (isRedeem == 1){
            0
        } else {
            if (idNftTrx2 > 0){
                idNftTrx2
            } else {
                0
            }
        }

        // This is a 0/1 flag, not an id. With isRedeem=0 and idNft=42 the flag is 1. Redeeming
        // always sends 0.
        val idNft3 = if (isRedeem == 1){
            0
        } else {
            if (idNft > 0){
                1
            } else {
                0
            }
        }


        val param = CheckoutForm(
            baseForm = getBaseForm(activity),
            user_id = dataUser.id_user.toInt(),
            flag_delivery = orderId,
            destinasi = destination,
            alamat_id = idAddr,
            id_trx_promo_selected = idNftTrx3,
            id_nft = dataIdNftVideo,
            nft = idNft3,
            merchant = dataMerchant,
            pembayaran = jenisPembayaran,
            transport = jenisLayanan,
            promo = isRedeem,
            id_city = idKota,
            city_name = namaKota
        )

        // The event name is built from the caller's suffix. A suffix of "food" gives
        // "purchase_food".
        FirebaseHelper.sendLogEventMap(
            activity,
            this,
            "purchase_$suffixAnalytic",
            Device.getDeviceInfoMap(activity)
        )

        val loading =  mainViewModel.postCheckout(tokenGlobal, param)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                loadingCallback = CheckoutLoadingCallback(failed),
                resultCallback = CheckoutResponseHandler(this, callback, activity),
            )
        }

    }

    fun baseUrlHelper(url: Preferences.Key<String>): String {
        val baseUrl = run {
            // This has the same ordering rule as getHelperRegister: the returned value is only
            // filled if the lambda runs before getSecureDataValue returns. Otherwise the ""
            // default comes back.
            var data = ""
            dataStoreViewModel.getSecureDataValue(url, "") {
                data = it
            }.toString()
            data
        }
        logError("baseUrl: $baseUrl")

        return baseUrl
    }

    /**
     * Only the exact string "1" counts as logged in. In every other case the guest dialog is shown
     * and callback is never invoked.
     */
    fun checkAsGuestDialog(activity: Activity, cancelable: Boolean, callback: () -> Unit) = if (isLoginUser == "1"){
        callback()
    } else dialogCheckAsGuest(activity, cancelable)


    companion object {
        fun onConfigShopResult(apiHelper: ApiHelper, callback: (ServiceMenuConfig) -> Unit, data: Any) {
            // The raw string is saved before the parse result is checked. If Gson yields null, the
            // !! below throws after SHOP_CONFIG has already been overwritten.
            val param: ServiceMenuConfig? = Gson().fromJson(data.toString(), ServiceMenuConfig::class.java)
            apiHelper.dataStoreViewModel.setSecureDataValue(PrefKey.SHOP_CONFIG, data.toString())
            callback.invoke(param!!)
        }
    }

}
