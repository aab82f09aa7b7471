/*
 * Reads one stored preference through the view model's repository and decrypts it with the
 * repository's key. The plain text goes into the caller's reference object.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun getIsCheckLocation(model: DataStoreViewModel, key: Preferences.Key<Any>, default: Any, result: Ref.ObjectRef<String?>) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, default).collect { value ->
        // Stored values are AES-encrypted; only a successful decryption is kept
        val secretKeySpec = repository.secretKeySpec
        if (secretKeySpec != null) {
            val decrypted = repository.security.decryptAES(value.toString(), secretKeySpec)
            if (decrypted != null) {
                // Each emitted value that decrypts overwrites the one before. With no key, or when
                // decryption fails, element keeps what it already held.
                result.element = decrypted
            }
        }
    }
}
