/*
 * Stores rawValue under key as AES-encrypted text, using the repository's secret key. The write is
 * skipped when that key is missing or encryption yields null.
 */
package com.lorneto.food.ui

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class DialogDeleteSecureDataSetter(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val rawValue: Any?
) {

    suspend operator fun invoke() {
        with(model) {
            dataStoreRepository.secretKeySpec?.let { secretKey ->
                val value = dataStoreRepository.security.encryptAES(rawValue.toString(), secretKey)
                value?.let { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, it) }
            }
        }
    }
}
