/*
 * Reads an encrypted preference, decrypts it with AES, and parses the plaintext as a JSON list of
 * strings into the given reference.
 */
package com.bm.aci.chat.core

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref

suspend fun readSecureStringList(
    model : DataStoreViewModel,
    key: Preferences.Key<Any?>, defaultValue: Any?, variable: Ref.ObjectRef<Any?>) {
    val vault = model.dataStoreRepository
    vault.getValueFlow(vault.dataStore, key, defaultValue).collect { encValue ->
        vault.secretKeySpec?.let {
            vault.security.decryptAES(encValue.toString(), it)?.let { decryptedValue ->
                if (decryptedValue.length > 0) {
                    // TypeToken keeps the List<String> element type, so a JSON array such as
                    // ["a","b"] parses into a list.
                    val listType = object : TypeToken<List<String>>() {}.type
                    val parsed: List<String> = Gson().fromJson(decryptedValue, listType)
                    variable.element = parsed
                }
            }
        }
    }
}
