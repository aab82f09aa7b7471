/*
 * Collects the given preference key's values and stores each AES-decrypted string that is not null
 * in the shared result reference.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend inline fun <reified T> DataStoreViewModel.registerV2SecureValue4(
    key: Preferences.Key<T>,
    defaultValue: T,
    result: Ref.ObjectRef<String?>
) {
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, defaultValue).collect {
        // Each value goes through toString before decryption whatever T is, and later successes
        // overwrite earlier ones.
        dataStoreRepository.secretKeySpec?.let { it1 ->
            val r = dataStoreRepository.security.decryptAES(it.toString(), it1)
            if (r != null) result.element = r
        }
    }
}
