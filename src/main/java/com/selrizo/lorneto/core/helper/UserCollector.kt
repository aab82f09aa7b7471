/*
 * Decrypts each emitted value with the repository's secretKeySpec and parses it as a User into the
 * shared ref, so a later emission overwrites an earlier one.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class UserCollector(private val repository: DataStoreRepository,private val ref: Ref.ObjectRef<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null key or decryption result skips the emission and leaves the ref unchanged.
        repository.secretKeySpec?.let { secretKeySpec ->
            repository.security.decryptAES(
                value.toString(),
                secretKeySpec
            )?.let {
                try {
                    val gson = Gson()


                    // The !! turns a null parse result into an exception, which reaches the
                    // fallback.
                    ref.element = gson.fromJson(it, User::class.java)!!
                } catch (e: Exception) {
                    // Unparseable or empty data falls back to a default user
                    ref.element = User()
                }
            }
        }
    }
}
