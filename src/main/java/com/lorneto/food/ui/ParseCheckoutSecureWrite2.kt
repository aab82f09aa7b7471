/*
 * Turns a value into a string, encrypts it with the repository's AES key spec and saves it under
 * the key via setSecureValue; a missing key spec or a null encryption result skips the write.
 */
package com.lorneto.food.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

@Suppress("kotlin:S117")
suspend fun parseCheckoutSecureWrite2(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    defaultValue: Any
) {
    val dataStoreRepository = model.dataStoreRepository
    dataStoreRepository.secretKeySpec?.let {
        val encryptedValue = dataStoreRepository.security.encryptAES(defaultValue.toString(), it)
        encryptedValue?.let { encryVal ->
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encryVal)
        }
    }
}
