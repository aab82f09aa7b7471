/*
 * Collects a preference flow and writes each value's AES-decrypted text into the caller's result
 * box.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend inline fun <reified T> DataStoreViewModel.referrerDetailSecureValue(
    key: Preferences.Key<T>,
    defaultValue: T,
    result: Ref.ObjectRef<String?>
) {
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, defaultValue).collect {
        dataStoreRepository.secretKeySpec?.let { it1 ->
            val r = dataStoreRepository.security.decryptAES(it.toString(), it1)
            // A null decryption keeps the earlier element, so result ends with the last value that
            // decrypted.
            if (r != null) result.element = r
        }
    }
}
