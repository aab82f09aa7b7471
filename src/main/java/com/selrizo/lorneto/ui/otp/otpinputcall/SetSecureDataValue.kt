/*
 * Encrypts a value with the repository's AES key and writes the result under the given preference
 * key.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.setSecureDataValue(
    key: Preferences.Key<String>,
    value: Any?
) {
    val repository = this.dataStoreRepository
    // Nothing is stored when no key is available or encryption fails
    val secretKey = repository.secretKeySpec ?: return

    // Calling toString on a null value gives the text "null", so a null value is still encrypted
    // and stored.
    val encryptedValue = repository.security.encryptAES(value.toString(), secretKey) ?: return
    val datastore = repository.dataStore

    repository.setSecureValue(datastore, key, encryptedValue)
}
