/*
 * Decrypts each value emitted for one stored preference with the repository's AES key and returns
 * the last plaintext, or null if none decrypted.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun <T> loadUtmMedium(viewModel: DataStoreViewModel, key: Preferences.Key<T>, defaultValue: T): String? {
    var stateLabel: String? = null
    val repository = viewModel.dataStoreRepository
    repository.getValueFlow(
        repository.getDataStore(),
        key,
        defaultValue
    )
        .collect {
            // A null key or a failed decryption keeps the previous result unchanged.
            repository.getSecretKeySpec()
                ?.let { privateKey ->
                    repository
                        .getSecurity()
                        .decryptAES(it.toString(), privateKey)
                        ?.let {
                            stateLabel = it
                        }
                }
        }
    // Runs only once collect returns, after the flow completes.
    return stateLabel
}
