/*
 * Turns each encrypted value from a preferences flow into a list of interests by decrypting its
 * toString() with the repository's AES key, parsing the JSON array with Gson, and writing the
 * result into the shared categoryItems reference.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decrypts the stored interest list; an unparsable value yields an empty list.
 */
internal class InterestListCollector<T>(
    private val repository: DataStoreRepository,
    private val categoryItems: Ref.ObjectRef<List<ListInterest>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = repository.getSecretKeySpec()
        // Without a key the value is skipped and categoryItems keeps its previous contents.
        if (key != null) {
            val decrypted = repository.security.decryptAES(value.toString(), key)
            // A null decryption result also leaves categoryItems unchanged; only a parse failure
            // resets it.
            if (decrypted != null) {
                try {
                    val gson = Gson()
                    // A JSON array holding two objects becomes a two-element list; any other shape
                    // throws and the catch below sets an empty list.
                    val itemsArray: Array<ListInterest> = gson.fromJson(decrypted, Array<ListInterest>::class.java)
                    categoryItems.element = itemsArray.toList()
                } catch (e: Exception) {
                    categoryItems.element = emptyList()
                }
            }
        }
    }
}
