package com.lorneto.shop.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?
) {
    val dataStoreRepository = model.dataStoreRepository
    val secretKeySpec = dataStoreRepository.secretKeySpec
    // Nothing is stored without a key spec or when encryption returns null; a null value is
    // encrypted as the text "null".
    secretKeySpec?.let {
        val encryptText = dataStoreRepository.security.encryptAES(value.toString(), it)
        encryptText?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it) }
    }
}
