package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.local.entity.BoardingCreatePostEntity
import com.selrizo.lorneto.core.data.local.entity.BoardingNftEntity
import com.selrizo.lorneto.core.data.local.entity.CustomeBoardingEntity
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.local.entity.FaqEntity
import com.selrizo.lorneto.core.data.local.entity.HeadCartOrder
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.POPUP_BANNER

// Accessors for values kept in the secure data store. Each value is read in a coroutine
// on the view model's scope, so the default is returned while the read is still running.
class ApiHelper(
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel
) {

    /**
     * Reads the notification counter and hands it to callback once. Callback is never given null,
     * even though its type allows it.
     */
    fun getCounterNotification(callback: (Int?) -> Unit) {
        var counter = 0
        dataStoreViewModel.getSecureDataValue<Int>(PrefKey.COUNTER_NOTIFICATION, "0") { counter = it }
        // counter is read right after the request. Callback gets the stored value only if the
        // lambda above has already run; otherwise it gets 0.
        callback(counter)
    }

    /**
     * Works like getCounterNotification, but for the social counter key.
     */
    fun getCounterNotificationSocial(callback: (Int?) -> Unit) {
        var counter = 0
        dataStoreViewModel.getSecureDataValue<Int>(PrefKey.COUNTER_NOTIFICATION_SOCIAL, "0") { counter = it }
        callback(counter)
    }

    /**
     * Reads DATA_CEK_ONGKIR, the same key getDataCekOngkir reads as RideCekOngkir. Here the stored
     * value is decoded as DataCourierItem.
     */
    fun getCourierCekOngkir(): DataCourierItem {
        // This new instance is what callers get if the lambda has not run by the time of return.
        // They cannot tell an empty store from an undelivered read.
        var data = DataCourierItem()
        dataStoreViewModel.getSecureDataValue<DataCourierItem>(PrefKey.DATA_CEK_ONGKIR, "") { data = it }
        return data
    }

    fun getCustomerSupport(activity: Activity, callback: (String, String, String) -> Unit) {
        // activity must implement LifecycleOwner, or the cast throws ClassCastException. The
        // observer is removed when the activity is destroyed.
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate(ShowErrorDialogAction2(activity))
            .observe(activity as LifecycleOwner) {
                // Runs on each emission of the returned LiveData while the activity is started.
                // Callback may therefore be called more than once per call of this method.
                parseCsLiveContact(callback, it)
            }
    }

    fun getDataBoardingCreatePostList(): List<BoardingCreatePostEntity> {
        var data: List<BoardingCreatePostEntity> = emptyList()
        dataStoreViewModel.getSecureDataValue<List<BoardingCreatePostEntity>>(PrefKey.BOARDING_ACI_CREATE_POST, "") {
            data = it
        }
        return data
    }

    fun getDataBoardingList(): List<CustomeBoardingEntity> {
        var data: List<CustomeBoardingEntity> = emptyList()
        dataStoreViewModel.getSecureDataValue<List<CustomeBoardingEntity>>(PrefKey.BOARDING_ACI, "") { data = it }
        return data
    }

    fun getDataBoardingNftList(): BoardingNftEntity {
        var data = BoardingNftEntity()
        dataStoreViewModel.getSecureDataValue<BoardingNftEntity>(PrefKey.BOARDING_ACI_NFT, "") { data = it }
        return data
    }

    fun getDataCartOrder(): DataPesanan {
        var data = DataPesanan()
        dataStoreViewModel.getSecureDataValue<DataPesanan>(PrefKey.DATA_CART_ORDER, "") { data = it }
        return data
    }

    fun getDataCartShopOrder(): DataCheckoutShop {
        var data = DataCheckoutShop()
        dataStoreViewModel.getSecureDataValue<DataCheckoutShop>(PrefKey.DATA_CART_SHOP_ORDER, "") { data = it }
        return data
    }

    fun getDataCekOngkir(): RideCekOngkir {
        var data = RideCekOngkir()
        dataStoreViewModel.getSecureDataValue<RideCekOngkir>(PrefKey.DATA_CEK_ONGKIR, "") { data = it }
        return data
    }

    fun getDataDeepLinkApp(): MutableList<String> {
        var data: MutableList<String> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<String>>(PrefKey.DATA_DEEPLINK_PAYMENT_APP, "") {
            data = it
        }
        return data
    }

    fun getDataFaqOrder(): MutableList<FaqEntity> {
        var data: MutableList<FaqEntity> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<FaqEntity>>(PrefKey.FAQ_ORDER, "") { data = it }
        return data
    }

    fun getDataGoogleUser(): CustomeGoogleAccount {
        var data = CustomeGoogleAccount()
        dataStoreViewModel.getSecureDataValue<CustomeGoogleAccount>(PrefKey.DATA_USER_GOOGLE_LOGIN, "") {
            data = it
        }
        return data
    }

    fun getDataHomePopupPromo(): MutableList<POPUP_BANNER> {
        var data: MutableList<POPUP_BANNER> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<POPUP_BANNER>>(PrefKey.DATA_HOME_POPUP_PROMO, "") {
            data = it
        }
        return data
    }

    /**
     * Both the local value and the store default are 0, so a missing ID and an undelivered read
     * both come back as 0.
     */
    fun getDataIDLayanan(): Int {
        var id = 0
        dataStoreViewModel.getSecureDataValue<Int>(PrefKey.DATA_LAYANAN, "0") { id = it }
        return id
    }

    fun getDataIDPayment(): CustomePaymentEntity {
        var data = CustomePaymentEntity()
        dataStoreViewModel.getSecureDataValue<CustomePaymentEntity>(PrefKey.DATA_PAYMENT, "") { data = it }
        return data
    }

    fun getDataIDPaymentList(): MutableList<CustomePaymentEntity> {
        var data: MutableList<CustomePaymentEntity> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<CustomePaymentEntity>>(PrefKey.DATA_PAYMENT_LIST, "") {
            data = it
        }
        return data
    }

    /**
     * The review flag is kept as a String, not a Boolean. "0" is returned when nothing is stored
     * or delivered.
     */
    fun getDataIsReview(): String {
        var data = "0"
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.DATA_ISREVIEW, "0") { data = it }
        return data
    }

    fun getDataListCartOrder(): MutableList<HeadCartOrder> {
        var data: MutableList<HeadCartOrder> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<HeadCartOrder>>(PrefKey.DATA_LIST_CART_ORDER, "") {
            data = it
        }
        return data
    }

    fun getDataListNftVideo(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.DATA_ID_NFT_VIDEO, "") { data = it }
        return data
    }

    fun getDataLocation(): ListAddressItem {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.LOCATION, "") { data = it }
        return data
    }

    fun getDataLocationDestin(): ListAddressItem {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.DATA_LOCATION_DESTINATION, "") {
            data = it
        }
        return data
    }

    fun getDataLocationItemList(): MutableList<DataCartShopItem> {
        var data: MutableList<DataCartShopItem> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<DataCartShopItem>>(
            PrefKey.DATA_LOCATION_ITEM_LIST_SHOP, ""
        ) { data = it }
        return data
    }

    fun getDataLocationOrigin(): ListAddressItem {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.DATA_LOCATION_ORIGIN, "") { data = it }
        return data
    }

    /**
     * "0,0" is both the store default and the fallback return. Callers that split on the comma get
     * two parts in the default case.
     */
    fun getDataLocationPeriodic(): String {
        var data = "0,0"
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.LOCATION_PERIODIC, "0,0") { data = it }
        return data
    }

    fun getDataLocationRecipient(): MutableList<DataItemCourier> {
        var data: MutableList<DataItemCourier> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<DataItemCourier>>(PrefKey.DATA_LOCATION_RECIPIENT, "") {
            data = it
        }
        return data
    }

    fun getDataLocationRoute(): List<RutePerjalananItem> {
        var data: List<RutePerjalananItem> = emptyList()
        dataStoreViewModel.getSecureDataValue<List<RutePerjalananItem>>(PrefKey.DATA_LOCATION_ROUTE, "") {
            data = it
        }
        return data
    }

    fun getDataLocationSender(): DataItemCourier {
        var data = DataItemCourier()
        dataStoreViewModel.getSecureDataValue<DataItemCourier>(PrefKey.DATA_LOCATION_SENDER, "") { data = it }
        return data
    }

    fun getDataLocationTemp(): ListAddressItem {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.LOCATION_TEMP, "") { data = it }
        return data
    }

    fun getDataOrderReceiver(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.DATA_ORDER_PERIODIC, "") { data = it }
        return data
    }
}
