/*
 * Encrypts the string form of value with AES, using the repository's secret key, and stores the
 * ciphertext under key in the data store. If the secret key is missing or encryption returns null,
 * the call returns without writing anything.
 */
package com.lorneto.shop.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun toPageOtpSecureValue1(DataStoreViewModel:DataStoreViewModel, key:Preferences.Key<String>, value: Any) {
    val dataStoreRepository = DataStoreViewModel.dataStoreRepository
    val secret = dataStoreRepository.secretKeySpec
    if (secret != null) {
        // value.toString() is what gets encrypted, so the caller must pass an object whose string
        // form is the data to keep, such as JSON.
        val encrypted = dataStoreRepository.security.encryptAES(value.toString(), secret)
        if (encrypted != null) {
            dataStoreRepository.setSecureValue(
                  dataStoreRepository.dataStore,
                  key,
                  encrypted
            )
        }
    }
}
