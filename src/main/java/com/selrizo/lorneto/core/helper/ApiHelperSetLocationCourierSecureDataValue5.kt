package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.CoroutineScope

// Encrypts the value with the repository's AES key and stores it under the given key.
// Nothing is stored when no key is available or the encryption fails.
class ApiHelperSetLocationCourierSecureDataValue5(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStoreRepository = model.dataStoreRepository
        // Read once so the key checked below is the same one passed to encryptAES.
        val secretKeySpec = dataStoreRepository.secretKeySpec
        if (secretKeySpec != null) {
            // A null value still gets stored: toString() turns it into the text "null", which is
            // encrypted.
            val encrypted = dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
            if (encrypted != null) {
                dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
            }
        }
    }
}
