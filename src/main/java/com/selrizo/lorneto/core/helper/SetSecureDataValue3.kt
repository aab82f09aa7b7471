/*
 * Saves an AES-encrypted copy of msg's string form under key in the repository's DataStore.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue3(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    msg: Any?
) {
    // Returns quietly when no secretKeySpec exists; a null msg still encrypts, as the text "null".
    model.dataStoreRepository.secretKeySpec?.also { secretKeySpec ->
        val encryptedDataValue = model.dataStoreRepository.security.encryptAES(
            strToEncrypt = msg.toString(),
            secret = secretKeySpec
        )

        // A null ciphertext means no write, leaving whatever was stored under key.
        encryptedDataValue?.also { encryptedValue ->
            model.dataStoreRepository.setSecureValue(
                key = key,
                value = encryptedValue,
                dataStore = model.dataStoreRepository.dataStore
            )
        }
    }
}
