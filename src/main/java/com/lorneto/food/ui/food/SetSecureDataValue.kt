/*
 * Extension that encrypts the value's string form with AES and stores it under the key; nothing is
 * stored when no key spec exists or encryption returns null, and a null value becomes the text
 * "null".
 */
package com.lorneto.food.ui.food

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: Any?) {
    dataStoreRepository.secretKeySpec?.let { spec ->
        dataStoreRepository.security.encryptAES(value.toString(), spec)?.let { encrypted ->
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
        }
    }
}
