/*
 * Stores value's toString() form, AES-encrypted with secretKeySpec, under key. It writes nothing
 * if secretKeySpec is null.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

import androidx.datastore.preferences.core.Preferences

class GetInfoOrderDataInvokeSecureValueSetter(private val model: DataStoreViewModel, private val key: Preferences.Key<*>, private val value: Any?) {
    suspend fun invoke() {
        model.dataStoreRepository.secretKeySpec?.let {
            // If encryptAES returns null, the early return skips the write, so no key is
            // overwritten with an empty result.
            val encryptedPassword = model.dataStoreRepository.security.encryptAES(value.toString(), it) ?: return
            model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, encryptedPassword)
        }
    }
}
