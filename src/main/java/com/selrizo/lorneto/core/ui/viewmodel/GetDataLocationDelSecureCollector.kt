/*
 * Decrypts each emitted value with the repository's AES key and posts the result to a String
 * LiveData.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

private class GetDataLocationDelSecureCollector(
    private val repository: DataStoreRepository,
    private val data: MutableLiveData<String>
) : FlowCollector<Any?> {
    /**
     * The value is turned into text with toString, so a null emission is decrypted as the text
     * "null".
     */
    override suspend fun emit(value: Any?) {
        // Nothing is posted when there is no key or when decryptAES returns null.
        repository.secretKeySpec?.let {
            repository.security.decryptAES(
                value.toString(),
                it
            )?.let { decrypted ->
                data.postValue(decrypted)
            }
        }

    }
}
