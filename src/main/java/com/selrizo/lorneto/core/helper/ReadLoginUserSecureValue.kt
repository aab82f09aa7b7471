/*
 * Reads one stored preference for the logged-in user and decrypts it with AES using the
 * repository's secret key spec, returning the plaintext.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.readLoginUserSecureValue(
    key: Preferences.Key<*>,
    defaultValue: Any?
): String? {

    var secureValue: String? = null

    val flow = dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore,
        key,
        defaultValue
    )

    // Every emission is decrypted, and the last non-null result wins. The function suspends here
    // until the flow completes.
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

    // Stays null if secretKeySpec is null or no decryption succeeded.
    return secureValue
}
