/*
 * Reads an encrypted string from the view model's data store, decrypts each emitted value with AES
 * and stores it as an Int in the receiver IntRef.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend inline fun Ref.IntRef.getMaxResto(model: DataStoreViewModel, key: Preferences.Key<String>, type: Any?) {
    with(model.dataStoreRepository) {
        getValueFlow(dataStore, key, type).collect { value ->
            secretKeySpec?.let { securitySpec ->
                security.decryptAES(value.toString(), securitySpec)?.let {
                    // A value is skipped when no key spec exists or decryption returns null.
                    element = it.toInt()
                }
            }
        }
    }
}
