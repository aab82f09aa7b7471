/*
 * Has the same body as secureDataValue2: each emission of the preference flow is decrypted and the
 * plaintext string is written to onFound.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun <T2 : Any> secureDataValue3(model: DataStoreViewModel, key: Preferences.Key<T2>, default: T2, onFound: Ref.ObjectRef<String?>) {
        val repository = model.dataStoreRepository
        val dataStore = repository.dataStore
        val flow = repository.getValueFlow(dataStore, key, default)

        // Collecting suspends the caller for as long as the repository's flow keeps emitting.
        flow.collect {
            val secretKeySpec = repository.secretKeySpec ?: return@collect

            val decrypted = repository.security.decryptAES(it.toString(), secretKeySpec)

            if (decrypted != null) {
                onFound.element = decrypted
            }
        }
    }
