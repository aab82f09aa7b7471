/*
 * Reads a stored preference as a flow and collects it with UserCollector, passing the repository
 * and the shared result reference.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun DataStoreViewModel.getDataUserSecureValue(
    key: Preferences.Key<Any>,
    defValue: Any,
    result: Ref.ObjectRef<Any?>
) {
    val savedRepository = dataStoreRepository
    // collect suspends the caller until the flow completes.
    savedRepository.getValueFlow(
        savedRepository.dataStore,
        key,
        defValue
    ).collect(UserCollector(savedRepository, result))
}
