/*
 * Reads a stored preference as a flow, decrypts each emission with AES and deserializes the JSON
 * into a User stored in onFound, following the same steps as the address reader with only the
 * target type changed.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

suspend fun <T2 : Any> readUserSecureValue(model: DataStoreViewModel, key: Preferences.Key<T2>, default: T2, onFound: Ref.ObjectRef<User?>) {
        val repository = model.dataStoreRepository
        val dataStore = repository.dataStore
        val flow = repository.getValueFlow(dataStore, key, default)

        flow.collect {
            // With no secret key yet, this emission is skipped and onFound keeps its previous
            // value.
            val secretKeySpec = repository.secretKeySpec ?: return@collect

            // The stored value is turned into its string form before decryption, whatever type T2
            // is.
            val decrypted = repository.security.decryptAES(it.toString(), secretKeySpec)

            if (decrypted != null) {
                val gson = Gson()
                // A null or unparsable JSON result falls back to an empty user
                val user: User? = try {
                    gson.fromJson(decrypted, User::class.java)!!
                } catch (e: Exception) {
                    User()
                }
                onFound.element = user
            }
        }
    }
