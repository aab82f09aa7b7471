/*
 * Reads one stored preference for the guest user and decrypts it with AES using the repository's
 * secret key spec.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.readGuestUserSecureValue(
    key: Preferences.Key<*>,
    defaultValue: Any?
): String? {

    var secureValue: String? = null

    val flow = dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore,
        key,
        defaultValue
    )

    // Each emitted value is decrypted in turn, and a later successful result overwrites an earlier
    // one. collect returns only when the flow completes.
    flow.collect { encryptedValue ->

        dataStoreRepository.secretKeySpec?.let {
            dataStoreRepository.security.decryptAES(
                encryptedValue.toString(),
                it
            )?.let { decrypted ->
                secureValue = decrypted
            }
        }
    }

    // Null when no key spec is set or every decryption returned null.
    return secureValue
}
