/*
 * Handles a car shipping-cost check response. On success, the response data is stored as encrypted
 * JSON under DATA_CEK_ONGKIR and the response is passed on. On failure, the message is shown as a
 * toast and the response is still passed on.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

/**
 * Logic to handle ongkir car order response
 */
class OngkirOrderCarCallback(
    private val helper: ApiHelper,
    private val callback: (CarCekOngkirResponse) -> Unit,
    private val activity: Activity
) : (CarCekOngkirResponse?, Int) -> Unit {

    override fun invoke(
        response: CarCekOngkirResponse?, code: Int
    ) {
        if (code == RC().SUCCESS) {
            response?.let {
                val preferenceVM = helper.preferenceVM
                val key = PrefKey.DATA_CEK_ONGKIR
                val value = it.data.toJson()
                // Encrypt the value and store it securely
                preferenceVM.viewModelScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    val secretKeySpec = repository.secretKeySpec
                    if (secretKeySpec != null) {
                        val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                        if (encrypted != null) {
                            repository.setSecureValue(repository.dataStore, key, encrypted)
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
                callback.invoke(it)
            }
        }
    }
}
