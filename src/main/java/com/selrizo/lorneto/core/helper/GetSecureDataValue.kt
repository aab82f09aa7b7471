/*
 * Reads a value from the data store flow and decrypts its string form with the repository key.
 * Each successful result is written into bearerToken, which the caller can read afterwards.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun <T> getSecureDataValue(
    viewModel: DataStoreViewModel,
    refreshToken: Preferences.Key<T>,
    defaultValue: T,
    bearerToken: Ref.ObjectRef<String>,
) {
    // collect suspends until the flow completes, so this function returns only when the flow stops
    // emitting.
    viewModel.dataStoreRepository.getValueFlow(
        viewModel.dataStoreRepository.dataStore,
        refreshToken,
        defaultValue
    ).collect { encryptToken ->
        viewModel.dataStoreRepository.secretKeySpec?.let {
            // If there is no key or decryption fails, the value already in bearerToken stays as it
            // was.
            viewModel.dataStoreRepository.security.decryptAES(encryptToken.toString(), it)?.let {
                   bearerToken.element=it
            }

        }
    }
}
