/*
 * Handles a food checkout response. If the first verification status is 1, the order and its route
 * are each serialized to JSON, AES-encrypted and written to the data store under separate keys.
 * The response is then passed to the caller. On failure, the server message is shown as a toast
 * and the response is still passed on. The writes run in coroutines on the preference view model's
 * scope, so they can finish after the callback returns.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

/**
 * Logic to handle checkout food response
 */
class OngkirFoodCheckoutCallback(
    private val helper: ApiHelper,
    private val callback: (CheckoutResponse) -> Unit,
    private val activity: Activity
) : (CheckoutResponse?, Int) -> Unit {

    override fun invoke(
        response: CheckoutResponse?, code: Int
    ) {
        if (code == RC().SUCCESS) {
            response?.let {
                // Any other verification status skips both writes, but the callback below still
                // runs.
                if (it.data.verifikasi_1.status_verifikasi == 1) {
                    val order = it.data.verifikasi_1.data_pesanan
                    val preferenceVM = helper.preferenceVM
                    val key = PrefKey.DATA_CART_ORDER
                    val value = order.toJson()
                    // Encrypt the value and store it securely
                    preferenceVM.viewModelScope.launch {
                        val repository = preferenceVM.dataStoreRepository
                        val secretKeySpec = repository.secretKeySpec
                        // If no key spec is available or encryption returns null, nothing is
                        // stored and the caller is not told.
                        if (secretKeySpec != null) {
                            val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                            if (encrypted != null) {
                                repository.setSecureValue(repository.dataStore, key, encrypted)
                            }
                        }
                    }

                    // The route write repeats the cart steps in its own coroutine, so the two
                    // writes are independent and their completion order is not fixed.
                    val preferenceVM2 = helper.preferenceVM
                    val key2 = PrefKey.DATA_LOCATION_ROUTE
                    val value2 = order.rute_perjalanan.toJson()
                    // Encrypt the value and store it securely
                    preferenceVM2.viewModelScope.launch {
                        val repository = preferenceVM2.dataStoreRepository
                        val secretKeySpec = repository.secretKeySpec
                        if (secretKeySpec != null) {
                            val encrypted = repository.security.encryptAES(value2.toString(), secretKeySpec)
                            if (encrypted != null) {
                                repository.setSecureValue(repository.dataStore, key2, encrypted)
                            }
                        }
                    }
                }
                callback.invoke(it)
            }
        } else {
            //Show error
            response?.let {
                with(UIExtensions) {
                    activity.showToast(it.message)
                }
                // Failure passes the same response type as success, so the caller must inspect it
                // to tell the two apart.
                callback.invoke(it)
            }
        }
    }
}
