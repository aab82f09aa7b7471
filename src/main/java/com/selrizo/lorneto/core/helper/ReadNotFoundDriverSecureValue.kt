/*
 * Reads one encrypted preference and decrypts it with AES using the repository's key spec,
 * yielding plaintext or null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.readNotFoundDriverSecureValue(
    key: Preferences.Key<*>,
    defaultValue: Any?
): String? {

    var secureValue: String? = null

    val flow = dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore,
        key,
        defaultValue
    )

    // Each emitted value passes through toString before decryption. Later successes replace
    // earlier ones, and collect ends only when the flow completes.
    flow.collect { value ->

        dataStoreRepository.secretKeySpec?.let { keySpec ->
            dataStoreRepository.security.decryptAES(
                value.toString(),
                keySpec
            )?.let { decrypted ->
                secureValue = decrypted
            }
        }
    }

    // Null when the key spec is missing or decryption never succeeded.
    return secureValue
}
