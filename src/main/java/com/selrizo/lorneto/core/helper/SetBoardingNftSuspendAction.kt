/*
 * Encrypts value.toString() with the repository's secretKeySpec via encryptAES and writes it under
 * key with setSecureValue.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class SetBoardingNftSuspendAction(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any
){
    suspend operator fun invoke() {
        val dataStoreRepository = model.dataStoreRepository
        // A missing secretKeySpec or a null encryption result skips the write silently.
        dataStoreRepository.secretKeySpec?.let { key ->
            val encryptedValue = dataStoreRepository.security.encryptAES(value.toString(), key)
            encryptedValue?.let {
                // Inside let the name key means the secret key spec, so this.key selects the
                // Preferences key to write.
                dataStoreRepository.setSecureValue(
                    dataStoreRepository.dataStore,
                    this.key,
                    it
                )
            }
        }

    }
}
