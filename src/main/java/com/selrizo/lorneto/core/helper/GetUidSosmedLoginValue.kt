/*
 * Collects the preference flow for the given key, AES-decrypts each emitted value and assigns it
 * to valueSosmedLogin. Each emission replaces the previous value, and the function returns only
 * when the flow completes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun DataStoreViewModel.getUidSosmedLoginValue(
    valueKey: Preferences.Key<String>,
    valueDefault: Any,
    valueSosmedLogin: Ref.ObjectRef<String?>
) {
    val repository = dataStoreRepository
    repository.getValueFlow(
        repository.dataStore,
        valueKey,
        valueDefault
    ).apply {
        // Values pass through toString before decryption, so a non-string default is decrypted as
        // its text form.
        collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val valueDec = repository.security.decryptAES(
                        value.toString(),
                        secretKeySpec
                    )

                    if (valueDec != null) {
                        valueSosmedLogin.element = valueDec
                    }
                }
            }
        })
    }
}
