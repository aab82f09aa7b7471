/*
 * Decrypts each emitted value with the repository's secretKeySpec and parses it as a
 * CustomeGoogleAccount into the shared ref, so a later emission overwrites an earlier one.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PhoneLoginUserCollector(private val repository: DataStoreRepository,private val ref: Ref.ObjectRef<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Without a key, or when decryption yields null, the emission is ignored and the ref keeps
        // its prior value.
        repository.secretKeySpec?.let { secretKeySpec ->
            repository.security.decryptAES(
                value.toString(),
                secretKeySpec
            )?.let {
                try {
                    val gson = Gson()


                    // The !! turns a null parse result into an exception, so it also gets the
                    // fallback.
                    ref.element = gson.fromJson(it, CustomeGoogleAccount::class.java)!!
                } catch (e: Exception) {
                    // Unparseable or empty data falls back to a default account
                    ref.element = CustomeGoogleAccount()
                }
            }
        }
    }
}
