/*
 * Saves value.toString(), AES-encrypted, under key in the data store; it must run in a coroutine.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValueRideCar(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any){
    val repo = model.dataStoreRepository
    // Nothing is written when the key spec is absent or encryption returns null.
    repo.secretKeySpec?.let{ secret ->
        repo.security.encryptAES(value.toString(), secret)?.let{ enc ->
            repo.setSecureValue(repo.dataStore, key, enc)
        }
    }
}
