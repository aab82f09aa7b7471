/*
 * Collects getValueFlow for key into a ListNftVideoSecureValueCollector, which decrypts and parses
 * each emission into the shared ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ListNftVideoSecureValueLambda(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<Any?>,
    private val value: Any?,
    private val ref: Ref.ObjectRef<Any?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        model.dataStoreRepository.run {
            // collect suspends until the flow completes, and ref then keeps the item from the last
            // decrypted emission.
            getValueFlow(dataStore, key, value).collect(ListNftVideoSecureValueCollector(this, ref))
        }
    }
}
