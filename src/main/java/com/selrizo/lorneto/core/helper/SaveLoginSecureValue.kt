/*
 * Stores an encrypted value in the same way as saveChatUserSecureValue. It converts the value to
 * text, encrypts it with the repository's AES key and writes it to the data store, and it skips
 * the write if either step has nothing to give.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun saveLoginSecureValue(
    viewModel: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?
) {
    val secretKeySpec = viewModel.dataStoreRepository.secretKeySpec
    // If no secret key is set, nothing is written and the existing stored value stays as it was.
    if (secretKeySpec == null) return

    val encryptedValue =
        viewModel.dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
            ?: return
    viewModel.dataStoreRepository.setSecureValue(
        viewModel.dataStoreRepository.dataStore,
        key,
        encryptedValue
    )
}
