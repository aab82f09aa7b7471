/*
 * Collects the data store flow for the key, with defVal as its default, and writes each decrypted
 * value into state; it suspends until that flow completes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun <T : Any> readSecureDataValue(
    viewModel: DataStoreViewModel,
    key: Preferences.Key<T>,
    defVal: T,
    state: Ref.ObjectRef<String?>
) {
    viewModel.dataStoreRepository.run {
        getValueFlow(dataStore, key, defVal).collect(
            BaseUrlSecureValueCollector(this, state)
        )
    }
}
