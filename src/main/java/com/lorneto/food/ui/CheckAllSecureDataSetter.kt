/*
 * Encrypts the string form of rawValue with AES under the repository's secret key and saves it
 * under key in the DataStore. Nothing is written when there is no key or when encryption returns
 * null.
 */
package com.lorneto.food.ui

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class CheckAllSecureDataSetter(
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
