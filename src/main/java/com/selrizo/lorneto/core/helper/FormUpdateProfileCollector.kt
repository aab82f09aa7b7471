/*
 * Decrypts each value emitted from a DataStore flow with the repository's AES key. The plaintext
 * JSON is parsed with Gson into a ProfileUpdateForm, which is published through the shared result
 * reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FormUpdateProfileCollector(
    private val savedRepository: DataStoreRepository,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no key, or a null decryption, result is left unchanged for that emission.
        savedRepository.secretKeySpec?.let {
            val dataDecrypt = savedRepository.security.decryptAES(
                value.toString(),
                it
            )
            dataDecrypt?.let {
                // A null or unparsable result falls back to an empty form
                val ip = try {
                    Gson().fromJson(
                        it,
                        ProfileUpdateForm::class.java
                    )!!
                } catch (e: Exception) {
                    ProfileUpdateForm()
                }
                // Every emission that decrypts therefore sets result, either to the parsed form or
                // to a fresh default.
                result.element = ip
            }
        }
    }
}
