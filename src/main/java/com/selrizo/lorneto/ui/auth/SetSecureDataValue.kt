/*
 * Encrypts a value with AES and writes it under the given key in the repository's data store.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureDataValueSuspend(key: Preferences.Key<String>, value: Any?) {
    val repository = this.dataStoreRepository
    // Nothing is stored when no key spec is set or encryption returns null.
    repository.secretKeySpec?.let { keySpec ->
        val encryptedValue = repository.security.encryptAES(value.toString(), keySpec)
        encryptedValue?.let {
            val dataStore = repository.dataStore
            repository.setSecureValue(dataStore, key, it)
        }
    }
}
