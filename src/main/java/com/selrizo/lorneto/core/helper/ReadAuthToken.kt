/*
 * Collects the encrypted value for a preferences key, decrypts each emission with AES using the
 * repository's key spec and stores the text in the caller's Ref holder as the token; the call
 * returns only once the flow completes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun readAuthToken(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<Any>,
    defaultValue: Any,
    token: Ref.ObjectRef<Any?>
) {
    dataStoreViewModel.dataStoreRepository.getValueFlow(
        dataStoreViewModel.dataStoreRepository.dataStore,
        key,
        defaultValue
    )
        .collect {
            // Without a key spec, or when decryptAES returns null, the emission is skipped and the
            // holder keeps its earlier token.
            dataStoreViewModel.dataStoreRepository.secretKeySpec?.let { dataDecrypted ->
                dataStoreViewModel.dataStoreRepository.security.decryptAES(
                    it.toString(),
                    dataDecrypted
                )?.let { decrypted ->
                    token.element = decrypted
                }
            }
        }
}
