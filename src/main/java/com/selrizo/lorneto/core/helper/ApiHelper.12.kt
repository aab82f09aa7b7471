package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.BasePrimaryRequest
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.RegisteredFrom
import kotlinx.coroutines.CoroutineScope

// This file is one section of a larger ApiHelper class. This section covers storing
// user, location, referral, UTM and wishlist values in the data store, plus the
// location-permission check and the wishlist callbacks. Members it uses but does not
// declare here:
//   fun getBaseForm(act: Context): BaseForm
//   val dataUser: User
//   val isCheckLocation: String
//   val tokenGlobal: String
//   fun isLoginUser(): String
//   val preferenceVM: DataStoreViewModel
class ApiHelper(
    val idActNavDashboard: Int,
    val dataUsers: suspend () -> User?,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val scope: CoroutineScope,
    val addFailed: (FailedApiCallbackEntity) -> Unit
) {

    fun setDataIDLayanan(idLayanan: Int) {
        // The service id is kept as decimal text, e.g. 3 is stored as "3".
        dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LAYANAN, idLayanan.toString())
    }

    // fun varifikasi login
    fun setDataLoginAccount(googleAccount: CustomeGoogleAccount, registeredFrom: String) {
        // Any registeredFrom other than these two names stores nothing. The phone branch
        // serialises the same account object under the phone key.
        if (registeredFrom == RegisteredFrom.GOOGLE.names) {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_USER_GOOGLE_LOGIN,
                googleAccount.toJson()
            )
        } else if (registeredFrom == RegisteredFrom.PHONE.names)
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_USER_PHONE_LOGIN,
                googleAccount.toJson()
            )
    }

    suspend fun setDataStorePrimaryCred(act: Activity) {
        val data = getBaseForm(act)
        val baseprimary = BasePrimaryRequest(
            location = data.location,
            version_name = data.version_name,
            version_code = data.version_code,
            id_kota = data.id_kota,
            uuid = data.uuid,
            via = data.via,
            id_user = data.id_user,
            device_id = data.device_id,
            fcm_token = data.fcm_token
        )
        // Only these nine fields of the base form go into the primary credential.
        DataStoreHelper.setPrimaryCredential(act, baseprimary)
    }

    fun setIsCheckLocation(activity: Activity, callback: (Boolean) -> Unit) {
        val permissionHelper = PermissionHelper(activity)
        permissionHelper.checkLocationBooleanPermission { it ->
            if (it) {
                preferenceVM.setSecureDataValue(PrefKey.DATA_ISCHECKLOCATION, "1")
                // Both branches hand the result back on the main thread 200 ms after the write is
                // requested, whatever thread the permission check answered on.
                Handler(Looper.getMainLooper()).postDelayed({
                    logError("ISCHECKLOC2 $isCheckLocation")
                    callback(it)
                }, 200)
            } else {
                // A denial removes the key instead of storing "0", so readers see it as absent.
                preferenceVM.clearDataValue(PrefKey.DATA_ISCHECKLOCATION)
                Handler(Looper.getMainLooper()).postDelayed({
                    logError("ISCHECKLOC3 $isCheckLocation")
                    callback(it)
                }, 200)

            }
        }
    }

    fun setIsUserActivation() {
        dataStoreViewModel.setSecureDataValue(PrefKey.IS_USER_ACTIVATION, "1")
    }

    //set location cart courier
    fun setLocationCourier(isLocationOrigin: Boolean, rawMulti: List<DataItemCourier>) {
        // The sender is stored as one object from the first element, while the recipient is stored
        // as the whole list. An empty list throws IndexOutOfBoundsException.
        if (isLocationOrigin == true) {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_SENDER,
                rawMulti[0].toJson()
            )
        } else {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_RECIPIENT,
                rawMulti.toJson()
            )
        }
    }

    fun setLocationCourierAll(sender: List<DataItemCourier>, recipient: List<DataItemCourier>) {
        // An empty sender list throws here, before the recipient is written, so neither key
        // changes.
        dataStoreViewModel.setSecureDataValue(
            PrefKey.DATA_LOCATION_SENDER,
            sender[0].toJson()
        )
        dataStoreViewModel.setSecureDataValue(
            PrefKey.DATA_LOCATION_RECIPIENT,
            recipient.toJson()
        )
    }

    fun setLocationItemListShop(list: List<DataCartShopItem?>) {
        dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_ITEM_LIST_SHOP, list.toJson())
    }

    // set location cart ride
    fun setLocationRide(isLocationOrigin: Boolean, raw: ListAddressItem) {
        if (isLocationOrigin) {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_ORIGIN, raw.toJson())
        } else {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_DESTINATION,
                raw.toJson()
            )
        }
    }

    fun setLocationRideFood(
        isLocationOrigin: Boolean,
        new: ListAddressItem,
        before: ListAddressItem
    ) {
        // The new address becomes LOCATION and the previous one LOCATION_TEMP. Then the new
        // address also goes to the origin or destination key.
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION, new.toJson())
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION_TEMP, before.toJson())
        //set location source
        if (isLocationOrigin == true) {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_ORIGIN, new.toJson())
        } else {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_DESTINATION,
                new.toJson()
            )
        }
    }

    // fun multi location
    fun setLocationData(
        new: ListAddressItem,
        before: ListAddressItem
    ) {
        // Same pair as setLocationRideFood, without touching origin or destination.
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION, new.toJson())
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION_TEMP, before.toJson())
    }

  // set universal link
    fun setUTMReferral(
        utmCampaign: String?,
        utmMedium: String?,
        utmSource: String?,
        utmContent: String?,
        deepLink: String?) {
        // The flag is written first and is always "true", even when every UTM value passed in is
        // null.
        dataStoreViewModel.setSecureDataValue(PrefKey.IS_DYNAMICS_LINK_UTM , "true")
        // Only the literal text "null" stores an empty campaign. A real null takes the first
        // branch, where toString() on a null String? yields "null" before the utils toString
        // overload is applied.
        if(utmCampaign != "null")
        {
            dataStoreViewModel.setSecureDataValue(PrefKey.UTM_CAMPAIGN, utmCampaign.toString().toString("" ?: ""))
        }
        else
        {
            dataStoreViewModel.setSecureDataValue(PrefKey.UTM_CAMPAIGN, "")
        }

        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_MEDIUM, utmMedium.toString().toString("" ?: ""))
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_SOURCE, utmSource.toString().toString("" ?: ""))
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_CONTENT, utmContent.toString().toString("" ?: ""))
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_LINK, deepLink.toString().toString("" ?: ""))
    }

    fun setVersionCode(versionCode: String)
    {
        dataStoreViewModel.setSecureDataValue(PrefKey.VERSION_CODE, versionCode ?: "")
    }

    fun setVersionName(versionName: String)
    {
        dataStoreViewModel.setSecureDataValue(PrefKey.VERSION_NAME, versionName ?: "")
    }

    // SET WISHLIST WITH POST FORM
    fun setWishlist(
        context: Activity,
        lifecycle: LifecycleOwner,
        bookmarked: Boolean,
        id_merchant: Int,
        id_produk: Int,
        callback: (Boolean, String) -> Unit
    ) {
        // Guests send id_user 0 to both wishlist endpoints.
        val id_user = if(isLoginUser() == "1") dataUser.id_user.toInt() else 0
        // Adding and removing both report true, so the caller tells them apart only by the
        // bookmarked value it passed.
        if (bookmarked == true) {
            mainViewModel.postSetWishlist(
                context, tokenGlobal, id_user, id_merchant, id_produk
            ).observe(lifecycle) {
                handleApiCallback(
                    context,
                    it,
                    true,
                    { }
                ) {
                    callback(true, it.message ?: "")
                }
            }
        } else {
            mainViewModel.postRemoveWishlist(
                context, tokenGlobal, id_user, id_merchant, id_produk
            ).observe(lifecycle) {
                handleApiCallback(
                    context,
                    it,
                    true,
                    { }
                ) {
                    callback(true, it.message ?: "")
                }
            }
        }
    }

       fun setupReferrer(act: Activity) {
        val refHelper =
            ReferrerHelper(act, dataStoreViewModel)

        // The referrer detail is read once here and stored under REF_DETAIL.
        dataStoreViewModel.setSecureDataValue(
            PrefKey.REF_DETAIL,
            refHelper.getReferrerDetail()
        )
    }



}
