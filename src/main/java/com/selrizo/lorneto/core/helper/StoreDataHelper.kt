/*
 * Gathers values held in the secure preference store into request data, and copies a server cart
 * into local selection rows. Each getter starts from a default and passes a callback to
 * DataStoreViewModel.getSecureDataValue that overwrites a local variable. It then returns whatever
 * that variable holds when the call returns. getBaseForm combines those getters with device
 * identifiers into one BaseForm. insertCartToLocal turns the server cart into CartSelected rows,
 * keeping the selection flags already held locally, and hands them to LocalViewModel.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.response.lorneto.DataCart
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * preferenceVM backs every read here; localVM only receives the mapped cart rows.
 */
class StoreDataHelper(
    val context: Context,
    val scope: CoroutineScope,
    val preferenceVM: DataStoreViewModel,
    val localVM: LocalViewModel
) {
    fun getBaseForm(act: Context): BaseForm {
        // Read once, so id_kota and location come from the same stored value.
        val locationOrigin = getDataLocationOrigin()
        return BaseForm().apply {
            version_name = versionName
            version_code = versionCode
            // Reads the user up to three times, each a separate read; falls back to 0 when the
            // stored user has an empty id_user.
            id_user = if (getDataUser().isNotNull() && getDataUser().id_user.isNotEmpty()) getDataUser().id_user.toInt().toInt(0) else 0
            uuid = Device.getDeviceUUID(act).toString()
            id_kota = locationOrigin.id_kota
            // Sent as "latitude,longitude", e.g. "-6.2,106.8"; defaults from ListAddressItem()
            // apply when nothing is stored.
            location = "${locationOrigin.latitude},${locationOrigin.longitude}"
            // The string template turns a null ANDROID_ID into the text "null" rather than leaving
            // the field null.
            device_id = "${Settings.Secure.getString(act.contentResolver, Settings.Secure.ANDROID_ID)}"
            fcm_token = getFcmToken()
        }
    }

    // The stored values are read and decrypted before the call returns once the store is loaded;
    // a missing, undecryptable or malformed value leaves the default.
    fun getDataLocationOrigin(): ListAddressItem {
        var result = ListAddressItem()
        preferenceVM.getSecureDataValue<ListAddressItem>(PrefKey.DATA_LOCATION_ORIGIN, "") { result = this }
        return result
    }

    fun getDataUser(): User {
        var result = User()
        preferenceVM.getSecureDataValue<User>(PrefKey.USER, "") { result = this }
        return result
    }

    /**
     * Same pattern as getDataLocationOrigin: each call reads the store again and returns the
     * stored token, "" by default.
     */
    fun getFcmToken(): String {
        var result = ""
        preferenceVM.getSecureDataValue(PrefKey.FCM_TOKEN, "") { result = this }
        return result
    }

    fun getSurveyInstall(): String {
        var result = ""
        preferenceVM.getSecureDataValue(PrefKey.DATA_SURVEY_INSTALL, "") { result = this }
        return result
    }

    /**
     * Custom getter, so every access reads the store again and nothing is cached.
     */
    val versionCode: String get() {
        var result = ""
        preferenceVM.getSecureDataValue(PrefKey.VERSION_CODE, "") { result = this }
        return result
    }

    val versionName: String get() {
        var result = ""
        preferenceVM.getSecureDataValue(PrefKey.VERSION_NAME, "") { result = this }
        return result
    }

    suspend fun insertCartToLocal(lifecycle: LifecycleOwner, data: List<DataCart>, idUser: Long, dataLocal: List<CartSelected>) {
        // launch returns at once, so the caller does not wait for the insert; the work runs in the
        // owner's lifecycleScope and is cancelled with it.
        lifecycle.lifecycleScope.launch {
            // Flattens every merchant's items into one list; e.g. local cartId 5 selected, server
            // ids "5" and "7" give 5 true and 7 false.
            val mappingData = data.flatMap { merchant ->
                merchant.cart.map { cartItem ->
                    CartSelected(
                        cartId = cartItem.id_cart.toLong(),
                        userId = idUser.toLong(),
                        merchantId = merchant.id_merchant.toLong(),
                        productId = cartItem.id_produk.toLong(),
                        productName = cartItem.nama_produk,
                        isSelected = dataLocal.find { it.cartId == cartItem.id_cart.toLong() }?.isSelected ?: false
                    )
                }
            }

            // One call with the whole list; an empty cart passes an empty list.
            localVM.insertNewCartSelected(mappingData)
        }
    }
}
