/*
 * Collects the preference's value flow, AES-decrypts each emission with the repository's key,
 * parses the plaintext as JSON into ExtraBonusPoinConfig and stores the result in the caller's
 * ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.ExtraBonusPoinConfig
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

suspend fun DataStoreViewModel.getBonusPoinConfigSecureValue(
    preferenceKey: Preferences.Key<String>,
    defaultValue: Any,
    strValue: Ref.ObjectRef<ExtraBonusPoinConfig?>
) {
    dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore, preferenceKey,
        defaultValue
    ).collect {
        // Without a key, or when decryption returns null, the emission is ignored and the ref
        // keeps its previous value.
        val secretKeySpec = dataStoreRepository.secretKeySpec
        if (secretKeySpec != null) {
            val tempVal = dataStoreRepository.security.decryptAES(
                it.toString(),
                secretKeySpec
            )
            tempVal?.let {
                // Unparsable or null JSON falls back to the default config
                strValue.element =  try {
                    // The !! turns a null Gson result into an exception, which sends it to the
                    // catch below.
                    Gson().fromJson(tempVal, ExtraBonusPoinConfig::class.java)!!
                }catch (ex : Exception){
                    ExtraBonusPoinConfig()
                }
            }
        }
    }
}
