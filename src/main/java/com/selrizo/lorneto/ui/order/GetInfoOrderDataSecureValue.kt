/*
 * Stores one value encrypted: save() AES-encrypts the value's string form with the repository's
 * key spec and writes it under key.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class GetInfoOrderDataSecureValue(
    private val model: DataStoreViewModel, private val key: Preferences.Key<String>,
    private val value: Any?
) {
    suspend fun save() {
        model.dataStoreRepository.secretKeySpec?.let { mSecretKeySpec ->
            val encodedValue = model.dataStoreRepository.security.encryptAES(value.toString(), mSecretKeySpec)
            if (encodedValue != null) {
                model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, encodedValue)
            }
        }
    }
}
