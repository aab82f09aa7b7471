/*
 * Reads the register from DataStore, decrypts it with the repository's AES key and parses the JSON
 * into a list of HelperRegister, keeping the result from the last value collected. It returns null
 * when the key is missing, decryption gives null or nothing is emitted.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.lorneto.HelperRegister
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

suspend
fun loadHelperRegister(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    default: Any?
): List<HelperRegister>? {
    var result: List<HelperRegister>? = null
    with (model.dataStoreRepository) {
        getValueFlow(dataStore, key, default)
            .collect { value ->
                secretKeySpec?.let { skey ->
                    security.decryptAES(value.toString(), skey)
                        ?.let { decrypted ->
                            result = try {
                                // The !! turns a parsed null into an exception, so a stored JSON
                                // null takes the catch path just as malformed JSON does.
                                Gson().fromJson<List<HelperRegister>>(
                                    decrypted,
                                    object : TypeToken<List<HelperRegister>>() {}.type
                                )!!
                            } catch (e: Exception) {// fall back to a single empty entry
                                listOf(HelperRegister())
                            }
                        }
                }
            }
    }
    return result
}
