/*
 * Encrypts value.toString() with AES using secretKeySpec and saves it under key. With no key spec,
 * or a null encryption result, nothing is stored.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

import androidx.datastore.preferences.core.Preferences

class GetInfoOrderDataSecureValueSetter(private val model: DataStoreViewModel, private val key: Preferences.Key<*>, private val value: Any?) {
    suspend fun invoke() {
        model.dataStoreRepository.secretKeySpec?.let {
            val encryptedPassword = model.dataStoreRepository.security.encryptAES(value.toString(), it) ?: return
            model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, encryptedPassword)
        }
    }
}
