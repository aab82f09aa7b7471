/*
 * Stores a CustomePaymentEntity under PrefKey.DATA_PAYMENT: it is turned into JSON, encrypted with
 * AES using the repository's secret key, and written in a coroutine on the preference view model's
 * scope.
 */
package com.selrizo.lorneto.ui.order

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class PaymentSaveCallback(
    private val fragment: OrderOngoingCourierFragment
) : (CustomePaymentEntity) -> Unit {

    override fun invoke(raw: CustomePaymentEntity) {
        savePaymentData(raw)
    }

    // Simpan data pembayaran ke DataStore dalam bentuk terenkripsi
    private fun savePaymentData(raw: CustomePaymentEntity) {
        val preferenceVM = fragment.preferenceVM
        val dataPayment = PrefKey.DATA_PAYMENT
        val paymentJson = toJson(raw)
        // The write is tied to preferenceVM's scope, so it is cancelled if that view model is
        // cleared first.
        preferenceVM.viewModelScope.launch {
            val dataStoreInstance = preferenceVM.dataStoreRepository
            // With no secret key, or if encryption returns null, the coroutine ends and nothing is
            // written, with no error reported.
            val secretKey = dataStoreInstance.secretKeySpec ?: return@launch
            val encryptedValue = dataStoreInstance.security.encryptAES(paymentJson.toString(), secretKey) ?: return@launch
            val dataStore = dataStoreInstance.dataStore
            dataStoreInstance.setSecureValue(dataStore, dataPayment, encryptedValue)
        }
    }
}
