/*
 * Encrypts value.toString() with AES using the repository's secretKeySpec and stores the result
 * under the given key. Nothing is written when the key spec is null or encryptAES returns null.
 */
package com.selrizo.lorneto.ui.home

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

object LocationSecureValueWriter {
    suspend fun write(viewModel: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
        viewModel.dataStoreRepository.run {
            // A null value is turned into the text "null" before encryption.
            secretKeySpec?.let { security.encryptAES(value.toString(), it)?.let { encrypted -> setSecureValue(dataStore, key, encrypted) } }
        }
    }
}
