/*
 * Encrypts the string form of value with AES under the repository's secretKeySpec and stores it
 * under key. Nothing is written when there is no key spec.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

import androidx.datastore.preferences.core.Preferences

class CheckSearchOrCancelDriverSecureValueSetter(private val model: DataStoreViewModel, private val key: Preferences.Key<*>, private val value: Any?) {
    suspend fun invoke() {
        model.dataStoreRepository.secretKeySpec?.let {
            // A null value becomes the text "null" before encryption, and a null result from
            // encryptAES returns without writing.
            val encryptedPassword = model.dataStoreRepository.security.encryptAES(value.toString(), it) ?: return
            model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, encryptedPassword)
        }
    }
}
