/*
 * Reads a stored preference as a flow, decrypts each emission with AES and parses the JSON into a
 * ListAddressItem, which goes back to the caller through the shared onFound reference. An emission
 * is skipped while the repository has no secret key or when decryption yields null.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

suspend fun <T2 : Any> readAddressItemSecureValue(model: DataStoreViewModel, key: Preferences.Key<T2>, default: T2, onFound: Ref.ObjectRef<ListAddressItem?>) {
        val repository = model.dataStoreRepository
        val dataStore = repository.dataStore
        val flow = repository.getValueFlow(dataStore, key, default)

        // Each usable emission overwrites onFound.element, so the caller ends up seeing the latest
        // one.
        flow.collect {
            val secretKeySpec = repository.secretKeySpec ?: return@collect

            val decrypted = repository.security.decryptAES(it.toString(), secretKeySpec)

            if (decrypted != null) {
                val gson = Gson()
                // A null or unparsable JSON result falls back to an empty item
                val addressItem: ListAddressItem? = try {
                    gson.fromJson(decrypted, ListAddressItem::class.java)!!
                } catch (e: Exception) {
                    ListAddressItem()
                }
                onFound.element = addressItem
            }
        }
    }
