package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Encrypts [value] with the repository's AES key and stores it under [key].
 * Nothing is written when no key is available or encryption yields no result.
 */
internal class SetSecureDataValueCoroutine(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any?,
) {
    suspend fun execute() {
        val ds = model.dataStoreRepository
        // The key is checked before any encryption is attempted.
        val secretKey = ds.secretKeySpec ?: return
        // A null value becomes the text "null" through toString(), and that text is what gets
        // encrypted.
        val encrypted = ds.security.encryptAES(value.toString(), secretKey) ?: return
        ds.setSecureValue(ds.dataStore, key, encrypted)
    }
}
