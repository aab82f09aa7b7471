/*
 * Collects the preference's value flow, AES-decrypts each emitted value with the repository's key,
 * and writes every successful result into the caller's ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun DataStoreViewModel.getBaseUrlReferalSecureValue(
    preferenceKey: Preferences.Key<String>,
    defaultValue: Any,
    strValue: Ref.ObjectRef<String>
) {
    // collect only returns once the flow completes, and each later emission overwrites the ref.
    dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore, preferenceKey,
        defaultValue
    ).collect {
        val secretKeySpec = dataStoreRepository.secretKeySpec
        if (secretKeySpec != null) {
            val tempVal = dataStoreRepository.security.decryptAES(
                it.toString(),
                secretKeySpec
            )
            tempVal?.let {
                strValue.element = tempVal
            }
        }
    }
}
