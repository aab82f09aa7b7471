/*
 * Collects getValueFlow for key into a LocationItemListSecureValueCollector, which decrypts each
 * emission into a mutable list of cart items in the shared ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LocationItemListSecureValueLambda(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<Any?>,
    private val value: Any?,
    private val ref: Ref.ObjectRef<Any?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        model.dataStoreRepository.run {
            // Each decrypted emission replaces ref.element, so only the latest list remains once
            // collect returns.
            getValueFlow(dataStore, key, value).collect(
                LocationItemListSecureValueCollector(
                    this,
                    ref
                )
            )
        }
    }
}
