/*
 * Encrypts the string form of msg with the repository's AES key and writes it under key; nothing
 * is written when the key is missing or encryption returns null.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend
fun storeInterest(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    msg: Any?
) {
    with (model.dataStoreRepository) {
        secretKeySpec?.let { skey ->
            security.encryptAES(msg.toString(), skey)
                ?.let {
                    setSecureValue(dataStore, key, it)
                }
        }
    }
}
