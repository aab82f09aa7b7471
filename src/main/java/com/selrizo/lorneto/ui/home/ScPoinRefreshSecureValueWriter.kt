/*
 * Stores value.toString() under the key after AES encryption with the repository's secretKeySpec.
 * The write is skipped when there is no key spec or encryption returns null.
 */
package com.selrizo.lorneto.ui.home

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

object ScPoinRefreshSecureValueWriter {
    suspend fun write(viewModel: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
        viewModel.dataStoreRepository.run {
            // If value is null, the text "null" is encrypted.
            secretKeySpec?.let { security.encryptAES(value.toString(), it)?.let { encrypted -> setSecureValue(dataStore, key, encrypted) } }
        }
    }
}
