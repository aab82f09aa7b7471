/*
 * Encrypts the string form of value with the repository's AES key and writes the result under key.
 */
package com.selrizo.profile.fragments.profileedit

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.saveSecureData(
    key: Preferences.Key<String>,
    value: Any?
) {
    val skey = dataStoreRepository.getSecretKeySpec()
    // If no key is available, or encryption returns null, nothing is written.
    skey?.let {
        dataStoreRepository.security.encryptAES(value.toString(), skey)?.let {
            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it)
        }
    }
}
