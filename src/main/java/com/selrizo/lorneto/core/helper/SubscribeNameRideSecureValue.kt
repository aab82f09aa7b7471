package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.take
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Keeps the last stored value that decrypts; otherwise the current value stays.
suspend fun subscribeNameRideSecureValue(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<Any>,
    defaultValue: Any,
    currentValue: String?
): String? {
    val repository = dataStoreViewModel.dataStoreRepository
    var result = currentValue
    // Reads the current stored value once; it wins if it decrypts.
    repository.getValueFlow(repository.dataStore, key, defaultValue).take(1).collect { encryptedValue ->
        val secretKey = repository.getSecretKeySpec()
        // A missing key or a failed decryption leaves the previous result in place.
        if (secretKey != null) {
            val decrypted = repository.security.decryptAES(encryptedValue.toString(), secretKey)
            if (decrypted != null) {
                result = decrypted
            }
        }
    }
    return result
}
