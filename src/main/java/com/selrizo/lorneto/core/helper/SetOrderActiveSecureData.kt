/*
 * Stores the value's toString() AES-encrypted under the key, and saveActiveOrder uses it for the
 * active-order counter. A missing key or null ciphertext skips the write.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setOrderActiveSecureData(secureKey: Preferences.Key<String>, value: Any) {
    dataStoreRepository.secretKeySpec?.let { key ->
        val data = dataStoreRepository.security.encryptAES(value.toString(), key)
        data?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, secureKey, it) }
    }
}
