/*
 * Reads an encrypted stored value and decrypts it with the repository's AES key. The decrypted
 * JSON is parsed into a list of HelperRegister and written into the caller's ref. Each emission
 * overwrites ref.element.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.lorneto.HelperRegister
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private suspend fun getHelperRegisterSecureData(
    model: DataStoreViewModel,
    preference: Preferences.Key<Any>,
    defaultValue: Any,
    ref: Ref.ObjectRef<List<HelperRegister>>
) {
    model.dataStoreRepository.getValueFlow(
        model.dataStoreRepository.dataStore, preference, defaultValue
    ).collect(object : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Without a key the emission is skipped, and ref keeps whatever element it held
            // before.
            model.dataStoreRepository.secretKeySpec?.let {
                val resultCP = model.dataStoreRepository.security.decryptAES(
                    value.toString(),
                    it
                )
                resultCP?.let {
                    // A null from decryptAES also skips the write.
                    ref.element = try {
                        Gson().fromJson<List<HelperRegister>>(
                            resultCP,
                            HelperRegisterListType().type
                        )!!
                    }catch (e: Exception) {
                        // The fallback is a one-item list holding a default HelperRegister, not an
                        // empty list.
                        listOf(HelperRegister())
                    }
                }
            }
        }
    })
}
