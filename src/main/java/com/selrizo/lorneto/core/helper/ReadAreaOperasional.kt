/*
 * Reads an encrypted JSON entry for a preferences key, decrypts each emission with the
 * repository's AES key spec and parses it with Gson into an AreaOperasionalConfig stored in the
 * caller's Ref holder. Every emission repeats this, so the holder keeps the last parsed config.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

suspend fun readAreaOperasional(
    dataStoreViewModel: DataStoreViewModel,
    key: Preferences.Key<Any>,
    defaultValue: Any,
    model: Ref.ObjectRef<Any?>
) {
    dataStoreViewModel.dataStoreRepository.getValueFlow(
        dataStoreViewModel.dataStoreRepository.dataStore,
        key, defaultValue
    )
        .collect {
            dataStoreViewModel.dataStoreRepository.secretKeySpec?.let { dataDecrypted ->
                val dataJson =
                    dataStoreViewModel.dataStoreRepository.security.decryptAES(
                        it.toString(),
                        dataDecrypted
                    )
                // When decryption yields null, no config is written for that emission.
                dataJson?.let { json ->
                    val config = try {
                        // The !! makes a null parse result throw, so it falls through to the catch
                        // below.
                        Gson().fromJson(json, AreaOperasionalConfig::class.java)!!
                    } catch (e: java.lang.Exception) {
                        // A parse failure or null result still writes a default-constructed config
                        // rather than leaving the holder unchanged.
                        AreaOperasionalConfig()
                    }

                    model.element = config

                }
            }
        }
}
