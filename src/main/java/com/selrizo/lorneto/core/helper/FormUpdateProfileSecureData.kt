/*
 * Reads a stored value as a flow and passes every emission to a FormUpdateProfileCollector built
 * from the repository and the caller's ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

private suspend fun getFormUpdateProfileSecureData(
    model: DataStoreViewModel,
    preference : Preferences.Key<Any>,
    defaultValue : Any,
    ref: Ref.ObjectRef<Any?>
) {
    // collect suspends for as long as getValueFlow keeps emitting.
    model.dataStoreRepository.getValueFlow(
        model.dataStoreRepository.dataStore,preference, defaultValue
    ).collect(FormUpdateProfileCollector(model.dataStoreRepository,ref))
}
