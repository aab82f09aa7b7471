/*
 * Decrypts each stored home config value with the repository's AES key and parses it into a
 * HomeEntity held in the caller's ref. Every emission that decrypts overwrites the ref. If the key
 * is missing or decryption returns null, the ref keeps its earlier value.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.HomeEntity
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private suspend fun getHomeConfigSecureData(
    model: DataStoreViewModel,
    preference: Preferences.Key<Any>,
    defaultValue: Any,
    ref: Ref.ObjectRef<HomeEntity>
) {
    model.dataStoreRepository.getValueFlow(
        model.dataStoreRepository.dataStore, preference, defaultValue
    ).collect(object : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // secretKeySpec is nullable, so with no key set every emission is ignored.
            model.dataStoreRepository.secretKeySpec?.let {
                val resultCP = model.dataStoreRepository.security.decryptAES(
                    value.toString(),
                    it
                )
                resultCP?.let {
                    ref.element = try {
                        // If parsing fails or gives null (caught through !!), the ref gets a
                        // default HomeEntity instead of keeping its earlier value.
                        Gson().fromJson(
                            resultCP,
                            HomeEntity::class.java
                        )!!
                    }catch (e: Exception) {
                        HomeEntity()
                    }
                }
            }
        }
    })
}
