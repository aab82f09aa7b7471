/*
 * Decrypts each emitted value and parses it as a JSON array of POPUP_BANNER into a mutable list in
 * the shared state box, each emission replacing the last.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.utils.POPUP_BANNER
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class HomePopupPromoValueCollector(
    private val repository: DataStoreRepository,
    private val state: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A missing key spec or a null decryption result skips the emission and leaves state
        // unchanged.
        repository.secretKeySpec?.let { decryptionKey ->
            repository.security.decryptAES(value.toString(), decryptionKey)?.let { decryptedValue ->
                state.element = try {
                    Gson().fromJson(
                        decryptedValue,
                        Array<POPUP_BANNER>::class.java
                    ).toMutableList()
                } catch (exception: Exception) {
                    // Malformed JSON, or a null array from empty input reaching toMutableList,
                    // lands here and stores an empty list.
                    mutableListOf<POPUP_BANNER>()
                }
            }
        }
    }
}
