/*
 * Reads an encrypted preference through the view model's repository and returns its decrypted
 * text. It falls back to currentValue when no secret key is available or decryption yields null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Keeps the last stored value that decrypts; otherwise the current value stays.
suspend fun DataStoreViewModel.showShowcaseSecureValue(
    key: Preferences.Key<Any>,
    defaultValue: Any,
    currentValue: String?
): String? {
    val repository = dataStoreRepository
    var result = currentValue
    // Without take, collect returns only when the flow completes, so this function suspends until
    // then. The key is fetched again for each emission, and each value goes through toString
    // before decrypting.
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
