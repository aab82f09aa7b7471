package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Nothing is stored when no key is available or encryption yields null.
suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<Any>, data: Any) {
    val secretKey = dataStoreRepository.secretKeySpec ?: return
    // The value is encrypted in its string form, so any type is stored as text.
    val encryptedData = dataStoreRepository.security.encryptAES(strToEncrypt = "$data", secretKey) ?: return
    dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encryptedData)
}
