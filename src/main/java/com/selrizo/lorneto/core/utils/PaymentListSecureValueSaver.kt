/*
 * Encrypts the string form of the value with AES and stores it under the given key in the
 * repository's DataStore; nothing is written when no key spec exists or encryption returns null.
 */
package com.selrizo.lorneto.core.utils

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class PaymentListSecureValueSaver(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any
) {
    suspend fun save() {
        model.dataStoreRepository.run {
            secretKeySpec?.let { keySpec ->

                security.encryptAES(value.toString(), keySpec)?.let { encryptAES ->
                    setSecureValue(dataStore, key, encryptAES)
                }
            }

        }

    }

}
