/*
 * Handles a shop checkout response. On success it sets the helper's location list from the journey
 * stop with delivery order 1, saves the order data and the route list encrypted, and passes the
 * response to function. On failure it shows the server message as a toast and still passes the
 * response on. A null response is ignored in both cases. Each save is launched in its own
 * coroutine, so function can run before either write ends.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataListjourney
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class ShopOngkirResponseCallback(
    private val helper: ApiHelper,
    private val function: (CheckoutShopResponse) -> Unit,
    private val activity: Activity,
) : (CheckoutShopResponse?, Int) -> Unit {
    override fun invoke(response: CheckoutShopResponse?, i: Int) {
        if(i == RC().SUCCESS){
            if(response != null){
                // The route list is built from every journey entry, so it is saved even when no
                // entry has delivery order 1.
                var listjourney = ReturnObj.rutePerjalananShop(response.data.detail_journey.list_journey)
                var initialLocation:DataListjourney? = null
                if(response.data.detail_journey.list_journey.size > 0){
                    val filteredList = response.data.detail_journey.list_journey.filter { it.urutan_pengiriman == 1 }
                    // If several entries have urutan_pengiriman equal to 1, the first in list
                    // order is used; if none do, the helper's location list is not touched.
                    initialLocation = filteredList.firstOrNull()
                    if (initialLocation != null) {
                        // Replaces the location list with a new single-element mutable list.
                        helper.setLocationItemListShop(mutableListOf(ReturnObj.itemLocationItemShop(ReturnObj.itemLocationItemShop(response.data, initialLocation.detail_lokasi, response.data.detail_pesanan))))
                    }
                }
                storeSecureDataValue(helper.preferenceVM, PrefKey.DATA_CART_SHOP_ORDER, response.data.toJson())
                storeSecureDataValue(helper.preferenceVM, PrefKey.DATA_LOCATION_ROUTE, listjourney.toJson())
                function(response)
            }
        }
        else{
            if(response != null){
                activity.showToast(message = response.message)
                function(response)
            }
        }
    }

    // Encrypts the value and writes it to the secure data store on the view model's scope.
    private fun storeSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
        model.viewModelScope.launch {
            val dataStoreRepository = model.dataStoreRepository
            val secretKeySpec = dataStoreRepository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
                if (encrypted != null) {
                    dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                }
            }
        }
    }

}
