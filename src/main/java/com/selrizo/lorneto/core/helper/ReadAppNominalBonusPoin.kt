/*
 * Collects the stored value for a preferences key, decrypts each emission with AES using the
 * repository's key spec and writes the plain text into the caller's Ref holder. The holder ends up
 * with the latest decrypted value, and the call returns only when the flow from getValueFlow
 * completes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun readAppNominalBonusPoin(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<Any>,
    defaultValue: Any,
    value: Ref.ObjectRef<Any?>
) {
    dataStoreViewModel.dataStoreRepository.getValueFlow(
        dataStoreViewModel.dataStoreRepository.dataStore,
        key,
        defaultValue
    )
        .collect { data: Any? ->
            dataStoreViewModel.dataStoreRepository.secretKeySpec?.let {
                // If secretKeySpec is null or decryptAES returns null, nothing is written and the
                // holder keeps its previous value.
                dataStoreViewModel.dataStoreRepository.security.decryptAES(
                    data.toString(),
                    it
                )?.let { decrypted ->
                    try {
                        value.element = decrypted
                    } catch (e: Exception) {
                        e.printStackTrace()
                        value.element = "0"
                    }
                }
            }
        }
}
