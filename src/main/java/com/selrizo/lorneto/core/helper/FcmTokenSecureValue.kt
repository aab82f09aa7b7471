/*
 * Reads a stored preference as a flow and hands each emitted value to FcmTokenCollector, which
 * writes the decrypted value into result.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun DataStoreViewModel.getFcmTokenSecureValue(
    key: Preferences.Key<Any>,
    defValue: Any,
    result: Ref.ObjectRef<Any?>
) {
    val savedRepository = dataStoreRepository
    // collect suspends the caller until the flow completes, updating result on each emission
    // meanwhile.
    savedRepository.getValueFlow(
        savedRepository.dataStore,
        key,
        defValue
    ).collect(FcmTokenCollector(savedRepository, result))
}
