/*
 * Handles a fare-check result as a function of the response and status code. On success, it turns
 * the response data into JSON, starts a coroutine in the preference view model's scope to store
 * it, and then passes the response to the callback. On any other status, it shows the response
 * message as a toast and still forwards the response. A null response is dropped in both branches,
 * so the callback is never called.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class RideHailingCekOngkirResultHandler(
    private val helper: ApiHelper,
    private val callback: (RideCekOngkirResponse) -> Unit,
    private val activity: Activity
) : (RideCekOngkirResponse?, Int) -> Unit {

    override fun invoke(response: RideCekOngkirResponse?, status: Int) {
        if (status == RC().SUCCESS) {
            response?.let { result ->
                val preferenceVM = helper.preferenceVM
                val key = PrefKey.DATA_CEK_ONGKIR
                val json = result.data.toJson()
                // Encrypt the fare data and store it in the secure data store
                preferenceVM.viewModelScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    val secretKeySpec = repository.secretKeySpec
                    // Without a key nothing is saved, but the callback below still runs.
                    if (secretKeySpec != null) {
                        val encrypted = repository.security.encryptAES(json.toString(), secretKeySpec)
                        encrypted?.let { repository.setSecureValue(repository.dataStore, key, it) }
                    }
                }
                // Not ordered after the launched write, so this may run before the encrypted data
                // reaches the data store.
                callback.invoke(result)
            }
        } else {
            response?.let {
                UIExtensions.showToast(activity, it.message)
                callback.invoke(it)
            }
        }
    }
}
