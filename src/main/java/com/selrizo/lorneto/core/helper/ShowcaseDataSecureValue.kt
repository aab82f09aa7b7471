/*
 * Decrypts the value stored under key through the view model's repository. It tries each emitted
 * value with the current secret key and returns the latest one that decrypts, or currentValue if
 * none does.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Keeps the last stored value that decrypts; otherwise the current value stays.
suspend fun showcaseDataSecureValue(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<Any>,
    defaultValue: Any,
    currentValue: String?
): String? {
    val repository = dataStoreViewModel.dataStoreRepository
    var result = currentValue
    // collect consumes the whole flow, so the caller waits until it completes. A later emission
    // that fails to decrypt does not erase an earlier success.
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect { encryptedValue ->
        val secretKey = repository.getSecretKeySpec()
        if (secretKey != null) {
            val decrypted = repository.security.decryptAES(encryptedValue.toString(), secretKey)
            if (decrypted != null) {
                result = decrypted
            }
        }
    }
    return result
}
