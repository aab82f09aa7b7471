/*
 * Turns a courier-check response and its result code into a single callback. On success, it
 * encrypts the response data as JSON and saves it in the data store under the courier key, then
 * hands the response to the callback. On any other code, it shows the response message as a toast
 * and still hands the response on. A null response does nothing in either case.
 */
package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class CekOngkirResultHandler(
    private val helper: ApiHelper,
    private val function: (CheckoutCourierResponse) -> Unit,
    private val activity: BaseActivity
) : Function2<CheckoutCourierResponse?, Int, Unit> {
    override fun invoke(response: CheckoutCourierResponse?, code: Int) {
        handleCekOngkirResult(response, code)
    }

    private fun handleCekOngkirResult(response: CheckoutCourierResponse?, code: Int) {
        // RC is built anew on each call only to read its SUCCESS code.
        if (code == RC().SUCCESS) {
            response?.let {
                val preferenceVM = helper.preferenceVM
                val key = PrefKey.DATA_CEK_ONGKIR
                val json = it.data.toJson()
                // Store the courier data encrypted in the data store
                preferenceVM.viewModelScope.launch {
                    preferenceVM.dataStoreRepository.run {
                        getSecretKeySpec()?.let { spec ->
                            security.encryptAES(json.toString(), spec)?.let { encrypted ->
                                setSecureValue(dataStore, key, encrypted)
                            }
                        }
                    }
                }
                function.invoke(it)
            }
        } else {
            response?.let {
                with(UIExtensions) {
                    activity.showToast(it.message)
                }
                function.invoke(it)
            }
        }
    }
}
