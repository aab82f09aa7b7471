package com.lorneto.courier.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class SecureDataValueSaver(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any?
) {
    /**
     * Saves value.toString(), so null is saved as "null", encrypted with AES. Nothing is written
     * when secretKeySpec or the encryption result is null.
     */
    suspend fun save() {
        model.dataStoreRepository.apply {
            secretKeySpec?.let { getKey ->
                security.encryptAES(value.toString(), getKey)?.also { ids ->
                    setSecureValue(dataStore, key, ids)
                }
            }
        }
    }
}
