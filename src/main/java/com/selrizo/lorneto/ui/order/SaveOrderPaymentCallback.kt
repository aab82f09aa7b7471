/*
 * Callback that turns a payment entity into JSON on the caller's thread and stores it, encrypted,
 * under the DATA_PAYMENT preference key through SetSecureDataValueCoroutine.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class SaveOrderPaymentCallback(
    private val fragment: OrderOngoingRideFragment,
) : (CustomePaymentEntity) -> Unit {
    override fun invoke(raw: CustomePaymentEntity) = saveOrderPayment(raw)

    fun saveOrderPayment(raw: CustomePaymentEntity) {
        val preferenceVM = fragment.preferenceVM
        val dataPayment: Preferences.Key<String> = PrefKey.DATA_PAYMENT
        val json = raw.toJson()
        // The write runs in the preference view model's scope, so it continues after this method
        // returns; nothing is stored if no secret key exists or encryption yields no result.
        preferenceVM.viewModelScope.launch {
            SetSecureDataValueCoroutine(preferenceVM, dataPayment, json).execute()
        }
    }
}
