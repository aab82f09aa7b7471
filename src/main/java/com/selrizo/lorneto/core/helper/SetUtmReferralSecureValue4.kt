/*
 * AES-encrypts the string form of a value with the repository's key spec and stores the ciphertext
 * under the given key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal suspend fun DataStoreViewModel.setUtmReferralSecureValue4(key: Preferences.Key<String>, value: Any?) {

    dataStoreRepository.getSecretKeySpec()?.let {
        // For example, passing null stores the encryption of the text "null", not an empty entry.
        val encryptedData = dataStoreRepository.getSecurity().encryptAES(value.toString(), it)
        encryptedData?.let { data ->

            val pref = dataStoreRepository.getDataStore()

            dataStoreRepository.setSecureValue(pref, key, data)
        }
    }
}
