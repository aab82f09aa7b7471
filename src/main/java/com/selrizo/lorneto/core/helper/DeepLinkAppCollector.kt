package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Decrypts each stored value and parses it as a list of strings; parse errors leave the store unchanged. */
class DeepLinkAppCollector<T>(
    private val repository: DataStoreRepository,
    private val store: Ref.ObjectRef<MutableList<String>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        repository.secretKeySpec?.also {
            repository.security.decryptAES(value.toString(), it)?.also { value ->
                try {
                    // A null parse from empty input makes toMutableList throw; the catch then
                    // keeps the previous list instead of clearing it.
                    store.element =
                        Gson().fromJson(value, Array<String>::class.java).toMutableList()
                } catch (_: Exception) {
                }
            }
        }
    }
}
