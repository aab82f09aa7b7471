/*
 * Turns value into a string, encrypts it with the repository's AES key and saves the result under
 * key. Nothing is written without a key or when encryption returns null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun storeRideCarSecureValue2(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
    val repository = model.dataStoreRepository
    val secretKeySpec = repository.secretKeySpec
    if (secretKeySpec != null) {
        // value.toString() gives "null" for null, so that text is stored.
        val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
        encrypted?.let { repository.setSecureValue(repository.dataStore, key, it) }
    }
}
