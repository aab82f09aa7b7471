package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import androidx.datastore.preferences.core.Preferences

class SecureDataValueSaver(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any?
) {

    // Stores the value AES-encrypted; nothing is written without a key or on a failed encryption
    suspend fun save() {
        val dataStoreRepository = model.dataStoreRepository
        val secretKeySpec = dataStoreRepository.secretKeySpec ?: return
        // The value is turned into a string first, so null is stored as "null".
        val encrypted = dataStoreRepository.security.encryptAES("$value", secretKeySpec) ?: return
        dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
    }
}
