/*
 * Encrypts the value's text with AES using the repository's secret key and writes it under the
 * given preference key. It returns without writing when no key is set or when encryption yields
 * null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun saveChatUserSecureValue(
    viewModel: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?
) {
    val secretKeySpec = viewModel.dataStoreRepository.secretKeySpec ?: return
    // A null value becomes the text "null" through Any?.toString, and that text is encrypted and
    // stored.
    val encryptedValue =
        viewModel.dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
            ?: return
    viewModel.dataStoreRepository.setSecureValue(
        viewModel.dataStoreRepository.dataStore,
        key,
        encryptedValue
    )
}
