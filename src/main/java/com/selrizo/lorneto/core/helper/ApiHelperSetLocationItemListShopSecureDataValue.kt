/*
 * Encrypts one value with the repository's AES key and writes the ciphertext under the given
 * preferences key when invoked from a coroutine.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class ApiHelperSetLocationItemListShopSecureDataValue(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any?
) {
    suspend operator fun invoke() {
        val repo = model.dataStoreRepository
        // Without a secret key nothing is written and no error is raised.
        val secretKey = repo.secretKeySpec ?: return
        val encryptedValue = repo.security.encryptAES(value.toString(), secretKey) ?: return
        repo.setSecureValue(repo.dataStore, key, encryptedValue)
    }
}
