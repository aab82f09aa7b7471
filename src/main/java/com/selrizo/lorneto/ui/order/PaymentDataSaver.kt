/*
 * Serialises a payment entity to JSON and writes it encrypted under PrefKey.DATA_PAYMENT, on the
 * preference view model's scope.
 */
package com.selrizo.lorneto.ui.order

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

internal class PaymentDataSaver(private val fragment: OrderOngoingCarFragment) {
  fun savePaymentData(raw: CustomePaymentEntity) {

    // savePaymentData returns at once. The write finishes later in viewModelScope and is cancelled
    // with that view model.
    fragment.preferenceVM.let {
      val key = PrefKey.DATA_PAYMENT
      // The JSON is built on the caller's thread before the coroutine starts.
      val json = toJson(
        data = raw
      )
      // Encrypts the payment JSON and stores it only when a secret key is available
      it.viewModelScope.launch {
        val repository = it.dataStoreRepository
        val secretKeySpec = repository.getSecretKeySpec() ?: return@launch
        val encryptedValue = repository.security.encryptAES(json, secretKeySpec) ?: return@launch
        repository.setSecureValue(repository.dataStore, key, encryptedValue)
      }
    }
  }
}
