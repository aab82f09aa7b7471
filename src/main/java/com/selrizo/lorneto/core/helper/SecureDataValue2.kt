/*
 * Collects a preference flow and stores the AES-decrypted string of each emission in onFound, with
 * no further parsing.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun <T2 : Any> secureDataValue2(model: DataStoreViewModel, key: Preferences.Key<T2>, default: T2, onFound: Ref.ObjectRef<String?>) {
        val repository = model.dataStoreRepository
        val dataStore = repository.dataStore
        val flow = repository.getValueFlow(dataStore, key, default)

        flow.collect {
            val secretKeySpec = repository.secretKeySpec ?: return@collect

            val decrypted = repository.security.decryptAES(it.toString(), secretKeySpec)

            // A null decryption result leaves the earlier onFound value in place rather than
            // clearing it.
            if (decrypted != null) {
                onFound.element = decrypted
            }
        }
    }
