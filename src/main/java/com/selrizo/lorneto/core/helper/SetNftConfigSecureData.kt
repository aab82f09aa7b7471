/*
 * Encrypts the value's string form with AES and stores it under the key. Nothing is written when
 * there is no secret key or encryption returns null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setNftConfigSecureData(secureKey: Preferences.Key<String>, value: Any) {
    dataStoreRepository.secretKeySpec?.let { key ->
        val data = dataStoreRepository.security.encryptAES(value.toString(), key)
        data?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, secureKey, it) }
    }
}
